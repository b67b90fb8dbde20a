/*
 * Drives the medication screens of the main activity through Robolectric and checks what they
 * show: the day counters, editing the last visit on year, month and day wheels, setting the
 * remaining days, the medication record, and the nearby pharmacy list with its detail page. Each
 * child screen is reached by reading the intent its parent started and building that activity from
 * it, so a result reaches the parent only when the test passes it on with receiveResult. Network
 * failures come from offline() and are undone with backend.useAsProxy(). The position is set
 * through location.* system properties, which forgetPosition clears after every test.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.ui.activity.ActivityMain;
import com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacy;
import com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacyDetail;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeSetting;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateRecord;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysDetail;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysSetting;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Callable;

public class DrugsAlertTest extends AppTestBase {

	/**
	 * Id of the action bar's right-hand text button, taken from the flowMobile library's resources
	 * rather than the app's R; it is passed to clickActionBar to press the edit action on the
	 * detail screens.
	 */
	private static final int RIGHT_TEXT = com.melvavio.flowMobile.R.id.fm_actionbar_right_text;

	@After
	public void forgetPosition() {
		// Runs after every test, so a position set by one test cannot reach the pharmacy search of
		// the next.
		System.clearProperty("location.latitude");
		System.clearProperty("location.longitude");
	}

	/**
	 * Whole days from one date to the other as a string, the form the counters show. For example,
	 * days(2026-01-05, 2026-01-10) gives "5", and the result is negative when to comes before
	 * from.
	 */
	private static String days(LocalDate from, LocalDate to) {
		return String.valueOf(ChronoUnit.DAYS.between(from, to));
	}

	/**
	 * Gets the intent from the next activity started for a result when forResult is set, and from
	 * started(from, cls) otherwise. It asserts that the intent targets cls, so a click that opened
	 * some other screen fails here, then builds and sets up that activity from the same intent.
	 */
	private static <T extends Activity> T open(Activity from, Class<T> cls, boolean forResult) {
		Intent intent = forResult ? shadowOf(from).getNextStartedActivityForResult().intent : started(from, cls);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void theCountersShowTheLastVisitAndTheMedicationDays() throws Exception {
		View page = medicationTab().getWindow().getDecorView();
		// Expected values are computed from today's date so the test holds on any day. The fixed
		// dates are the last visit, the end of medication and its start that the three counters
		// count from or to.
		LocalDate today = LocalDate.now();
		assertEquals(days(LocalDate.of(2026, 1, 5), today), text(page, R.id.tv_since_last_diagnosis));
		assertEquals(days(today, LocalDate.of(2027, 1, 1)), text(page, R.id.tv_remainDays));
		assertEquals(days(LocalDate.of(2026, 1, 1), today), text(page, R.id.tv_beforeDays));
	}

	@Test
	public void theLastVisitIsEditedOnWheelsWhoseDaysFollowTheMonth() throws Exception {
		ActivityMain main = medicationTab();
		main.findViewById(R.id.ll_since_last_diagnosis).performClick();
		// The detail screen was started for a result, so it is read from the next activity started
		// for a result.
		ActivityLastTreatTimeDetail detail = open(main, ActivityLastTreatTimeDetail.class, true);
		clickActionBar(detail, RIGHT_TEXT);
		Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
		final ActivityLastTreatTimeSetting setting = Robolectric.buildActivity(ActivityLastTreatTimeSetting.class,
				edit).setup().get();
		// Expecting 2026-02-28 at the end means the day wheel, rolled 40 rows after the month was
		// chosen, stops at February's last day.
		roll(setting.findViewById(R.id.lpv_year), 11);
		roll(setting.findViewById(R.id.lpv_month), 1);
		roll(setting.findViewById(R.id.lpv_day), 40);
		// With the network cut, the first commit must fail with the network-error toast and leave
		// the screen open; the same screen is then committed again once requests reach the
		// backend.
		offline();
		setting.findViewById(R.id.btn_commit).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "网络或服务器异常".equals(toast());
			}
		});
		backend.useAsProxy();
		setting.findViewById(R.id.btn_commit).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return setting.isFinishing();
			}
		});
		// The two activities were built separately, so the setting's result code and intent are
		// handed to the detail screen by hand; the counter checked next depends on that result.
		shadowOf(detail).receiveResult(edit,
				shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
		assertEquals(days(LocalDate.of(2026, 2, 28), LocalDate.now()),
				text(detail.getWindow().getDecorView(), R.id.tv_since_last_diagnosis_time));
	}

	@Test
	public void remainingDaysRefuseAnEmptyValueAndSaveANumberAndTheRecordShowsTheDays() throws Exception {
		ActivityMain main = medicationTab();
		main.findViewById(R.id.ll_surplus_medicate_date).performClick();
		ActivityRemainDaysDetail detail = open(main, ActivityRemainDaysDetail.class, false);
		// The end date is shown as year-month-day without leading zeros.
		assertEquals("2027-1-1", text(detail.getWindow().getDecorView(), R.id.tv_desDate));
		clickActionBar(detail, RIGHT_TEXT);
		final ActivityRemainDaysSetting setting = open(detail, ActivityRemainDaysSetting.class, true);
		// Saving with the days field empty must only raise the prompt toast, so the same screen is
		// used again to save 30.
		setting.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入天数", toast());
		((EditText) setting.findViewById(R.id.et_days)).setText("30");
		setting.findViewById(R.id.btn_save).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return setting.isFinishing();
			}
		});
		assertEquals("修改成功", toast());

		// The record counts days since medication began on 2026-01-01, the same start the tab's
		// tv_beforeDays counter uses.
		main.findViewById(R.id.ll_medicate_record).performClick();
		ActivityMedicateRecord record = open(main, ActivityMedicateRecord.class, false);
		assertEquals(days(LocalDate.of(2026, 1, 1), LocalDate.now()),
				text(record.getWindow().getDecorView(), R.id.tv_medicate_record));
	}

	@Test
	public void nearbyPharmaciesComeNearestFirstFromTheStoredPosition() throws Exception {
		// A finger puts the screen in touch mode, where the list starts at its header and pulls down.
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		// No location properties are set yet, so this screen is expected to toast that no location
		// is available.
		ActivityNearbyPharmacy nowhere = Robolectric.setupActivity(ActivityNearbyPharmacy.class);
		assertEquals("未获取到定位信息,请稍后再试!", toast());
		nowhere.finish();

		// The position from which the five pharmacies below must come nearest first.
		System.setProperty("location.latitude", "31.23");
		System.setProperty("location.longitude", "121.47");
		ActivityMain main = medicationTab();
		main.findViewById(R.id.ll_surplus_medicate_date).performClick();
		ActivityRemainDaysDetail detail = open(main, ActivityRemainDaysDetail.class, false);
		detail.findViewById(R.id.btn_nearby_pharmacy).performClick();
		ActivityNearbyPharmacy nearby = open(detail, ActivityNearbyPharmacy.class, false);
		final ListView list = ((PullToRefreshListView) nearby.findViewById(R.id.lv_nearby_pharmacy))
				.getRefreshableView();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Five pharmacies plus two extra adapter rows, one of them before the pharmacies,
				// which is why the loop below reads positions 1 to 5.
				return list.getAdapter() != null && list.getAdapter().getCount() == 5 + 2;
			}
		});
		String[] order = { "静安药房", "浦东药房", "徐汇药房", "东城药房", "天河药房" };
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], text(list.getAdapter().getView(i + 1, null, list), R.id.tv_pharmacy_name));
		}
		// A reload is recognised by the list getting a new adapter, so the current one is kept to
		// compare against.
		final Object loaded = list.getAdapter();
		View pull = (View) list.getParent();
		// The drag goes to the pull-to-refresh container, not the inner list; the wait below needs
		// it to bring a new adapter.
		drag(pull, 100, 500);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != loaded;
			}
		});
		// A second pull while offline must end in the network-error toast.
		offline();
		drag(pull, 100, 500);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "网络或服务器异常".equals(toast());
			}
		});
		backend.useAsProxy();
		// Row 1 is the nearest pharmacy; clicking it must open its detail page with its name as
		// title and its address.
		list.getAdapter().getView(1, null, list).performClick();
		ActivityNearbyPharmacyDetail shop = open(nearby, ActivityNearbyPharmacyDetail.class, false);
		assertEquals("静安药房", title(shop));
		assertEquals("上海市静安区南京西路1号", text(shop.getWindow().getDecorView(), R.id.tv_pharmacy_address));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
