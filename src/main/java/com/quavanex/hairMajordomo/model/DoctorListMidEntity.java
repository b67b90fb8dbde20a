/*
 * Holds a list of DoctorListEntity items under data with a page_num_total count, forming the
 * middle level below DoctorListRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

import java.util.List;

public class DoctorListMidEntity {
	private List<DoctorListEntity> data;
	private int page_num_total;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

	public List<DoctorListEntity> getData() {
		return data;
	}

	public void setData(List<DoctorListEntity> data) {
		this.data = data;
	}

}
