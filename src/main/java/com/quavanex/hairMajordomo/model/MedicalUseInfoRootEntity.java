/*
 * Adds a RESULT field holding a MedicalUseInfoMidEntity to the BaseEntity fields, so a parsed
 * reply carries both levels.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class MedicalUseInfoRootEntity extends BaseEntity {
	private MedicalUseInfoMidEntity RESULT;

	public MedicalUseInfoMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(MedicalUseInfoMidEntity rESULT) {
		RESULT = rESULT;
	}

}
