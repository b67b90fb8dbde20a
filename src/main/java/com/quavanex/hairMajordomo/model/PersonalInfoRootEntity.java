/*
 * Extends BaseEntity with one PersonalInfoEntity under RESULT; the field is package-private, so
 * code in this package can also reach it directly.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 用户信息根实体
 */
public class PersonalInfoRootEntity extends BaseEntity {

	PersonalInfoEntity RESULT;

	public PersonalInfoEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(PersonalInfoEntity rESULT) {
		RESULT = rESULT;
	}

}
