/*
 * Keeps the signed-in user's profile in static fields, so one copy is shared across the whole
 * process and no instance is needed. saveUserInfo copies every field from a UserEntity, and clear
 * blanks part of them. Until the first save the Strings are null and push_flg is false.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 用户实体
 */
public class User  {

	/**
	 * 用户ID
	 */
	public static String id;
	/**
	 * UUID
	 */
	public static String device_id;
	/**
	 * 账号
	 */
	public static String login;
	/**
	 * 昵称
	 */
	public static String nickname;
	/**
	 * 姓名
	 */
	public static String name;
	/**
	 * 年龄
	 */
	public static String age;
	/**
	 * 性别
	 */
	public static String sex;
	/**
	 * 生日
	 */
	public static String birthday;
	/**
	 * 邮箱
	 */
	public static String mail;
	/**
	 * 地区
	 */
	public static String area;
	/**
	 * 住所
	 */
	public static String address;
	/**
	 * 所在医院
	 */
	public static String hospital;
	/**
	 * 用药开始日
	 */
	public static String start_medicate_date;
	/**
	 * 用药天数
	 */
	public static String medicate_days;
	/**
	 * 患者头像
	 */
	public static String img_url;
	/**
	 * 药房ID
	 */
	public static String shop_id;
	/**
	 * OS
	 */
	public static String os;
	/**
	 * USER AGENT
	 */
	public static String user_agent;
	/**
	 * 推送消息
	 */
	public static boolean push_flg;
	/**
	 * 状态
	 */
	public static String status;
	/**
	 * 登录令牌
	 */
	public static String access_token;
	/**
	 * 登录日期
	 */
	public static String login_date;
	/**
	 * 注册日期
	 */
	public static String registration_date;
	/**
	 * 医生ID
	 */
	public static String doctor_id;
	/**
	 * 邀请码
	 */
	public static String invitation_code;
	/**
	 * 距上次诊疗时间
	 */
	public static String last_visit_days;
	/**
	 * 医生名字
	 */
	public static String doctor_name;
	/**
	 * 药房
	 */
	public static String shop_name;

	/**
	 * Copies all 28 fields from the given entity, overwriting earlier values even with nulls the
	 * entity returns; a null userEntity throws NullPointerException at the first getter.
	 */
	public static void saveUserInfo(UserEntity userEntity) {

		login_date = userEntity.getLogin_date();
		login = userEntity.getLogin();
		sex = userEntity.getSex();
		birthday = userEntity.getBirthday();
		name = userEntity.getName();
		nickname = userEntity.getNickname();
		device_id = userEntity.getDevice_id();
		access_token = userEntity.getAccess_token();
		os = userEntity.getOs();
		area = userEntity.getArea();
		address = userEntity.getAddress();
		hospital = userEntity.getHospital();
		doctor_id = userEntity.getDoctor_id();
		start_medicate_date = userEntity.getStart_medicate_date();
		shop_id = userEntity.getShop_id();
		status = userEntity.getStatus();
		mail = userEntity.getMail();
		invitation_code = userEntity.getInvitation_code();
		user_agent = userEntity.getUser_agent();
		// The only boolean field; it is read through isPush_flg and is left untouched by clear.
		push_flg = userEntity.isPush_flg();
		img_url = userEntity.getImg_url();
		doctor_name = userEntity.getDoctor_name();
		shop_name = userEntity.getShop_name();
		age = userEntity.getAge();
		last_visit_days = userEntity.getLast_visit_days();
		medicate_days = userEntity.getMedicate_days();
		id = userEntity.getId();
		registration_date = userEntity.getRegistration_date();
	}

	/**
	 * Sets 14 fields to the empty string, not null, so later null checks on them pass; the other
	 * 14, among them access_token, device_id, doctor_id and push_flg, keep their last values until
	 * saveUserInfo runs again.
	 */
	public static void clear() {
		login_date = "";
		login = "";
		sex = "";
		birthday = "";
		name = "";
		area = "";
		hospital = "";
		start_medicate_date = "";
		img_url = "";
		doctor_name = "";
		shop_name = "";
		last_visit_days = "";
		medicate_days = "";
		id = "";
	}

}
