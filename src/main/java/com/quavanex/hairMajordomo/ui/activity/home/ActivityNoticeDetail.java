/*
 * Shows the detail page of one exercise entry in a WebView, titled with the entry's title and
 * pinned to its detail URL. mExerciseEntity is set only in buildActionBar, from the
 * EXERCISE_ENTITY extra, and updateLayout dereferences it. The code therefore needs buildActionBar
 * to run before onCreate calls updateLayout.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.ExerciseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityNoticeDetail extends ActivityBase{
	@InjectView(R.id.webView)
	WebView mWebView;

	private ExerciseEntity mExerciseEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_detail);
		updateLayout();
	}

	public void updateLayout(){
		mWebView.loadUrl(mExerciseEntity.getDetail_url());
		// The indicator shown here is hidden in onPageFinished once the page loads.
		showLoading();
		mWebView.setWebViewClient(new WebViewClient(){
			// A tapped link reloads the detail URL, and returning true keeps the WebView from
			// following it.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//不跟随页面内链接，始终重新加载原页面
				mWebView.loadUrl(mExerciseEntity.getDetail_url());
				return true;
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				hideLoading();
			}
		});

		WebSettings webSetting=mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLoadWithOverviewMode(true);
		mWebView.requestFocusFromTouch();
	}
	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		mExerciseEntity = (ExerciseEntity)getIntent().getSerializableExtra("EXERCISE_ENTITY");
		builder.setModelType(16, 3, 8)
				.setMiddleText(mExerciseEntity.getTitle())
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener(){
					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}
