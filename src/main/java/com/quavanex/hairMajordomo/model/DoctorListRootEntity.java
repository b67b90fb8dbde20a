/*
 * Adds a RESULT field holding a DoctorListMidEntity to the BaseEntity fields, forming the outer
 * level of a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class DoctorListRootEntity extends BaseEntity{
	private DoctorListMidEntity RESULT;

	public DoctorListMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(DoctorListMidEntity rESULT) {
		RESULT = rESULT;
	}
	

}
