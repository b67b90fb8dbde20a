/*
 * Shows one fixed information page in a WebView under a fixed title, and the back action closes
 * the screen. Every link tapped in the page reloads that same page, because
 * shouldOverrideUrlLoading loads the fixed URL and returns true so the WebView does not follow the
 * link.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityHairlessInfo extends ActivityBase{


	@InjectView(R.id.webView)
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hairless_info);
		updateLayout();
	}

	public void updateLayout(){
		mWebView.loadUrl("http://news.sample-clinic.example:8888/user_info.php");
		//显示内置页面
		mWebView.setWebViewClient(new WebViewClient(){
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//不跟随页面内链接，始终重新加载原页面
				mWebView.loadUrl("http://news.sample-clinic.example:8888/user_info.php");
				return true;
			}
		});
		// JavaScript is enabled, and the page is laid out zoomed out to fit the screen width.
		WebSettings webSetting=mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLoadWithOverviewMode(true);
		mWebView.requestFocusFromTouch();
	}
	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8)
				.setMiddleText("脱发病患情报")
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener(){
					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}
