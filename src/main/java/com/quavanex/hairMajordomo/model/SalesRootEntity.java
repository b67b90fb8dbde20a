/*
 * Extends BaseEntity with a SalesMidEntity under RESULT, which in turn carries the data and the
 * page count.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 商品根实体
 */
public class SalesRootEntity extends BaseEntity {

	private SalesMidEntity RESULT;

	public SalesMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(SalesMidEntity rESULT) {
		RESULT = rESULT;
	}

}
