/*
 * Adds a RESULT field holding an AlertMidEntity to the BaseEntity fields, forming the outer level
 * of a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class AlertRootEntity extends BaseEntity{
	private AlertMidEntity RESULT;

	public AlertMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(AlertMidEntity rESULT) {
		RESULT = rESULT;
	}
	

}
