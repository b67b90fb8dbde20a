/*
 * One board message set whole by the constructor; only content and date have getters, which are
 * what QuestionMessageListViewAdapter shows, while the ids, name and icon stay private.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 一条留言
 */
public class QuesionMessageBean {

	private int messageID;
	private int userID;
	private String content;
	private String date;
	private String userName;
	private String userIcon;

	public QuesionMessageBean(int messageID, int userID, String content, String date, String userName, String userIcon) {
		this.messageID = messageID;
		this.userID = userID;
		this.content = content;
		this.date = date;
		this.userName = userName;
		this.userIcon = userIcon;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}
}
