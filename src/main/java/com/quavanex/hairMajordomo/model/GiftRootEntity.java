/*
 * Adds a RESULT field holding a GiftMidEntity to the BaseEntity fields, forming the outer level of
 * a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class GiftRootEntity extends BaseEntity{
	private GiftMidEntity RESULT;

	public GiftMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(GiftMidEntity rESULT) {
		RESULT = rESULT;
	}

}
