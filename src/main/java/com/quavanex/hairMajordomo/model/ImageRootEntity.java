/*
 * Adds a RESULT field holding an ImageMidEntity to the BaseEntity fields, forming the outer level
 * of a parsed reply.
 */
package com.quavanex.hairMajordomo.model;

import com.quavanex.hairMajordomo.model.base.BaseEntity;

public class ImageRootEntity extends BaseEntity{
	private ImageMidEntity RESULT;

	public ImageMidEntity getRESULT() {
		return RESULT;
	}

	public void setRESULT(ImageMidEntity rESULT) {
		RESULT = rESULT;
	}

}
