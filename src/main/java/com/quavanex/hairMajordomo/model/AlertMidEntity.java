/*
 * Holds a list of AlertEntity items, taken from the model.model package, under data with a
 * page_num_total count, below AlertRootEntity's RESULT.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.model.AlertEntity;

import java.util.List;

public class AlertMidEntity {
	private List<AlertEntity> data;
	private int page_num_total;;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

	public List<AlertEntity> getData() {
		return data;
	}

	public void setData(List<AlertEntity> data) {
		this.data = data;
	}

}
