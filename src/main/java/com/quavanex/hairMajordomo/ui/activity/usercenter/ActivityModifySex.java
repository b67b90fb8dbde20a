/*
 * Changes the sex held in the static User.sex. A tap on either radio button that picks a value
 * different from User.sex sends that value with User.id to the server at once. A successful reply
 * stores the value in User.sex and closes the screen. mSex carries the picked value from the
 * listener to modifyRequest and on to the success callback.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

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

public class ActivityModifySex extends ActivityBase {
	@InjectView(R.id.rb_male)
	RadioButton rb_male;
	@InjectView(R.id.rb_female)
	RadioButton rb_female;

	private String mSex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_sex);
		initViews();
	}

	private void initViews() {
		// Any User.sex other than "男", including null, preselects the female button.
		boolean isMale = "男".equals(User.sex);
		if (isMale) {
			rb_male.setChecked(true);
		} else {
			rb_female.setChecked(true);
		}
		// The listeners are attached after the preselection, so setting the initial state does not
		// send a request.
		rb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// Unchecking the male button fires its listener with isChecked false, which
					// does nothing, so the two listeners do not loop.
					rb_male.setChecked(false);
					mSex = "女";
					// Tapping the value already stored sends nothing.
					if (!mSex.equals(User.sex)) {
						modifyRequest();
					}
				}
			}
		});

		rb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					rb_female.setChecked(false);
					mSex = "男";
					if (!mSex.equals(User.sex)) {
						modifyRequest();
					}
				}
			}
		});
	}

	private void modifyRequest() {

		// 设置性别请求
		showLoading();
		MapParams params = new MapParams();
		params.put("user_id", User.id).put("sex", mSex);

		new NetRequest(this).mapRequest("http://app.api-host.example/if/user_info_set.php",
				params.toMap(), BaseEntity.class, new ResultListener() {

					@Override
					public void onSucess(Object result) {
						showMsg("修改性别成功");
						// mSex is read when the reply arrives, so a second tap before then would
						// store the later choice.
						User.sex = mSex;
						finish();
					}

					@Override
					public void onFail(VolleyError error) {
						showMsg("修改性别失败");
					}
				});
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(4, 3, 8).setLeftImage(R.drawable.iv_left_arrows)
				.setMiddleText("性别").setMiddleTextColorResource(R.color.white)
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
}
