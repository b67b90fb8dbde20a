/*
 * Adds a RESULT field holding a DoctorUserListMidEntity to the BaseEntity fields, so the parsed
 * reply carries both the base fields and this list level.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class DoctorUserListRootEntity extends BaseEntity{
	private DoctorUserListMidEntity RESULT;

	public DoctorUserListMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(DoctorUserListMidEntity rESULT) {
		RESULT = rESULT;
	}
	

}
