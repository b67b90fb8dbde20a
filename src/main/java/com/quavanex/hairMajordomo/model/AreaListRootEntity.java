package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

/**
 * 地区列表返回根实体类
 * 
 */
public class AreaListRootEntity  extends BaseEntity{
	/**
	 * Payload of the reply; the base fields such as code and message come from BaseEntity.
	 */
	private AreaListEntity RESULT;

	public AreaListEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(AreaListEntity rESULT) {
		RESULT = rESULT;
	}
	

}
