/*
 * Holds one patient as read-only strings; nothing in the class sets the fields, so they are filled
 * by reflection or Java deserialization, and any left unset read as null.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * A patient in the doctor and sales lists.
 */
public class DoctorUserEntity implements Serializable {

	private String id;
	private String name;
	private String nickname;
	private String sex;
	/**
	 * Kept as text, so a caller must parse it before any arithmetic.
	 */
	private String age;
	private String img_url;
	private String login_date;
	private String start_medicate_date;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSex() {
		return sex;
	}

	public String getAge() {
		return age;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getLogin_date() {
		return login_date;
	}

	public String getStart_medicate_date() {
		return start_medicate_date;
	}
}
