/*
 * Wraps a single ImageEntity under data, not a list, with a page_num_total count, below
 * ImageRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

public class ImageMidEntity {
	private ImageEntity data;
	private int page_num_total;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

	public ImageEntity getData() {
		return data;
	}

	public void setData(ImageEntity data) {
		this.data = data;
	}

}
