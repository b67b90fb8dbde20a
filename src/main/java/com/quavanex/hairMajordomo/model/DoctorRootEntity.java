/*
 * Adds a RESULT field holding a DoctorMidEntity to the BaseEntity fields, forming the outer level
 * of a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class DoctorRootEntity extends BaseEntity{
	private DoctorMidEntity RESULT;

	public DoctorMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(DoctorMidEntity rESULT) {
		RESULT = rESULT;
	}
	

}
