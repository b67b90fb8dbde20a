package com.quavanex.hairMajordomo.model.model;

import java.io.Serializable;

/**
 * One medication clock (user_clock_get): id, type and set_time (HH:mm).
 */
public class AlertEntity implements Serializable {

	private String id;
	private String type;
	private String set_time;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getSet_time() {
		return set_time;
	}
}
