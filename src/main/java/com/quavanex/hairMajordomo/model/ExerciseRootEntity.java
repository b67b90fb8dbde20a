/*
 * Adds a RESULT field holding an ExerciseMidEntity to the BaseEntity fields, so a parsed reply
 * carries both levels.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class ExerciseRootEntity extends BaseEntity {
	private ExerciseMidEntity RESULT;

	public ExerciseMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(ExerciseMidEntity rESULT) {
		RESULT = rESULT;
	}

}
