package com.quavanex.hairMajordomo.util.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

import java.util.Calendar;

/**
 * The alarm store and its schedule: rows go through AlarmProvider, and the next enabled alarm is
 * set with AlarmManager as a com.app.alarm.ALARM_ALERT broadcast carrying the alarm's parcel.
 */
public class Alarms {

	static final String ALARM_ALERT_ACTION = "com.app.alarm.ALARM_ALERT";
	static final String ALARM_RAW_DATA = "intent.extra.alarm_raw";

	private static final String PREF_SNOOZE_ID = "snooze_id";
	private static final String PREF_SNOOZE_TIME = "snooze_time";

	/** Stores a new alarm, leaves its id on it, schedules, and returns when it goes off. */
	public static long addAlarm(Context context, Alarm alarm) {
		Uri uri = context.getContentResolver().insert(AlarmProvider.CONTENT_URI, createContentValues(alarm));
		alarm.id = (int) ContentUris.parseId(uri);
		setNextAlert(context);
		return calculateAlarm(alarm);
	}

	public static long setAlarm(Context context, Alarm alarm) {
		context.getContentResolver().update(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, alarm.id),
				createContentValues(alarm), null, null);
		setNextAlert(context);
		return calculateAlarm(alarm);
	}

	public static void deleteAlarm(Context context, int alarmId) {
		context.getContentResolver().delete(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, alarmId), null,
				null);
		setNextAlert(context);
	}

	public static void enableAlarm(Context context, int id, boolean enabled) {
		ContentValues values = new ContentValues(1);
		values.put("enabled", enabled ? 1 : 0);
		context.getContentResolver().update(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, id), values, null,
				null);
		setNextAlert(context);
	}

	/** All alarms, earliest time of day first. */
	public static Cursor getAlarmsCursor(ContentResolver resolver) {
		return resolver.query(AlarmProvider.CONTENT_URI, Alarm.COLUMNS, null, null, "hour, minutes");
	}

	/** The stored alarm, or null when there is none with that id. */
	public static Alarm getAlarm(ContentResolver resolver, int alarmId) {
		Cursor cursor = resolver.query(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, alarmId),
				Alarm.COLUMNS, null, null, null);
		Alarm alarm = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				alarm = new Alarm(cursor);
			}
			cursor.close();
		}
		return alarm;
	}

	private static ContentValues createContentValues(Alarm alarm) {
		ContentValues values = new ContentValues(7);
		values.put("enabled", alarm.enabled ? 1 : 0);
		values.put("hour", alarm.hour);
		values.put("minutes", alarm.minutes);
		values.put("daysofweek", alarm.daysOfWeek.getCoded());
		values.put("vibrate", alarm.vibrate ? 1 : 0);
		values.put("message", alarm.label);
		values.put("alert", alarm.alert == null ? null : alarm.alert.toString());
		return values;
	}

	/** Sets AlarmManager for the enabled alarm that goes off first, or cancels it when none is. */
	public static void setNextAlert(Context context) {
		Alarm next = null;
		Cursor cursor = context.getContentResolver().query(AlarmProvider.CONTENT_URI, Alarm.COLUMNS, "enabled=?",
				new String[] { "1" }, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Alarm alarm = new Alarm(cursor);
				alarm.time = calculateAlarm(alarm);
				if (next == null || alarm.time < next.time) {
					next = alarm;
				}
			}
			cursor.close();
		}
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ALARM_ALERT_ACTION);
		if (next == null) {
			am.cancel(PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
			return;
		}
		Parcel out = Parcel.obtain();
		next.writeToParcel(out, 0);
		intent.putExtra(ALARM_RAW_DATA, out.marshall());
		out.recycle();
		am.set(AlarmManager.RTC_WAKEUP, next.time,
				PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
	}

	/** Remembers a snoozed alarm; an id of -1 clears it. */
	public static void saveSnoozeAlert(Context context, int id, long time) {
		if (id == -1) {
			context.getSharedPreferences(AlarmConstants.PREFERENCES, 0).edit().clear().apply();
		} else {
			context.getSharedPreferences(AlarmConstants.PREFERENCES, 0).edit().putInt(PREF_SNOOZE_ID, id)
					.putLong(PREF_SNOOZE_TIME, time).apply();
		}
	}

	/** Clears the snooze when it belongs to that alarm. */
	public static void disableSnoozeAlert(Context context, int id) {
		if (context.getSharedPreferences(AlarmConstants.PREFERENCES, 0).getInt(PREF_SNOOZE_ID, -1) == id) {
			saveSnoozeAlert(context, -1, -1);
		}
	}

	private static long calculateAlarm(Alarm alarm) {
		return calculateAlarm(alarm.hour, alarm.minutes, alarm.daysOfWeek, Calendar.getInstance());
	}

	/** The first time after now at that hour and minute that falls on a repeat day, if any are set. */
	static long calculateAlarm(int hour, int minute, Alarm.DaysOfWeek daysOfWeek, Calendar now) {
		Calendar c = (Calendar) now.clone();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (!c.after(now)) {
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		int addDays = daysOfWeek.getNextAlarm(c);
		if (addDays > 0) {
			c.add(Calendar.DAY_OF_YEAR, addDays);
		}
		return c.getTimeInMillis();
	}
}
