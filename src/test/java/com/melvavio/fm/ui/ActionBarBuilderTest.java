/*
 * Drives the action bar of a real ActivityBindPhone through its ActionBarBuilder and reads the
 * custom bar's views back. Each setModelType call starts a new build with three codes, for the
 * left, middle and right slots, and the chained setters then fill those slots. shown reduces a
 * slot to its visible text, "image" or "". The click test appends a letter to clicks for each
 * listener call, so the string records which listener heard each slot.
 */
package com.melvavio.fm.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.quavanex.hairMajordomo.ui.activity.ActivityBindPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarBuilderTest {

	/**
	 * JUnit creates a new instance per test, so each test gets its own activity, builder and empty
	 * clicks.
	 */
	private final ActivityBindPhone activity = Robolectric.setupActivity(ActivityBindPhone.class);
	private final ActionBarBuilder builder = activity.getActionBarBuilder();
	private final View bar = activity.getSupportActionBar().getCustomView();
	private final StringBuilder clicks = new StringBuilder();

	private View slot(int id) {
		return bar.findViewById(id);
	}

	/**
	 * Visible text takes precedence over an image. An imageId of 0 marks a slot with no image
	 * view, as for the middle slot.
	 */
	private String shown(int textId, int imageId) {
		TextView text = (TextView) slot(textId);
		if (text.getVisibility() == View.VISIBLE) {
			return text.getText().toString();
		}
		return imageId != 0 && slot(imageId).getVisibility() == View.VISIBLE ? "image" : "";
	}

	private final ActionBarBuilder.OnActionBarClickListener both = new ActionBarBuilder.OnActionBarClickListener() {
		@Override
		public void actionBarLeftClicked() {
			clicks.append("L");
		}

		@Override
		public void actionBarRightClicked() {
			clicks.append("R");
		}
	};

	@Test
	public void modeCodesPickWhatEachSlotShows() {
		// With code 16 the left slot shows an image even though none was set; with code 8 and
		// nothing set, the right slot shows nothing.
		builder.setModelType(16, 3, 8).setMiddleText("标题");
		assertEquals("image", shown(R.id.fm_actionbar_left_text, R.id.fm_actionbar_left_image));
		assertEquals("标题", shown(R.id.fm_actionbar_middle_text, 0));
		assertEquals("", shown(R.id.fm_actionbar_right_text, R.id.fm_actionbar_right_image));

		builder.setModelType(3, 3, 4).setLeftText("完成").setMiddleText("编辑").setRightImage(R.drawable.loading);
		assertEquals("完成", shown(R.id.fm_actionbar_left_text, R.id.fm_actionbar_left_image));
		assertEquals("image", shown(R.id.fm_actionbar_right_text, R.id.fm_actionbar_right_image));

		// With code 8 a slot shows whatever this build sets on it: text on the left, an image on
		// the right.
		builder.setModelType(8, 3, 8).setLeftText("返回").setRightImage(R.drawable.loading);
		assertEquals("返回", shown(R.id.fm_actionbar_left_text, R.id.fm_actionbar_left_image));
		assertEquals("image", shown(R.id.fm_actionbar_right_text, R.id.fm_actionbar_right_image));

		// a new build drops what the previous one set on its slots
		builder.setModelType(8, 3, 8).setMiddleText("疗程管理");
		assertEquals("", shown(R.id.fm_actionbar_left_text, R.id.fm_actionbar_left_image));
		assertEquals("", shown(R.id.fm_actionbar_right_text, R.id.fm_actionbar_right_image));
	}

	@Test
	public void clicksGoToTheSlotsOwnListenerElseToTheCommonOne() {
		// A single common listener hears both sides, as L and R.
		builder.setModelType(3, 3, 3).setLeftText("编辑").setRightText("存储").setOnActionBarClickListener(both);
		slot(R.id.fm_actionbar_left_text).performClick();
		slot(R.id.fm_actionbar_right_text).performClick();
		assertEquals("LR", clicks.toString());

		builder.setOnActionBarRightClickListener(new ActionBarBuilder.OnActionBarRightClickListener() {
			@Override
			public void actionBarRightClicked() {
				clicks.append("r");
			}
		});
		// Right clicks now go to the slot's own listener as r, while left clicks still reach the
		// common one as L.
		slot(R.id.fm_actionbar_right_text).performClick();
		slot(R.id.fm_actionbar_left_text).performClick();
		assertEquals("LRrL", clicks.toString());

		// the listeners of an earlier build no longer hear clicks
		builder.setModelType(3, 3, 3).setLeftText("完成").setRightText("添加");
		slot(R.id.fm_actionbar_right_text).performClick();
		assertEquals("LRrL", clicks.toString());
	}
}
