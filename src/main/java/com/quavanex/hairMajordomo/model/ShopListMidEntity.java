/*
 * Holds a ShopListEntity list in data with page_num_total; setData keeps the given list itself, so
 * later edits to that list show through getData.
 */
package com.quavanex.hairMajordomo.model;

import java.util.List;

/**
 * 商品列表中实体
 */
public class ShopListMidEntity {

	private int page_num_total;
	private List<ShopListEntity> data;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total(int page_num_total) {
		this.page_num_total = page_num_total;
	}

	public List<ShopListEntity> getData() {
		return data;
	}

	public void setData(List<ShopListEntity> data) {
		this.data = data;
	}
	
}
