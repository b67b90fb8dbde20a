/*
 * Carries one gift's image URL, name and introduction text, set together by the constructor or
 * changed one at a time through setters, on top of whatever BaseEntity holds.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 我的礼品
 */
public class MyPresentBean extends BaseEntity {

	private String imageUrl;
	private String presentName;
	private String presentIntroduce;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPresentName() {
		return presentName;
	}

	public void setPresentName(String presentName) {
		this.presentName = presentName;
	}

	public String getPresentIntroduce() {
		return presentIntroduce;
	}

	public void setPresentIntroduce(String presentIntroduce) {
		this.presentIntroduce = presentIntroduce;
	}

	/**
	 * Assigns the three values as given, with no checks, so any of them may be null.
	 */
	public MyPresentBean(String imageUrl, String presentName,
			String presentIntroduce) {
		super();
		this.imageUrl = imageUrl;
		this.presentName = presentName;
		this.presentIntroduce = presentIntroduce;
	}

}
