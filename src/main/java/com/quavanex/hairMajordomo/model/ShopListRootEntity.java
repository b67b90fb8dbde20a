/*
 * Extends BaseEntity with a ShopListMidEntity under RESULT, which gives the list and its page
 * count.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 商品列表根实体
 */
public class ShopListRootEntity extends BaseEntity {

	private ShopListMidEntity RESULT;

	public ShopListMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(ShopListMidEntity rESULT) {
		RESULT = rESULT;
	}

}
