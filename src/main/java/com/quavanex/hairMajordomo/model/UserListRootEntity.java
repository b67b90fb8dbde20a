/*
 * Extends BaseEntity with a list of UserEntity under RESULT; setRESULT keeps the caller's list,
 * not a copy.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

import java.util.List;

/**
 * 用户列表根实体
 */
public class UserListRootEntity extends BaseEntity {

	private List<UserEntity> RESULT;

	public List<UserEntity> getRESULT() {
		return RESULT;
	}

	public void setRESULT(List<UserEntity> rESULT) {
		RESULT = rESULT;
	}

}
