package com.melvavio.fm.app;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.melvavio.flowMobile.R;
import com.melvavio.fm.core.app.FmActivityManager;

/**
 * Base of the framework's activities: an ActionBarSherlock activity with a toast, a loading
 * dialog, and a place in FmActivityManager while it lives.
 */
public abstract class FmActivityBase extends SherlockFragmentActivity {

	private Dialog mLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FmActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		hideLoading();
		FmActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	public void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showLoading(int drawableId) {
		showLoading(drawableId, getString(R.string.fm_loading));
	}

	/** Shows the loading dialog with that picture and text until hideLoading. */
	public void showLoading(int drawableId, String text) {
		if (mLoading == null) {
			mLoading = new Dialog(this, R.style.FmLoadingDialog);
			mLoading.setContentView(R.layout.fm_dialog_loading);
			mLoading.setCancelable(false);
		}
		((ImageView) mLoading.findViewById(R.id.fm_loading_image)).setImageResource(drawableId);
		((TextView) mLoading.findViewById(R.id.fm_loading_text)).setText(text);
		if (!isFinishing()) {
			mLoading.show();
		}
	}

	public void hideLoading() {
		if (mLoading != null && mLoading.isShowing()) {
			mLoading.dismiss();
		}
	}
}
