/*
 * Lets the user enter a new day count for one event and submits it to the server. Tapping save
 * first checks that the input is filled, then modifyRequest posts the user id, the entered days
 * and the event id taken from the starting intent. On success the entered text becomes
 * Global.mRemainDays and the screen finishes with RESULT_OK, the signal ActivityRemainDaysDetail
 * waits for before reading that value again. On failure the screen stays open and shows an error
 * message.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

public class ActivityRemainDaysSetting extends ActivityBase implements View.OnClickListener {
	@InjectView(R.id.btn_save)
	Button btn_save;
	@InjectView(R.id.et_days)
	EditText et_days;

	private String mEventId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remain_days_setting);

		mEventId = getIntent().getStringExtra("EVENT_ID");

		initViews();
	}

	private void initViews() {
		btn_save.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void modifyRequest() {
		showLoading();
		MapParams params = new MapParams();
		// Days go out as the entered text, with no numeric parsing here.
		params.put("user_id", User.id).put("days", et_days.getText().toString()).put("event_id", mEventId);
		new NetRequest(ActivityRemainDaysSetting.this).mapRequest("http://app.remedy-portal.example/if/user_event_set.php", params.toMap(), BaseEntity.class, new ResultListener() {
			@Override
			public void onSucess(Object response) {
				showMsg("修改成功");
				// Global is written before finish so the detail screen already sees the new count
				// when its onActivityResult runs.
				Global.mRemainDays = et_days.getText().toString();
				// The starting intent is reused as result data; the caller only checks the result
				// code.
				Intent intent = ActivityRemainDaysSetting.this.getIntent();
				ActivityRemainDaysSetting.this.setResult(RESULT_OK, intent);
				ActivityRemainDaysSetting.this.finish();
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(4, 3, 8).setLeftImage(R.drawable.iv_left_arrows).setMiddleText("设置可用药天数").setMiddleTextColorResource(R.color.white)
				.setRightTextColorResource(R.color.white).setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
					@Override
					public void actionBarRightClicked() {
					}

					@Override
					public void actionBarLeftClicked() {
						ActivityRemainDaysSetting.this.finish();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			// An empty field shows a prompt and sends nothing.
			if (FmValueUtil.hasEmptyView(et_days)) {
				showMsg("请输入天数");
			} else {
				modifyRequest();
			}
			break;
		default:
			break;
		}
	}
}
