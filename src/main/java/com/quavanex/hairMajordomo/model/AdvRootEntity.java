/*
 * Adds a RESULT field holding an AdvMidEntity to the BaseEntity fields, forming the outer level of
 * a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class AdvRootEntity extends BaseEntity {
	private AdvMidEntity RESULT;

	public AdvMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(AdvMidEntity rESULT) {
		RESULT = rESULT;
	}

}
