/*
 * Sends HTTP requests through one Volley queue built from the given context, as form fields, JSON
 * or string bodies, or a multipart file upload, and parses each reply with CommonInPacket into the
 * class the caller names. Every callback casts the context to ActivityBase to hide the loading
 * indicator or show a message. Results reach a ResultListener through onSucess and errors through
 * onFail, and overloads without a method argument send POST. The upload runs on its own thread and
 * hands its callbacks back with runOnUiThread.
 */
package com.quavanex.hairMajordomo.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.func.message.CommonInPacket;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.HttpUtils;
import com.melvavio.fm.func.network.http.NetJsonRequest;
import com.melvavio.fm.func.network.http.NetMapRequest;
import com.melvavio.fm.func.network.http.ResultListener;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求类 外部只需要调用 request() mapRequest() 方法即可
 * 
 */
public class NetRequest {

	private final String TAG = this.getClass().getSimpleName();
	private final String SUCESS_CODE = "0";
	private final int DEFAULT_METHOD = Request.Method.POST;
	/**
	 * Created once in the constructor; each request method only adds to it.
	 */
	private RequestQueue queue;
	/**
	 * Kept for the ActivityBase casts in the callbacks, which throw ClassCastException for any
	 * other kind of context.
	 */
	private Context mContext;

	public NetRequest(Context context) {
		queue = Volley.newRequestQueue(context);
		this.mContext = context;
	}

	/**
	 * mapRequest 请求
	 * 
	 * @param url
	 *            api
	 * @param mapParams
	 *            Map<String,String>类型的参数
	 * @param clazz
	 *            data字段解析的JavaBean类型
	 * @param listener
	 *            ResultListener
	 */
	public void mapRequest(String url, final Map<String, String> mapParams, final Class<?> clazz,
			final ResultListener listener) {
		mapRequest(DEFAULT_METHOD, url, mapParams, clazz, listener);
	}

	/**
	 * Sends mapParams as form fields. The reply is parsed with clazz and a null parse becomes
	 * onFail, but the reply code is not checked, so any parsed reply reaches onSucess; with no
	 * listener, the server message is shown instead.
	 */
	public void mapRequest(int method, String url, final Map<String, String> mapParams, final Class<?> clazz,
			final ResultListener listener) {
		// Only the log is skipped for null params; the null map still goes to getParams.
		if (mapParams != null) {
			Log.d(TAG, "url:" + url + "\n" + " mapParams:" + mapParams.toString());
		}
		// 创建请求
		NetMapRequest request = new NetMapRequest(method, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				Log.d(TAG, "response:" + response);
				((ActivityBase) mContext).hideLoading();
				if (response != null) {
					CommonInPacket<?> inPacket = new CommonInPacket<>(response);

					// The cast requires clazz to be a BaseEntity subclass, and the listener later
					// gets the result of a second parseData call rather than tempEntity.
					BaseEntity tempEntity = (BaseEntity) inPacket.parseData(clazz);
					if (tempEntity == null) {
						if (listener != null) {
							listener.onFail(new VolleyError("返回数据解析错误"));
						}
					} else {
						if (listener != null) {
							listener.onSucess(inPacket.parseData(clazz));
						} else {
							((ActivityBase) mContext).showMsg(tempEntity.getMsg());
						}
					}

				}

			}
		}, new Response.ErrorListener() {
			// Errors also hide the loading indicator, so it is cleared on both the success and the
			// failure path.
			@Override
			public void onErrorResponse(VolleyError error) {
				((ActivityBase) mContext).hideLoading();
				if (listener != null) {
					listener.onFail(error);
				}
			}

		}) {

			@Override
			protected Map<String, String> getParams() {

				return mapParams;
			}
		};
		queue.add(request);

	}

	/**
	 * Sends postParams through NetJsonRequest; postParams must not be null because its toString is
	 * logged first. The parsed result goes straight to onSucess, without the null-parse and code
	 * checks of the string-body request.
	 */
	public void request(int method, String url, Map<String, String> postParams, final Class<?> clazz,
			final ResultListener listener) {
		Log.d(TAG, "url:" + url + "\n" + postParams.toString());
		// 创建请求
		NetJsonRequest request = new NetJsonRequest(method, url, postParams, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				((ActivityBase) mContext).hideLoading();
				if (response != null) {
					CommonInPacket<?> inPacket = new CommonInPacket<>(response.toString());
					if (listener != null) {
						listener.onSucess(inPacket.parseData(clazz));
					}

				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				((ActivityBase) mContext).hideLoading();
				if (listener != null) {
					listener.onFail(error);
				}
			}

		});
		queue.add(request);

	}

	/**
	 * json请求
	 * 
	 * @param url
	 *            api
	 * @param postParams
	 *            Map<String,String>类型的参数
	 * @param clazz
	 *            data字段解析的JavaBean类型
	 * @param listener
	 *            ResultListener
	 */
	public void request(String url, Map<String, String> postParams, final Class<?> clazz, final ResultListener listener) {
		request(DEFAULT_METHOD, url, postParams, clazz, listener);

	}

	/**
	 * Sends postParams as the request body string, which the overloads below leave null for no
	 * body.
	 */
	public void request(final String postParams, int method, String url, final Class<?> clazz,
			final ResultListener listener) {
		NetJsonRequest request = new NetJsonRequest(postParams, method, url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				Log.d("VolleyRequest", response.toString());

				if (response == null || TextUtils.isEmpty(response.toString())) {
					// This early return also skips the hideLoading call at the end of the method.
					return;
				}
				CommonInPacket<?> inPacket = new CommonInPacket<>(response.toString());
				BaseEntity tempEntity = (BaseEntity) inPacket.parseData(clazz);
				// A reply that does not parse is a failure, as in mapRequest. A code of 0 counts as
				// success. Any other code shows the server message, and the listener is not called.
				if (tempEntity == null) {
					if (listener != null) {
						listener.onFail(new VolleyError("返回数据解析错误"));
					}
				} else if (tempEntity.getCode() == 0) {
					if (listener != null) {
						listener.onSucess(inPacket.parseData(clazz));
					}
				} else {
					((ActivityBase) mContext).showMsg(tempEntity.getMsg());
				}
				((ActivityBase) mContext).hideLoading();

			}
		}, new Response.ErrorListener() {
			// Only this error listener also shows a generic server-error message before onFail.
			@Override
			public void onErrorResponse(VolleyError error) {
				((ActivityBase) mContext).hideLoading();
				((ActivityBase) mContext).showMsg("服务器错误");
				if (listener != null) {
					listener.onFail(error);
				}
			}

		});
		queue.add(request);

	}

	public void request(String url, String postParams, final Class<?> clazz, final ResultListener listener) {

		request(postParams, DEFAULT_METHOD, url, clazz, listener);

	}

	public void request(String url, final Class<?> clazz, final ResultListener listener) {
		request(null, DEFAULT_METHOD, url, clazz, listener);
	}

	/**
	 * Lets the caller pick the method while still sending no body.
	 */
	public void request(String url, int method, final Class<?> clazz, final ResultListener listener) {
		request(null, method, url, clazz, listener);

	}

	/**
	 * 上传文件
	 * 
	 * @param map
	 *            表单参数
	 * @param imgPath
	 *            待上传文件路径
	 * @param url
	 *            api
	 * @param clazz
	 *            data字段解析的JavaBean类型
	 * @param listener
	 *            ResultListener
	 */
	public void upLoadFile(final Map<String, String> map, final String imgPath, final String url,
			final Class<?> clazz, final ResultListener listener) {
		// The file goes under the form field name file, beside the fields from map.
		final Map<String, File> filesMap = new HashMap<String, File>();
		File file = new File(imgPath);
		filesMap.put("file", file);

		// HttpUtils.post is called off the main thread here, and every UI call below is posted
		// back through runOnUiThread.
		new Thread(new Runnable() {
			public void run() {
				try {
					String str = HttpUtils.post(url, null, map,
							filesMap);
					Log.d("HttpUtil", "upLoadFile:" + str);
					final CommonInPacket<?> inPacket = new CommonInPacket<>(str);
					// Reading the code only needs BaseEntity; clazz is parsed later, inside the UI
					// runnable, and only on success.
					final BaseEntity tempEntity = (BaseEntity) inPacket.parseData(BaseEntity.class);
					// A reply that does not parse goes to onFail like a failed upload.
					if (tempEntity == null) {
						throw new IOException("返回数据解析错误");
					}
					// Any code other than 0 shows the server message and never calls the listener.
					if (tempEntity.getCode() == 0) {
						if (listener != null) {
							((ActivityBase) mContext).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									listener.onSucess(inPacket.parseData(clazz));
								}
							});

						}

					} else {

						((ActivityBase) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {

								((ActivityBase) mContext).showMsg(tempEntity.getMsg());
							}
						});

					}

				} catch (final IOException e) {
					// The parse failure thrown above ends here too; exceptions other than
					// IOException are not caught.
					e.printStackTrace();
					if (listener != null) {
						((ActivityBase) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {

								listener.onFail(new VolleyError(e));
							}
						});
					}
				}
			}
		}).start();

	}

	/**
	 * Encodes bm as PNG in memory; Android ignores the quality value 100 for PNG, which is
	 * lossless.
	 */
	public static byte[] bitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

		return baos.toByteArray();

	}

}
