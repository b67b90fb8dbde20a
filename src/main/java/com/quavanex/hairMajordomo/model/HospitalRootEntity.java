/*
 * Adds a RESULT field holding a HospitalMidEntity to the BaseEntity fields, so a parsed reply
 * carries both levels.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class HospitalRootEntity extends BaseEntity{
	private HospitalMidEntity RESULT;

	public HospitalMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(HospitalMidEntity rESULT) {
		RESULT = rESULT;
	}
	

}
