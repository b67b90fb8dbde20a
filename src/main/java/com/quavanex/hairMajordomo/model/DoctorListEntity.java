package com.quavanex.hairMajordomo.model;

/**
 * A doctor of a hospital, for the register form.
 */
public class DoctorListEntity {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
