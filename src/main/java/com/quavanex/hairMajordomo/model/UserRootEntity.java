/*
 * Extends BaseEntity with a UserMidEntity under RESULT, which carries the user data and the page
 * count.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 用户根实体
 */
public class UserRootEntity extends BaseEntity {

	private UserMidEntity RESULT;

	public UserMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(UserMidEntity rESULT) {
		RESULT = rESULT;
	}

}
