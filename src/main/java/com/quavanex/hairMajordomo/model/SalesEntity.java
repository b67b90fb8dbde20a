package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * A sales person as sales_login returns them.
 */
public class SalesEntity implements Serializable {

	private int id;
	private String name;
	private String area;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getArea() {
		return area;
	}
}
