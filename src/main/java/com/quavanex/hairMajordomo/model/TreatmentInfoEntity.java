package com.quavanex.hairMajordomo.model;

/**
 * The treatment tip of one day (ayurvedic_get).
 */
public class TreatmentInfoEntity {

	private String img_url;
	private String hair_status;
	private String comment;

	public String getImg_url() {
		return img_url;
	}

	public String getHair_status() {
		return hair_status;
	}

	public String getComment() {
		return comment;
	}
}
