package com.quavanex.hairMajordomo.util.alarm;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * One stored alarm: a row of the alarm table, carried in intents as a Parcelable.
 */
public final class Alarm implements Parcelable {

	/** The table's columns, in the order that Alarm(Cursor) reads them. */
	static final String[] COLUMNS = { "_id", "hour", "minutes", "daysofweek", "enabled", "vibrate", "message",
			"alert" };

	public int id;
	public boolean enabled;
	public int hour;
	public int minutes;
	public DaysOfWeek daysOfWeek;
	/** When it goes off next, in milliseconds; set when it is scheduled, not stored. */
	public long time;
	public boolean vibrate;
	public String label;
	public Uri alert;

	/** A new alarm: no id yet, the current time, no repeat days, the default alarm sound. */
	public Alarm() {
		id = -1;
		Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		minutes = c.get(Calendar.MINUTE);
		daysOfWeek = new DaysOfWeek(0);
		label = "";
		alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	public Alarm(Cursor c) {
		id = c.getInt(0);
		hour = c.getInt(1);
		minutes = c.getInt(2);
		daysOfWeek = new DaysOfWeek(c.getInt(3));
		enabled = c.getInt(4) == 1;
		vibrate = c.getInt(5) == 1;
		label = c.getString(6);
		String alertString = c.getString(7);
		alert = alertString == null ? null : Uri.parse(alertString);
	}

	private Alarm(Parcel p) {
		id = p.readInt();
		enabled = p.readInt() == 1;
		hour = p.readInt();
		minutes = p.readInt();
		daysOfWeek = new DaysOfWeek(p.readInt());
		time = p.readLong();
		vibrate = p.readInt() == 1;
		label = p.readString();
		alert = p.readParcelable(null);
	}

	public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
		public Alarm createFromParcel(Parcel p) {
			return new Alarm(p);
		}

		public Alarm[] newArray(int size) {
			return new Alarm[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(id);
		p.writeInt(enabled ? 1 : 0);
		p.writeInt(hour);
		p.writeInt(minutes);
		p.writeInt(daysOfWeek.getCoded());
		p.writeLong(time);
		p.writeInt(vibrate ? 1 : 0);
		p.writeString(label);
		p.writeParcelable(alert, flags);
	}

	public String getLabelOrDefault(Context context) {
		return label == null || label.length() == 0 ? "服药提醒" : label;
	}

	/**
	 * The repeat days as bits, Monday bit 0 to Sunday bit 6; no bit set means a one-shot alarm.
	 */
	public static final class DaysOfWeek {

		private int mDays;

		public DaysOfWeek(int days) {
			mDays = days;
		}

		public void set(int day, boolean set) {
			if (set) {
				mDays |= (1 << day);
			} else {
				mDays &= ~(1 << day);
			}
		}

		public void set(DaysOfWeek dow) {
			mDays = dow.mDays;
		}

		public int getCoded() {
			return mDays;
		}

		private boolean isSet(int day) {
			return (mDays & (1 << day)) != 0;
		}

		public boolean[] getBooleanArray() {
			boolean[] ret = new boolean[7];
			for (int i = 0; i < 7; i++) {
				ret[i] = isSet(i);
			}
			return ret;
		}

		public boolean isRepeatSet() {
			return mDays != 0;
		}

		/** Days from that day to the next repeat day (0 when it is one), -1 with no repeat days. */
		public int getNextAlarm(Calendar c) {
			if (mDays == 0) {
				return -1;
			}
			int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
			int dayCount = 0;
			while (!isSet((today + dayCount) % 7)) {
				dayCount++;
			}
			return dayCount;
		}

		/** The repeat days by their short names, "每天" for all seven; none gives "" or "永不". */
		public String toString(Context context, boolean showNever) {
			if (mDays == 0) {
				return showNever ? "永不" : "";
			}
			if (mDays == 0x7f) {
				return "每天";
			}
			String[] names = new DateFormatSymbols().getShortWeekdays();
			StringBuilder ret = new StringBuilder();
			for (int i = 0; i < 7; i++) {
				if (isSet(i)) {
					if (ret.length() > 0) {
						ret.append(' ');
					}
					ret.append(names[(i + 1) % 7 + 1]);
				}
			}
			return ret.toString();
		}
	}
}
