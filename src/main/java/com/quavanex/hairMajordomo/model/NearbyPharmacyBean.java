/*
 * Describes one nearby pharmacy by ID, icon, plain name, name with address, address, phone and
 * distance, and implements Serializable so instances can go through Java serialization.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * 附近药房
 */
public class NearbyPharmacyBean implements Serializable {

	private int pharmacyID;// 药房ID
	private String pharmacyIcon;// 药房图标
	private String pharmacyName;// 药房名字
	/**
	 * Kept apart from pharmacyName and pharmacyAddress; nothing here builds it from them, so it
	 * holds whatever the caller supplies.
	 */
	private String pharmacyNameWithAddress;// 带地址的药房名字
	private String pharmacyAddress;// 药房地址
	private String pharmacyTelephone;// 药房电话
	/**
	 * Stored as the double it is given; this class does no unit conversion or rounding.
	 */
	private double pharmacyDistance;// 药房距离

	public int getPharmacyID() {
		return pharmacyID;
	}

	public void setPharmacyID(int pharmacyID) {
		this.pharmacyID = pharmacyID;
	}

	public String getPharmacyIcon() {
		return pharmacyIcon;
	}

	public void setPharmacyIcon(String pharmacyIcon) {
		this.pharmacyIcon = pharmacyIcon;
	}

	public String getPharmacyName() {
		return pharmacyName;
	}

	public void setPharmacyName(String pharmacyName) {
		this.pharmacyName = pharmacyName;
	}

	public String getPharmacyAddress() {
		return pharmacyAddress;
	}

	public void setPharmacyAddress(String pharmacyAddress) {
		this.pharmacyAddress = pharmacyAddress;
	}

	public String getPharmacyTelephone() {
		return pharmacyTelephone;
	}

	public void setPharmacyTelephone(String pharmacyTelephone) {
		this.pharmacyTelephone = pharmacyTelephone;
	}

	public double getPharmacyDistance() {
		return pharmacyDistance;
	}

	public void setPharmacyDistance(double pharmacyDistance) {
		this.pharmacyDistance = pharmacyDistance;
	}

	public String getPharmacyNameWithAddress() {
		return pharmacyNameWithAddress;
	}

	public void setPharmacyNameWithAddress(String pharmacyNameWithAddress) {
		this.pharmacyNameWithAddress = pharmacyNameWithAddress;
	}

	/**
	 * Four adjacent parameters are Strings, so order matters: name, then name with address (stored
	 * in pharmacyNameWithAddress from the parameter pharmacyWithAddress), then address, then
	 * telephone; swapping two still compiles.
	 */
	public NearbyPharmacyBean(int pharmacyID, String pharmacyIcon,
			String pharmacyName, String pharmacyWithAddress,
			String pharmacyAddress, String pharmacyTelephone,
			double pharmacyDistance) {
		super();
		this.pharmacyID = pharmacyID;
		this.pharmacyIcon = pharmacyIcon;
		this.pharmacyName = pharmacyName;
		this.pharmacyNameWithAddress = pharmacyWithAddress;
		this.pharmacyAddress = pharmacyAddress;
		this.pharmacyTelephone = pharmacyTelephone;
		this.pharmacyDistance = pharmacyDistance;
	}

}
