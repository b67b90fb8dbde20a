package com.melvavio.fm.app;

import android.support.v4.app.Fragment;

/**
 * Base of the framework's fragments: the same feedback as FmActivityBase, shown by the host
 * activity.
 */
public abstract class FmFragmentBase extends Fragment {

	private FmActivityBase host() {
		return (FmActivityBase) getActivity();
	}

	public void showMsg(String msg) {
		host().showMsg(msg);
	}

	public void showLoading(int drawableId) {
		host().showLoading(drawableId);
	}

	public void showLoading(int drawableId, String text) {
		host().showLoading(drawableId, text);
	}

	public void hideLoading() {
		host().hideLoading();
	}
}
