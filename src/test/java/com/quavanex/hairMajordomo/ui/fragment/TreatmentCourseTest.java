/*
 * Checks the treatment-course tab of the main activity for a logged-in patient: a strip of day
 * cells, the tip and the week count that each day brings, the medication end date, and saving the
 * last visit from that tab. A second test leaves the screen while a tip is still being fetched and
 * keeps running the main looper, so a reply that comes after destroy must not make the test fail.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.ui.activity.ActivityMain;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Callable;

public class TreatmentCourseTest extends AppTestBase {

	@Test
	public void theCourseShowsTheDaysTheirTipsTheEndDateAndSavesTheLastVisit() throws Exception {
		logInAsPatient();
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final View page = main.getWindow().getDecorView();
		// The strip's first child holds the cells: two extra cells plus 180 days, with day 1
		// (01月/01日) at index 2.
		ViewGroup days = (ViewGroup) ((ViewGroup) main.findViewById(R.id.lv_date)).getChildAt(0);
		assertEquals(2 + 180, days.getChildCount());
		assertEquals("01月\n01日", ((TextView) days.getChildAt(2)).getText().toString());
		// 2026-06-29 is the 180th day when 2026-01-01 counts as day 1: 31 + 28 + 31 + 30 + 31 + 29
		// = 180.
		assertEquals("2026-06-29", text(page, R.id.tv_desDate));

		// Cell 40 is day 39 because index 2 is day 1, and 39 = 5×7+4; cell 181 is day 180 =
		// 25×7+5.
		days.getChildAt(40).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text(page, R.id.knowlege_content).startsWith("毛囊开始恢复");
			}
		});
		assertEquals("5周+4天", text(page, R.id.tv_treament_time));
		days.getChildAt(181).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text(page, R.id.knowlege_content).startsWith("新发逐渐变粗");
			}
		});
		assertEquals("25周+5天", text(page, R.id.tv_treament_time));

		// The event id arrives with its own request, so the test waits for Global.mEventId before
		// opening the setting screen, whose intent must carry it.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "101".equals(Global.mEventId);
			}
		});
		main.findViewById(R.id.btn_setting).performClick();
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals("101", intent.getStringExtra("EVENT_ID"));
		final ActivityLastTreatTimeSetting setting = Robolectric.buildActivity(ActivityLastTreatTimeSetting.class,
				intent).setup().get();
		// Here the day wheel is rolled before the month; the commit must still save 2026-02-01, as
		// the day count in Global.mLastTreatTime shows.
		roll(setting.findViewById(R.id.lpv_year), 11);
		roll(setting.findViewById(R.id.lpv_day), 9);
		roll(setting.findViewById(R.id.lpv_month), 1);
		setting.findViewById(R.id.btn_commit).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return setting.isFinishing();
			}
		});
		assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2026, 2, 1), LocalDate.now())),
				Global.mLastTreatTime);
	}

	@Test
	public void aTipThatArrivesAfterTheCourseWasLeftIsDropped() throws Exception {
		logInAsPatient();
		// The controller is kept so the activity can be paused, stopped and destroyed right after
		// the click that asks for the tip of cell 40.
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		((ViewGroup) controller.get().findViewById(R.id.tabContainer)).getChildAt(1).performClick();
		((ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.lv_date)).getChildAt(0)).getChildAt(40)
				.performClick();
		controller.pause().stop().destroy();
		// About a second of sleeping and idling gives the tip reply time to arrive and be posted;
		// the test has no assertion and fails only if handling that reply throws.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
