/*
 * Shows a long toast with the time left until an alarm with that hour, minute and repeat days next
 * goes off, using Alarms.calculateAlarm from the current time.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.content.Context;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Tells how long until a saved alarm goes off.
 */
class ToastMaster {

	static void popAlarmSetToast(Context context, int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
		long delta = Alarms.calculateAlarm(hour, minute, daysOfWeek, Calendar.getInstance())
				- System.currentTimeMillis();
		// Example: 1565 whole minutes gives days 1, hours 26 % 24 = 2 and minutes 5; a zero day or
		// hour part is left out, the minutes always show, and leftover seconds are dropped.
		long minutes = delta / (60 * 1000);
		long days = minutes / (24 * 60);
		long hours = minutes / 60 % 24;
		String text = "闹钟将在" + (days > 0 ? days + "天" : "") + (hours > 0 ? hours + "小时" : "") + minutes % 60
				+ "分钟后提醒";
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
