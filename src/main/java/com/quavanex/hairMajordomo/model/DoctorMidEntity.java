/*
 * Wraps a single DoctorEntity under data, not a list, alongside a page_num_total count, and sits
 * under DoctorRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

public class DoctorMidEntity {
	private DoctorEntity data;
	private int page_num_total;

	public DoctorEntity getData() {
		return data;
	}

	public void setData(DoctorEntity data) {
		this.data = data;
	}

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

}
