/*
 * Pairs one UserEntity under data with a page_num_total count; both are plain fields set
 * independently through setters.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 用户返回接口
 */
public class UserMidEntity {
	private int page_num_total;
	private UserEntity data;

	public int getPage_num_total() {
		return page_num_total;
	}

	public void setPage_num_total( int page_num_total ) {
		this.page_num_total = page_num_total;
	}

	public UserEntity getData() {
		return data;
	}

	public void setData( UserEntity data ) {
		this.data = data;
	}

}
