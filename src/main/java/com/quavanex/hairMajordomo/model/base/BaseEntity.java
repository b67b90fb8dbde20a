package com.quavanex.hairMajordomo.model.base;

/**
 * Every reply carries code (0 is success) and msg.
 */
public class BaseEntity {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
