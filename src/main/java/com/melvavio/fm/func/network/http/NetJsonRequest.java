package com.melvavio.fm.func.network.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * JSON request: the body is the parameters as one JSON object (or the given text), the reply a
 * JSON object.
 */
public class NetJsonRequest extends JsonRequest<JSONObject> {

	public NetJsonRequest(int method, String url, Map<String, String> postParams,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		this(new JSONObject(postParams).toString(), method, url, listener, errorListener);
	}

	/** postParams is the body as it is; null sends none. */
	public NetJsonRequest(String postParams, int method, String url,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, postParams, listener, errorListener);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException | JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
