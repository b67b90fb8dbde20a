/*
 * Holds one notice's picture, title, date, short text and detail link as read-only strings filled
 * by reflection or deserialization; the date stays an unparsed string.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * One activity notice of get_news_list.
 */
public class ExerciseEntity implements Serializable {

	private String img_url;
	private String title;
	private String registration_date;
	private String pre_comment;
	private String detail_url;

	public String getImg_url() {
		return img_url;
	}

	public String getTitle() {
		return title;
	}

	public String getRegistration_date() {
		return registration_date;
	}

	public String getPre_comment() {
		return pre_comment;
	}

	public String getDetail_url() {
		return detail_url;
	}
}
