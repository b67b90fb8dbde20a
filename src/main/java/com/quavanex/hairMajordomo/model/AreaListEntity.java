package com.quavanex.hairMajordomo.model;

import java.util.List;

/**
 * Payload of get_area_list: the area names.
 */
public class AreaListEntity {

	private List<String> data;

	public List<String> getData() {
		return data;
	}
}
