package com.quavanex.hairMajordomo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/**
 * 日期工具; months are 1 to 12.
 */
public class DateUtil {

	public static String getCurrentTime(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/** Number of days of that month, leap years included. */
	public static int calcDaysOfMonth(int year, int month) {
		return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Days from that date to today, both counted: today gives 1, a later date 0 or less. */
	public static long daysFromCurrentTime(int year, int month, int day) {
		Calendar today = Calendar.getInstance();
		Calendar date = new GregorianCalendar(year, month - 1, day);
		today = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
				today.get(Calendar.DAY_OF_MONTH));
		long millis = today.getTimeInMillis() - date.getTimeInMillis();
		return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1)) + 1;
	}
}
