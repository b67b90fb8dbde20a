/*
 * Holds one doctor as private fields behind getters; with no setters or constructor, the fields
 * keep their defaults unless a reflection-based mapper or Java deserialization fills them.
 */
package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * A doctor as doctor_login returns it.
 */
public class DoctorEntity implements Serializable {

	/**
	 * An int, so a reply without an id leaves it 0.
	 */
	private int id;
	private String name;
	private String image_url;
	private String rank;
	private String section;
	private String good_at;
	private String work_day;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getRank() {
		return rank;
	}

	public String getSection() {
		return section;
	}

	public String getGood_at() {
		return good_at;
	}

	public String getWork_day() {
		return work_day;
	}
}
