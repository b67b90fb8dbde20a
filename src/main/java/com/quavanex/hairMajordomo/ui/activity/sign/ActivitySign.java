/*
 * Shows the activity_sign layout with no data or logic of its own; the action bar's left button
 * finishes the activity and returns to the screen that started it.
 */
package com.quavanex.hairMajordomo.ui.activity.sign;

import android.os.Bundle;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 健康签到
 */
public class ActivitySign extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sign);
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		// Same setModelType values as the other screens.
		builder.setModelType(16, 3, 8)
				.setMiddleText("健康签到")
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {

					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}
