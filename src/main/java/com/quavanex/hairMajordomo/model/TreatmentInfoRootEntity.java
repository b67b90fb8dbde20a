/*
 * Extends BaseEntity with a TreatmentInfoMidEntity under RESULT, which holds the data and the page
 * count.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 诊疗信息根实体
 */
public class TreatmentInfoRootEntity extends BaseEntity {

	private TreatmentInfoMidEntity RESULT;

	public TreatmentInfoMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(TreatmentInfoMidEntity rESULT) {
		RESULT = rESULT;
	}

}
