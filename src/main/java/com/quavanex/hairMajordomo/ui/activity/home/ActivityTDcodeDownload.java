/*
 * Shows a QR code download page in a WebView whose address depends on the TYPE and ID extras.
 * onCreate runs initUrl before updateLayout because updateLayout loads whatever url holds. Any
 * link tapped in the page reloads that same address.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityTDcodeDownload extends ActivityBase {
	@InjectView(R.id.wb_tdcode_download)
	WebView wb_tdcode_download;

	private String url;
	private String type;
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tdcode_download);
		initUrl();
		updateLayout();
	}

	public void initUrl() {
		// 获取intent传递过来的值
		Intent intent = getIntent();
		String type = intent.getStringExtra("TYPE");
		int id = intent.getIntExtra("ID", 0);

		url = "http://app.remedy-portal.example/qrcode_dl_list.php";
		// A missing ID becomes 0 and a missing TYPE becomes the text null; for example, TYPE x and
		// ID 12 give the query ?type=x&id=12.
		url = url + "?type=" + type + "&id=" + id;
	}

	public void updateLayout() {
		// The final copy lets the anonymous client reach the address, since its url parameter
		// hides the field.
		final String pageUrl = url;
		Log.i("URL", "------------->" + pageUrl);
		wb_tdcode_download.loadUrl(pageUrl);
		wb_tdcode_download.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 不跟随页面内链接，始终重新加载原页面
				wb_tdcode_download.loadUrl(pageUrl);
				return true;
			}
		});

		WebSettings webSetting = wb_tdcode_download.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setLoadWithOverviewMode(true);
		wb_tdcode_download.requestFocusFromTouch();
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8).setMiddleText("二维码").setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
			@Override
			public void actionBarLeftClicked() {
				finish();
			}
		});
	}
}
