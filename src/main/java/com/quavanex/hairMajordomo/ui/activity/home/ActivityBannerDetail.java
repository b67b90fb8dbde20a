/*
 * Shows the web page of one banner entry in a WebView, titled with the entry's title. updateLayout
 * dereferences mAdvEntity, which only buildActionBar sets from the AD_ENTITY extra. The code
 * therefore needs buildActionBar to run before onCreate reaches updateLayout.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.AdvEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityBannerDetail extends ActivityBase{
	@InjectView(R.id.webView)
	WebView mWebView;

	private AdvEntity mAdvEntity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_detail);
		updateLayout();
	}

	public void updateLayout(){
		mWebView.loadUrl(mAdvEntity.getUrl());
		showLoading();
		mWebView.setWebViewClient(new WebViewClient(){
			// Any link tapped in the page reloads the banner URL instead, and returning true keeps
			// the WebView from opening the link.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//不跟随页面内链接，始终重新加载原页面
				mWebView.loadUrl(mAdvEntity.getUrl());
				return true;
			}

			// Ends the loading indicator that updateLayout started.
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
		// Also sets the entity that updateLayout later reads.
		mAdvEntity = (AdvEntity)getIntent().getSerializableExtra("AD_ENTITY");
		builder.setModelType(16, 3, 8)
				.setMiddleText(mAdvEntity.getTitle())
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener(){
					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}
