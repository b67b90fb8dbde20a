package com.melvavio.fm.func.network.http;

import com.android.volley.VolleyError;

/**
 * 请求结果回调: the parsed reply, or the error.
 */
public interface ResultListener {

	void onSucess(Object result);

	void onFail(VolleyError error);
}
