/*
 * Extends BaseEntity with a single UserEntity under RESULT.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class UserInfoRootEntity extends BaseEntity {

	private UserEntity RESULT;

	public UserEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(UserEntity rESULT) {
		RESULT = rESULT;
	}

}
