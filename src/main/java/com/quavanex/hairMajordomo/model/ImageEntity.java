package com.quavanex.hairMajordomo.model;

/**
 * Payload of file_upload: the URL the uploaded file is served at.
 */
public class ImageEntity {

	private String file_url;

	public String getFile_url() {
		return file_url;
	}
}
