/*
 * Lets a user set a new password for a phone number. onCreate shows the layout and wires the reset
 * button to onClick. onClick runs checkValue and calls resetPasswordRequest only when checkValue
 * returns true. On a successful reply the screen closes. The annotated view fields must already be
 * bound when initClick runs, because it dereferences btn_resetPwd right after setContentView.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.util.EncryptUtil;
import com.quavanex.hairMajordomo.util.ValueUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityFindPassword extends ActivityBase implements
		View.OnClickListener {
	@InjectView(R.id.btn_resetPwd)
	FmButton btn_resetPwd;

	@InjectView(R.id.et_newResetPwd2)
	EditText et_newResetPwd2;
	@InjectView(R.id.et_phoneNumber)
	EditText et_phoneNumber;
	@InjectView(R.id.et_newResetPwd)
	EditText et_newResetPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initClick();
	}

	private void initClick() {
		btn_resetPwd.setOnClickListener(this);
	}

	public void resetPasswordRequest() {
		MapParams params = new MapParams();
		// Only the first password box is sent, passed through EncryptUtil.encryptMD5 instead of as
		// typed; the repeat box is used only in checkValue's comparison.
		params.put("login", et_phoneNumber.getText().toString()).put(
				"password",
				EncryptUtil.encryptMD5(et_newResetPwd.getText().toString()));
		new NetRequest(this).mapRequest("http://app.api-host.example/if/user_password_reset.php",
				params.toMap(), BaseEntity.class, new ResultListener() {

					@Override
					public void onSucess(Object result) {
						// On success a message is shown and the activity finishes. On failure the
						// screen stays open with what was typed.
						showMsg("重置密码成功");
						finish();
					}

					@Override
					public void onFail(VolleyError error) {
						showMsg("网络或服务器异常");
					}
				});
	}

	/**
	 * Tests run in a fixed order and stop at the first problem, showing one message: empty phone,
	 * empty password, empty repeat, then mismatch. With a phone filled in and passwords "abc" and
	 * "abd", the first three pass, the mismatch message shows, and false is returned.
	 */
	public boolean checkValue() {
		if (ValueUtil.isStrEmpty(et_phoneNumber.getText().toString())) {
			showMsg("请输入手机号");
		} else if (ValueUtil.isStrEmpty(et_newResetPwd.getText().toString())) {
			showMsg("请输入密码");
		} else if (ValueUtil.isStrEmpty(et_newResetPwd2.getText().toString())) {
			showMsg("请再次输入密码");
		} else if (!et_newResetPwd.getText().toString()
				.equals(et_newResetPwd2.getText().toString())) {
			showMsg("两次密码输入不一致");
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(4, 3, 8).setLeftImage(R.drawable.iv_left_arrows)
				.setMiddleText("找回密码")
				.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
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
		// 重置密码
		case R.id.btn_resetPwd:
			// The request goes out only when all four checks pass.
			if (checkValue()) {
				resetPasswordRequest();
			}
			break;
		default:
			break;
		}
	}
}
