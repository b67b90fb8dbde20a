/*
 * Shows the activity_take_thing layout with no data of its own; the action bar's left button
 * finishes the activity, returning to the screen that started it.
 */
package com.quavanex.hairMajordomo.ui.activity.home;

import android.os.Bundle;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 首页底部广告打开的领取页
 */
public class ActivityTakeThing extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_take_thing);
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		// Uses the same setModelType values as the picker and sign-in screens.
		builder.setModelType(16, 3, 8)
				.setMiddleText("领取")
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {

					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}
