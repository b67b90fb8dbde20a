/*
 * Holds one action entry as an id, an icon value and a display name, set together by the
 * constructor and changeable through setters.
 */
package com.quavanex.hairMajordomo.model;

public class ActionBean {

	private int actionID;
	private int actionIcon;
	private String actionName;

	public int getActionID() {
		return actionID;
	}

	public void setActionID(int actionID) {
		this.actionID = actionID;
	}

	public int getActionIcon() {
		return actionIcon;
	}

	public void setActionIcon(int actionIcon) {
		this.actionIcon = actionIcon;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * There is no no-argument constructor, so every instance is built with all three values.
	 */
	public ActionBean(int actionID, int actionIcon, String actionName) {
		super();
		this.actionID = actionID;
		this.actionIcon = actionIcon;
		this.actionName = actionName;
	}
}
