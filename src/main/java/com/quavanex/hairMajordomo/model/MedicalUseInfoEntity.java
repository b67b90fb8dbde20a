/*
 * Holds one medication usage record in which every value, the day counts included, is a String, so
 * callers must convert the counts to numbers before doing any arithmetic or comparison with them.
 */
package com.quavanex.hairMajordomo.model;

public class MedicalUseInfoEntity {
	/**
	 * There is no constructor, so id and every other field stay null until their setter is called.
	 */
	private String id;
	// 上次复诊日期
	private String last_visit_date;
	// 距离上次复诊天数
	private String last_visit_days;
	// 该药品使用期限
	private String medicate_days;
	// 已使用天数
	private String used_medicate_days;
	// 已过期天数
	private String over_medicate_days;

	public String getLast_visit_date() {
		return last_visit_date;
	}

	public void setLast_visit_date(String last_visit_date) {
		this.last_visit_date = last_visit_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returned as text exactly as stored; no number is computed here from last_visit_date.
	 */
	public String getLast_visit_days() {
		return last_visit_days;
	}

	public void setLast_visit_days(String last_visit_days) {
		this.last_visit_days = last_visit_days;
	}

	public String getMedicate_days() {
		return medicate_days;
	}

	public void setMedicate_days(String medicate_days) {
		this.medicate_days = medicate_days;
	}

	public String getUsed_medicate_days() {
		return used_medicate_days;
	}

	public void setUsed_medicate_days(String used_medicate_days) {
		this.used_medicate_days = used_medicate_days;
	}

	/**
	 * Like the other day counts, this is stored text and is not derived from medicate_days and
	 * used_medicate_days.
	 */
	public String getOver_medicate_days() {
		return over_medicate_days;
	}

	public void setOver_medicate_days(String over_medicate_days) {
		this.over_medicate_days = over_medicate_days;
	}

}
