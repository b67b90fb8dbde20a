package com.melvavio.fm.func.network.http;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Form request: the fields come from getParams(), the reply is handed on as text.
 */
public class NetMapRequest extends StringRequest {

	public NetMapRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
