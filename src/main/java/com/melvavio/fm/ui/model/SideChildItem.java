package com.melvavio.fm.ui.model;

/**
 * A child row of a SideGroupItem in the side menu.
 */
public class SideChildItem {
	private String childName;// 子项名称
	private String childId;// 子项id

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}
}
