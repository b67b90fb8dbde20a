/*
 * Holds one side-menu group: its name, its id, its icon and name-colour resource ids, and the
 * child items shown beneath it.
 */
package com.melvavio.fm.ui.model;

import java.util.ArrayList;
import java.util.List;

public class SideGroupItem{

	private String groupName;// 组名称
	private String groupId;// 组id
	private int groupIconResId;// 父项的图标资源id
	private int groupNameColorResId;// 父项的字体颜色资源id
	/**
	 * Starts empty and is never replaced, so getChildItems returns this same live list, which
	 * callers can change.
	 */
	private List<SideChildItem> childItems = new ArrayList<SideChildItem>();
	
	public int getGroupNameColorResId() {
		return groupNameColorResId;
	}
	public void setGroupNameColorResId(int groupNameColorResId) {
		this.groupNameColorResId = groupNameColorResId;
	}
	public int getGroupIconResId() {
		return groupIconResId;
	}
	public void setGroupIconResId(int groupIconResId) {
		this.groupIconResId = groupIconResId;
	}
	public List<SideChildItem> getChildItems() {
		return childItems;
	}
	/**
	 * Appends rather than replaces: calling it twice keeps both lists' items, and a null argument
	 * throws from addAll.
	 */
	public void setChildItems(List<SideChildItem> childItems) {
		this.childItems.addAll(childItems);
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
}
