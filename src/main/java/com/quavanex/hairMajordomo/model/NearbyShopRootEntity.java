/*
 * Extends BaseEntity with a RESULT list of NearbyShopEntity; the setter keeps the caller's list
 * itself, not a copy.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

import java.util.List;

/**
 * 附近商店的根实体
 */
public class NearbyShopRootEntity extends BaseEntity {

	private List<NearbyShopEntity> RESULT;

	public List<NearbyShopEntity> getRESULT() {
		return RESULT;
	}

	public void setRESULT(List<NearbyShopEntity> rESULT) {
		RESULT = rESULT;
	}

}
