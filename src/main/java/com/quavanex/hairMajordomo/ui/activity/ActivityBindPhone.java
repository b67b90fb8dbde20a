/*
 * Phone-number binding screen. It shows the activity_bind_phone layout and sets up the shared
 * action bar with a centred title, a left button that closes the screen, and a right button that
 * only shows a fixed message.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 绑定手机号
 * 
 */
public class ActivityBindPhone extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bind_phone);

	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8)
				.setMiddleText("绑定手机")
				.setOnActionBarClickListener(
						new ActionBarBuilder.OnActionBarClickListener() {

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
}
