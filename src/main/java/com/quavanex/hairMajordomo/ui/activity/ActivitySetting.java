/*
 * A settings screen that shows the total cache size, clears the cache and logs the user out. init
 * registers this activity as the click listener for the clear-cache view and the log-out button,
 * and onClick picks the action by view id. Logging out resets static session values in Global,
 * User and MainApplication before it opens the login screen.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.util.FileUtil;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivitySetting extends ActivityBase implements View.OnClickListener{

	/**
	 * These three fields are filled by ActivitySetting$$ViewInjector.inject from the ids in their
	 * annotations.
	 */
	@InjectView(R.id.tv_cacheSize)TextView tv_cacheSize;
	@InjectView(R.id.btn_logOut)Button btn_logOut;
	@InjectView(R.id.v_clearCache)View v_clearCache;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		init();
	}

	/**
	 * If reading the cache size fails, the stack trace is printed and the label keeps its layout
	 * text. The catch does not return, so the log-out listener is still set.
	 */
	private void init(){
		v_clearCache.setOnClickListener(this);
		try {
			tv_cacheSize.setText(FileUtil.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		btn_logOut.setOnClickListener(this);
	}

	@Override
	public void buildActionBar(
			ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8)
		.setMiddleText("设置")
		.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
			// The right action bar button only shows a message.
			@Override
			public void actionBarRightClicked() {
				showMsg("点击了右边");
			}
			@Override
			public void actionBarLeftClicked() {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_clearCache:
			// After clearing, the size is read again so the label shows the new total.
			FileUtil.clearAllCache(this);
			try {
				tv_cacheSize.setText(FileUtil.getTotalCacheSize(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This message is shown whether or not the size read above succeeded.
			showMsg("清除缓存成功");
			break;
		case R.id.btn_logOut:
			Intent intent = new Intent(ActivitySetting.this,ActivityLogin.class);
			//用户注销后要把静态变量给置空
			Global.mLastTreatTime = "";
			Global.mRemainDays = "";
			Global.mEventId = null;
			User.clear();
			MainApplication.mUserPhoneNum = null;
			// The login screen starts a new task, so Back cannot return to the logged-in screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			break;
		default:
			break;
		}
	}	
}
