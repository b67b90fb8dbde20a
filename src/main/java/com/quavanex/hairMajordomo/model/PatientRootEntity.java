/*
 * Extends BaseEntity with a single PatientEntity under RESULT, read and replaced through getRESULT
 * and setRESULT.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 用户详情
 */
public class PatientRootEntity extends BaseEntity {

	private PatientEntity RESULT;

	public PatientEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(PatientEntity rESULT) {
		RESULT = rESULT;
	}

}
