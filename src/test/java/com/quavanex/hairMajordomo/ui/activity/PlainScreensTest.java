/*
 * Checks two simple screens, bind phone and case diagnosis, through their action-bar custom view.
 * Each must show its title in the middle text, and its visible back arrow must finish the activity
 * when clicked.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * No AppTestBase here: these screens are only set up and clicked, with no backend or login.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

	@Test
	public void bindPhoneAndCaseDiagnosisShowTheirTitleAndCloseOnTheBackArrow() {
		assertTitledAndClosedByBackArrow(Robolectric.setupActivity(ActivityBindPhone.class), "绑定手机");
		assertTitledAndClosedByBackArrow(Robolectric.setupActivity(ActivityCaseDiagnosis.class), "病例诊断");
	}

	private static void assertTitledAndClosedByBackArrow(ActivityBase activity, String title) {
		View bar = activity.getSupportActionBar().getCustomView();
		// The ids come from the flowMobile library's R, because the action-bar layout belongs to
		// that library.
		assertEquals(title, ((TextView) bar.findViewById(R.id.fm_actionbar_middle_text)).getText().toString());
		View back = bar.findViewById(R.id.fm_actionbar_left_image);
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		// isFinishing() becomes true as soon as finish() is called, so no looper idling is needed.
		assertTrue(activity.isFinishing());
	}
}
