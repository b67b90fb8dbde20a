/*
 * Holds one medication time either as an hour and minute string pair or as four single-character
 * pieces, and toString joins whichever form is filled in into one string.
 */
package com.quavanex.hairMajordomo.model;

import android.text.TextUtils;

/**
 * 用药时刻
 */
public class MedicateTimeBean {

	/**
	 * ID of this time entry; it stays 0 when the object is built with the two-string constructor.
	 */
	private int medicateTimeID;// 用药时刻ID
	private String timeHourA;// 小时A
	private String timeHourB;// 小时B
	private String timeMinuteA;// 分钟A
	private String timeMinuteB;// 分钟B
	private String timeHour;// 小时
	private String timeMinute;// 分钟

	public int getMedicateTimeID() {
		return medicateTimeID;
	}

	public void setMedicateTimeID(int medicateTimeID) {
		this.medicateTimeID = medicateTimeID;
	}

	public String getTimeHourA() {
		return timeHourA;
	}

	public void setTimeHourA(String timeHourA) {
		this.timeHourA = timeHourA;
	}

	public String getTimeHourB() {
		return timeHourB;
	}

	public void setTimeHourB(String timeHourB) {
		this.timeHourB = timeHourB;
	}

	public String getTimeMinuteA() {
		return timeMinuteA;
	}

	public void setTimeMinuteA(String timeMinuteA) {
		this.timeMinuteA = timeMinuteA;
	}

	public String getTimeMinuteB() {
		return timeMinuteB;
	}

	public void setTimeMinuteB(String timeMinuteB) {
		this.timeMinuteB = timeMinuteB;
	}

	public String getTimeHour() {
		return timeHour;
	}

	public void setTimeHour(String timeHour) {
		this.timeHour = timeHour;
	}

	public String getTimeMinute() {
		return timeMinute;
	}

	public void setTimeMinute(String timeMinute) {
		this.timeMinute = timeMinute;
	}

	/**
	 * Fills only the combined hour and minute; the split piece fields stay null, so toString takes
	 * its first branch whenever timeHour is non-empty.
	 */
	public MedicateTimeBean(String timeHour, String timeMinute) {
		this.timeHour = timeHour;
		this.timeMinute = timeMinute;
	}

	public MedicateTimeBean(int medicateTimeID, String timeHour, String timeMinute) {
		this.medicateTimeID = medicateTimeID;
		this.timeHour = timeHour;
		this.timeMinute = timeMinute;
	}

	/**
	 * Fills only the split pieces; timeHour stays null, so toString falls through to the
	 * four-piece branch.
	 */
	public MedicateTimeBean(int medicateTimeID, String timeHourA,
							String timeHourB, String timeMinuteA, String timeMinuteB) {
		this.medicateTimeID = medicateTimeID;
		this.timeHourA = timeHourA;
		this.timeHourB = timeHourB;
		this.timeMinuteA = timeMinuteA;
		this.timeMinuteB = timeMinuteB;
	}

	@Override
	public String toString() {
		// TextUtils.isEmpty counts both null and "" as empty, so the combined form wins whenever
		// timeHour has text: "08" and "30" give "0830".
		if (!TextUtils.isEmpty(timeHour)) {
			return timeHour + timeMinute;
		} else if (!TextUtils.isEmpty(timeHourA)) {
			// Four pieces "0", "8", "3", "0" also give "0830"; with neither form set the method
			// returns null.
			return timeHourA + timeHourB + timeMinuteA + timeMinuteB;
		} else {
			return null;
		}
	}
}
