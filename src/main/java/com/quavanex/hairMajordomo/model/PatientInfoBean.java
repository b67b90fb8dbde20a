/*
 * Bundles one patient's profile: ID, photo, name, sex, age, first medication time, medication
 * cycle, last visit and signature. It implements Serializable, and every field is a primitive or a
 * String, so nothing extra is needed to serialize it. All values are set at once by the
 * nine-argument constructor and can be changed singly through setters.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * 患者资料
 */
public class PatientInfoBean implements Serializable {
	
	private int patientID;// 患者ID
	private String patientPhotoUrl;// 患者头像
	private String patientName;// 患者姓名
	private String patientSex;// 患者性别
	/**
	 * A plain int, so an unknown age cannot be null and is stored as whatever the caller passed, 0
	 * included.
	 */
	private int patientAge;// 患者年龄
	/**
	 * Kept as a String; this class does no date parsing or format checking.
	 */
	private String patientFirstMedicateTime;// 第一次用药时间
	/**
	 * Also a String, so whatever unit the caller uses travels inside the text.
	 */
	private String patientMedicateCycle;// 用药周期
	private String patientLastDiagnosis;// 上次就诊
	private String patientPersonalSignature;// 个性签名
	
	public int getPatientID() {
		return patientID;
	}
	public void setPatientID(int patientID) {
		this.patientID = patientID;
	}
	public String getPatientPhotoUrl() {
		return patientPhotoUrl;
	}
	public void setPatientPhotoUrl(String patientPhotoUrl) {
		this.patientPhotoUrl = patientPhotoUrl;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public String getPatientSex() {
		return patientSex;
	}
	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}
	public int getPatientAge() {
		return patientAge;
	}
	public void setPatientAge(int patientAge) {
		this.patientAge = patientAge;
	}
	public String getPatientMedicateCycle() {
		return patientMedicateCycle;
	}
	public void setPatientMedicateCycle(String patientMedicateCycle) {
		this.patientMedicateCycle = patientMedicateCycle;
	}
	public String getPatientLastDiagnosis() {
		return patientLastDiagnosis;
	}
	public void setPatientLastDiagnosis(String patientLastDiagnosis) {
		this.patientLastDiagnosis = patientLastDiagnosis;
	}
	public String getPatientFirstMedicateTime() {
		return patientFirstMedicateTime;
	}
	public void setPatientFirstMedicateTime(String patientFirstMedicateTime) {
		this.patientFirstMedicateTime = patientFirstMedicateTime;
	}
	public String getPatientPersonalSignature() {
		return patientPersonalSignature;
	}
	public void setPatientPersonalSignature(String patientPersonalSignature) {
		this.patientPersonalSignature = patientPersonalSignature;
	}
	/**
	 * Takes nine arguments in field order; seven are Strings, so they are matched only by position
	 * and a swap of, say, name and sex still compiles.
	 */
	public PatientInfoBean(int patientID, String patientPhotoUrl,
			String patientName, String patientSex, int patientAge,
			String patientFirstMedicateTime, String patientMedicateCycle,
			String patientLastDiagnosis, String patientPersonalSignature) {
		super();
		this.patientID = patientID;
		this.patientPhotoUrl = patientPhotoUrl;
		this.patientName = patientName;
		this.patientSex = patientSex;
		this.patientAge = patientAge;
		this.patientFirstMedicateTime = patientFirstMedicateTime;
		this.patientMedicateCycle = patientMedicateCycle;
		this.patientLastDiagnosis = patientLastDiagnosis;
		this.patientPersonalSignature = patientPersonalSignature;
	}
}
