/*
 * One sign-in entry: an int day, used as a format argument when shown, and its date string.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 一条签到记录
 */
public class RecordBean {

	private int day;
	private String date;

	public RecordBean(int day, String date) {
		this.day = day;
		this.date = date;
	}

	public int getDay() {
		return day;
	}

	public String getDate() {
		return date;
	}
}
