/*
 * Pairs a single TreatmentInfoEntity under data with a page_num_total count, each set
 * independently through setters with no checks.
 */
package com.quavanex.hairMajordomo.model;

public class TreatmentInfoMidEntity {
	private TreatmentInfoEntity data;
	private int page_num_total;

	public TreatmentInfoEntity getData() {
		return data;
	}

	public void setData(TreatmentInfoEntity data) {
		this.data = data;
	}

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

}
