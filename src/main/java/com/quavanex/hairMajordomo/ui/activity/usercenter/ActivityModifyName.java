/*
 * Edits the user name held in the static User.name. initViews puts the current name in the text
 * box. The save button sends the box text with User.id to the server. Only a successful reply
 * copies the text into User.name and closes the screen. After a failure User.name keeps its old
 * value and the screen stays open for another try.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

public class ActivityModifyName extends ActivityBase implements
		View.OnClickListener {
	@InjectView(R.id.et_name)
	EditText et_name;
	@InjectView(R.id.btn_save)
	Button btn_save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_name);
		initViews();
	}

	private void initViews() {
		btn_save.setOnClickListener(this);
		// The box is filled only when User.name has content; otherwise it keeps the layout's
		// default.
		if (FmValueUtil.isStrNotEmpty(User.name)) {
			et_name.setText(User.name);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void modifyRequest() {

		showLoading();
		MapParams params = new MapParams();
		params.put("user_id", User.id).put("name",
				et_name.getText().toString());

		new NetRequest(this).mapRequest("http://app.api-host.example/if/user_info_set.php",
				params.toMap(), BaseEntity.class, new ResultListener() {

					@Override
					public void onSucess(Object result) {
						showMsg("修改姓名成功");
						// The box is read again when the reply arrives, so any edit made while the
						// request was running is what gets stored locally, not what was sent.
						User.name = et_name.getText().toString();
						finish();
					}

					@Override
					public void onFail(VolleyError error) {
						showMsg("修改姓名失败");
					}
				});
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(4, 3, 8).setLeftImage(R.drawable.iv_left_arrows)
				.setMiddleText("姓名").setRightText("保存")
				.setMiddleTextColorResource(R.color.white)
				.setRightTextColorResource(R.color.white)
				.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
					@Override
					public void actionBarRightClicked() {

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

		// 保存
		case R.id.btn_save:
			// An empty box shows a prompt instead of sending a request.
			if (FmValueUtil.hasEmptyView(et_name)) {
				showMsg("请输入姓名");
			} else {
				modifyRequest();
			}

			break;
		default:
			break;
		}
	}
}
