package com.quavanex.hairMajordomo.model;

/**
 * A hospital of an area, for the register form.
 */
public class HospitalEntity {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
