/*
 * Extends BaseEntity with a list of SmsCodeEntity; here the field and accessors use the name
 * rESULT, as in getrESULT, not RESULT.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

import java.util.List;

/**
 * 短信返回接口
 */
public class SmsCodeRootEntity extends BaseEntity {

	private List<SmsCodeEntity> rESULT;

	public List<SmsCodeEntity> getrESULT() {
		return rESULT;
	}

	public void setrESULT(List<SmsCodeEntity> rESULT) {
		this.rESULT = rESULT;
	}

}
