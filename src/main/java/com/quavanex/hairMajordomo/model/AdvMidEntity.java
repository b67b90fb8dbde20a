/*
 * Holds a list of AdvEntity items under data with a page_num_total count, forming the middle level
 * below AdvRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

import java.util.List;

public class AdvMidEntity {
	private List<AdvEntity> data;
	private int page_num_total;

	public List<AdvEntity> getData() {
		return data;
	}

	public void setData(List<AdvEntity> data) {
		this.data = data;
	}

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

}
