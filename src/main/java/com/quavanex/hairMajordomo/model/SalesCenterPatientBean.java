/*
 * Describes one patient as listed for a sales center: ID, photo, name, age, sex, doctor, phone,
 * last pickup time and days of medicine left. The constructor sets all nine values and setters
 * change them singly. Unlike PatientInfoBean, it does not implement Serializable.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 销售中心患者
 */
public class SalesCenterPatientBean {

	private int patientID;// 患者ID
	private String patientPhotoUrl;// 患者头像
	private String patientName;// 患者姓名
	private int patientAge;// 患者年龄
	private String pateintSex;// 患者性别
	private String doctorName;// 主治医生
	/**
	 * Capitalised field name; its accessors are getTelephone and setTelephone, and the constructor
	 * assigns it without this because the lowercase parameter telephone does not shadow it.
	 */
	private String Telephone;// 联系方式
	private String lastMedicateTime;// 上次领取
	/**
	 * Whole days as an int; no range is enforced, so zero or negative counts are stored as given.
	 */
	private int surplusMedicineDay;// 剩余药量(天)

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

	public int getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(int patientAge) {
		this.patientAge = patientAge;
	}

	public String getPateintSex() {
		return pateintSex;
	}

	public void setPateintSex(String pateintSex) {
		this.pateintSex = pateintSex;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getLastMedicateTime() {
		return lastMedicateTime;
	}

	public void setLastMedicateTime(String lastMedicateTime) {
		this.lastMedicateTime = lastMedicateTime;
	}

	public int getSurplusMedicineDay() {
		return surplusMedicineDay;
	}

	public void setSurplusMedicineDay(int surplusMedicineDay) {
		this.surplusMedicineDay = surplusMedicineDay;
	}

	/**
	 * Nine positional arguments with runs of adjacent Strings (photo and name; sex, doctor, phone
	 * and last time), so the compiler does not catch a swap within a run.
	 */
	public SalesCenterPatientBean(int patientID, String patientPhotoUrl,
			String patientName, int patientAge, String pateintSex,
			String doctorName, String telephone, String lastMedicateTime,
			int surplusMedicineDay) {
		super();
		this.patientID = patientID;
		this.patientPhotoUrl = patientPhotoUrl;
		this.patientName = patientName;
		this.patientAge = patientAge;
		this.pateintSex = pateintSex;
		this.doctorName = doctorName;
		Telephone = telephone;
		this.lastMedicateTime = lastMedicateTime;
		this.surplusMedicineDay = surplusMedicineDay;
	}

}
