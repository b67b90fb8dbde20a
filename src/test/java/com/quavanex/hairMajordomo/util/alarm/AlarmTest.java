/*
 * Covers the medication alarms at three levels. It checks the next-trigger arithmetic of
 * Alarms.calculateAlarm, then the screens from the main activity's third tab through adding,
 * listing, editing and deleting an alarm together with its AlarmManager entry. It also checks a
 * fired alarm: the ringing service, the alert screen, dismissal and the disabling of a one-shot
 * alarm. Child screens are built from the intents their parents start, and the list screen is
 * cycled through pause, stop, restart and resume to make it show its alarms again.
 * ShadowTargetSdkContextImpl is installed so the ringing service can be started by its action
 * alone.
 */
package com.quavanex.hairMajordomo.util.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.ui.activity.ActivityMain;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateTime;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@Config(shadows = ShadowTargetSdkContextImpl.class)
public class AlarmTest extends AppTestBase {

	/**
	 * Ids of the action bar's right text and image buttons from the flowMobile resources, passed
	 * to clickActionBar.
	 */
	private static final int RIGHT_TEXT = com.melvavio.flowMobile.R.id.fm_actionbar_right_text;
	private static final int RIGHT_IMAGE = com.melvavio.flowMobile.R.id.fm_actionbar_right_image;

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The alarm the shadow AlarmManager would fire next, or null when none is set; the delete
	 * check relies on that null.
	 */
	private ShadowAlarmManager.ScheduledAlarm scheduled() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	/**
	 * A calendar at that minute with seconds and milliseconds at zero, taking the month from 1 as
	 * it is written. clear() drops the current time first, so only the given fields count.
	 */
	private static Calendar at(int year, int month, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute);
		return c;
	}

	/**
	 * Presses OK on the newest dialog and runs the main looper, so the work its click posts is
	 * done before the next check.
	 */
	private static void confirm() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theNextTimeIsLaterTodayTomorrowOrTheNextRepeatDay() {
		Alarm.DaysOfWeek none = new Alarm.DaysOfWeek(0);
		// 2026-12-16 is a Wednesday.
		Calendar now = at(2026, 12, 16, 10, 0);
		// With no repeat days, 11:30 is still ahead of Wednesday 10:00, so it falls today, while
		// 9:00 has passed, so it falls tomorrow, the 17th. Bit 0 is Monday, so a Monday alarm goes
		// to the 21st. Bit 2 is Wednesday, and because today's 9:00 has passed, that alarm lands a
		// week later on the 23rd.
		assertEquals(at(2026, 12, 16, 11, 30).getTimeInMillis(), Alarms.calculateAlarm(11, 30, none, now));
		assertEquals(at(2026, 12, 17, 9, 0).getTimeInMillis(), Alarms.calculateAlarm(9, 0, none, now));
		Alarm.DaysOfWeek monday = new Alarm.DaysOfWeek(0);
		monday.set(0, true);
		assertEquals(at(2026, 12, 21, 11, 30).getTimeInMillis(), Alarms.calculateAlarm(11, 30, monday, now));
		Alarm.DaysOfWeek wednesday = new Alarm.DaysOfWeek(0);
		wednesday.set(2, true);
		assertEquals(at(2026, 12, 23, 9, 0).getTimeInMillis(), Alarms.calculateAlarm(9, 0, wednesday, now));
		assertEquals("Mon", monday.toString(app, false));
	}

	/** The row that a wheel shows in its middle. */
	private static int shown(android.view.View wheel) throws Exception {
		// mSelected is private, so it is read by reflection.
		java.lang.reflect.Field selected = LoopView.class.getDeclaredField("mSelected");
		selected.setAccessible(true);
		return selected.getInt(wheel);
	}

	@Test
	public void anAlarmAddedOnTheScreensIsListedScheduledEditedAndDeleted() throws Exception {
		logInAsPatient();
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		clickActionBar(main, RIGHT_IMAGE);
		// The action bar image on the third tab starts the alarm list for a result, and that list
		// starts empty.
		Intent listIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		ActivityController<ActivityMedicateTime> controller = Robolectric.buildActivity(ActivityMedicateTime.class,
				listIntent).setup();
		ActivityMedicateTime list = controller.get();
		ListView rows = (ListView) list.findViewById(R.id.lv_alarm);
		assertEquals(0, rows.getAdapter().getCount());

		clickActionBar(list, RIGHT_TEXT);
		clickActionBar(list, RIGHT_IMAGE);
		ActivityAlarmAdding adding = Robolectric
				.buildActivity(ActivityAlarmAdding.class, started(list, ActivityAlarmAdding.class)).setup().get();
		// Only the hour wheel is rolled, 3 rows back; the hour and minute actually shown are read
		// back, so the checks below do not depend on where the wheels started.
		roll(adding.findViewById(R.id.lpv_hour), -3);
		int hour = shown(adding.findViewById(R.id.lpv_hour));
		int minute = shown(adding.findViewById(R.id.lpv_minute));
		adding.findViewById(R.id.rl_alarm_setting_repeat).performClick();
		AlertDialog week = (AlertDialog) ShadowDialog.getLatestDialog();
		// Row 0 of the week dialog is Monday, as the "Mon" on the saved row confirms.
		shadowOf(week.getListView()).performItemClick(0);
		confirm();
		adding.findViewById(R.id.rl_alarm_setting_bells).performClick();
		Intent picker = shadowOf(adding).getNextStartedActivityForResult().intent;
		// Robolectric has no ringtones, so the pick is the picker's "none", shown as silent.
		shadowOf(adding).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent());
		assertEquals(adding.getString(R.string.silent_alarm_summary), text(adding.getWindow().getDecorView(), R.id.tv_ringToneName));
		// The label dialog takes the tag typed into its first input box.
		adding.findViewById(R.id.rl_alarm_setting_tag).performClick();
		Dialog label = ShadowDialog.getLatestDialog();
		((EditText) label.findViewById(R.id.dialog_input_box_one)).setText("早饭后");
		label.findViewById(R.id.dialog_positive_button).performClick();
		clickActionBar(adding, RIGHT_TEXT);
		assertTrue(adding.isFinishing());

		// Cycling the list screen makes it show the stored alarms again, so the new alarm now
		// fills its one row.
		controller.pause().stop().restart().resume();
		assertEquals(1, rows.getAdapter().getCount());
		android.view.View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("早饭后", text(row, R.id.tv_alarmTag));
		assertEquals("Mon", text(row, R.id.tv_repeatDays));
		// The row shows the time as four single digits, the tens and units of the hour and the
		// minute; 9:05, for example, shows 0, 9, 0, 5.
		assertEquals(String.valueOf(hour / 10), text(row, R.id.tv_hourA));
		assertEquals(String.valueOf(hour % 10), text(row, R.id.tv_hourB));
		assertEquals("the untouched wheel's minute", String.valueOf(minute / 10), text(row, R.id.tv_minuteA));
		assertEquals(String.valueOf(minute % 10), text(row, R.id.tv_minuteB));
		// Expected trigger: today at the chosen time, moved forward one day at a time until it is
		// in the future and on a Monday.
		Calendar next = Calendar.getInstance();
		next.set(Calendar.HOUR_OF_DAY, hour);
		next.set(Calendar.MINUTE, minute);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		while (next.before(Calendar.getInstance()) || next.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			next.add(Calendar.DAY_OF_YEAR, 1);
		}
		assertEquals(next.getTimeInMillis(), scheduled().triggerAtTime);

		// Clicking the row opens the setting screen for that alarm; rolling its hour wheel one row
		// forward must raise the saved hour by one, checked on the units digit.
		shadowOf(rows).performItemClick(0);
		ActivityAlarmSetting setting = Robolectric
				.buildActivity(ActivityAlarmSetting.class, started(list, ActivityAlarmSetting.class)).setup().get();
		roll(setting.findViewById(R.id.lpv_hour), 1);
		// Reopening the repeat dialog after idling must show the saved Monday already ticked.
		setting.findViewById(R.id.rl_alarm_setting_repeat).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the saved Monday is ticked", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().isItemChecked(0));
		confirm();
		clickActionBar(setting, RIGHT_TEXT);
		controller.pause().stop().restart().resume();
		assertEquals(String.valueOf((hour + 1) % 10), text(rows.getAdapter().getView(0, null, rows), R.id.tv_hourB));

		clickActionBar(list, RIGHT_TEXT);
		// Deleting the row and confirming must leave an empty list, the rl_alert notice visible
		// and no alarm scheduled.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_delete).performClick();
		confirm();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, rows.getAdapter().getCount());
		assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.rl_alert).getVisibility());
		assertNull(scheduled());

		// A row left over from before the delete opens a screen that closes itself.
		ActivityAlarmSetting gone = Robolectric.buildActivity(ActivityAlarmSetting.class,
				new Intent().putExtra("alarm_id", setting.getIntent().getIntExtra("alarm_id", -1))).setup().get();
		assertTrue(gone.isFinishing());
	}

	@Test
	public void aFiredAlarmRingsShowsItsLabelStopsOnDismissAndAOneShotIsDisabled() throws Exception {
		// A one-shot alarm at 7:00 with no repeat days, added through Alarms so it is both stored
		// and scheduled.
		Alarm alarm = new Alarm();
		alarm.enabled = true;
		alarm.hour = 7;
		alarm.minutes = 0;
		alarm.label = "睡前";
		Alarms.addAlarm(app, alarm);
		ShadowAlarmManager.ScheduledAlarm fired = scheduled();
		// Fired on time: the receiver skips alarms more than 30 minutes late.
		Alarm stored = Alarms.getAlarm(app.getContentResolver(), alarm.id);
		assertTrue(stored.enabled);
		// Sending the scheduled PendingIntent makes the alarm fire; idling lets the receiver start
		// the ringing service and the alert screen.
		fired.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		// The service is started by action only; resolving that intent through the package manager
		// shows the action maps to AlarmKlaxon.
		Intent ring = shadowOf(app).getNextStartedService();
		assertEquals("com.app.alarm.ALARM_ALERT", ring.getAction());
		assertEquals(AlarmKlaxon.class.getName(),
				app.getPackageManager().resolveService(ring, 0).serviceInfo.name);
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
		// Having no repeat days, the alarm is disabled once it fires.
		assertFalse(Alarms.getAlarm(app.getContentResolver(), alarm.id).enabled);

		// Robolectric's MediaPlayer can prepare only a source it has media info for, so the
		// alarm's sound is registered with a 1000 ms duration before the service starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarm.alert), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<AlarmKlaxon> klaxon = Robolectric.buildService(AlarmKlaxon.class, ring).create()
				.startCommand(0, 1);
		// mMediaPlayer is private; it must be playing after the start command and null once the
		// service is destroyed.
		java.lang.reflect.Field player = AlarmKlaxon.class.getDeclaredField("mMediaPlayer");
		player.setAccessible(true);
		assertTrue(((MediaPlayer) player.get(klaxon.get())).isPlaying());

		AlarmAlert screen = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
		assertTrue(text(screen.getWindow().getDecorView(), R.id.alertContent).endsWith("睡前"));
		// Dismiss must stop the ringing service, found by its action, and close the alert screen.
		screen.findViewById(R.id.dismiss).performClick();
		assertEquals("com.app.alarm.ALARM_ALERT", shadowOf(app).getNextStoppedService().getAction());
		assertTrue(screen.isFinishing());
		klaxon.destroy();
		assertNull(player.get(klaxon.get()));
	}
}
