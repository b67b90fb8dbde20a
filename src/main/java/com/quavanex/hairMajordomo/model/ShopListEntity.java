package com.quavanex.hairMajordomo.model;

/**
 * A shop of an area, for the register form.
 */
public class ShopListEntity {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
