package com.quavanex.hairMajordomo.model;

/**
 * The uploaded avatar of the user centre.
 */
public class PersonalInfoEntity {

	private String file_url;

	public String getFile_url() {
		return file_url;
	}
}
