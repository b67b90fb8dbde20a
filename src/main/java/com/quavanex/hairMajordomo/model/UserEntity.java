/*
 * Holds the whole user profile as private fields behind getters and no setters, so a
 * reflection-based mapper fills it from the reply. Nearly every value, numeric ones included, is a
 * string; push_flg is the only boolean.
 */
package com.quavanex.hairMajordomo.model;

/**
 * The user as user_login and user_info_get return it.
 */
public class UserEntity {

	private String id;
	private String device_id;
	private String login;
	private String nickname;
	private String name;
	/**
	 * Age as text; parse it before comparing or counting.
	 */
	private String age;
	private String sex;
	private String birthday;
	private String mail;
	private String area;
	private String address;
	private String hospital;
	/**
	 * The start date and the day count arrive separately, and nothing here derives one from the
	 * other.
	 */
	private String start_medicate_date;
	private String medicate_days;
	private String img_url;
	private String shop_id;
	private String os;
	private String user_agent;
	/**
	 * A primitive, so a reply without this key leaves it false.
	 */
	private boolean push_flg;
	private String status;
	private String access_token;
	private String login_date;
	private String registration_date;
	/**
	 * doctor_id and shop_id are string ids, matching DoctorListEntity and ShopListEntity rather
	 * than the int id of DoctorEntity.
	 */
	private String doctor_id;
	private String invitation_code;
	/**
	 * A count kept as text; convert it before any arithmetic.
	 */
	private String last_visit_days;
	private String doctor_name;
	private String shop_name;

	public String getId() {
		return id;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getLogin() {
		return login;
	}

	public String getNickname() {
		return nickname;
	}

	public String getName() {
		return name;
	}

	public String getAge() {
		return age;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getMail() {
		return mail;
	}

	public String getArea() {
		return area;
	}

	public String getAddress() {
		return address;
	}

	public String getHospital() {
		return hospital;
	}

	public String getStart_medicate_date() {
		return start_medicate_date;
	}

	public String getMedicate_days() {
		return medicate_days;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getShop_id() {
		return shop_id;
	}

	public String getOs() {
		return os;
	}

	public String getUser_agent() {
		return user_agent;
	}

	public boolean isPush_flg() {
		return push_flg;
	}

	public String getStatus() {
		return status;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getLogin_date() {
		return login_date;
	}

	public String getRegistration_date() {
		return registration_date;
	}

	public String getDoctor_id() {
		return doctor_id;
	}

	public String getInvitation_code() {
		return invitation_code;
	}

	public String getLast_visit_days() {
		return last_visit_days;
	}

	public String getDoctor_name() {
		return doctor_name;
	}

	public String getShop_name() {
		return shop_name;
	}
}
