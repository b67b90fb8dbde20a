/*
 * Holds one gift's image URL, name and description as read-only strings; unset fields read as
 * null.
 */
package com.quavanex.hairMajordomo.model;

/**
 * One gift of gift_log_list.
 */
public class GiftEntity {

	private String img_url;
	private String name;
	private String comment;

	public String getImg_url() {
		return img_url;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}
}
