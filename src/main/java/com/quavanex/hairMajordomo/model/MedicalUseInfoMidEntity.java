/*
 * Wraps a single MedicalUseInfoEntity under data, not a list, with a page_num_total count, below
 * MedicalUseInfoRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

public class MedicalUseInfoMidEntity {
	private MedicalUseInfoEntity data;
	private int page_num_total;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

	public MedicalUseInfoEntity getData() {
		return data;
	}

	public void setData(MedicalUseInfoEntity data) {
		this.data = data;
	}

}
