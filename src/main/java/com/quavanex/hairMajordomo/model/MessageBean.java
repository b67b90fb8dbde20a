/*
 * A message row set whole by the constructor and changed by no method afterwards; MessageAdapter
 * reads its four strings to fill a list row.
 */
package com.quavanex.hairMajordomo.model;

/**
 * 一条消息
 */
public class MessageBean {

	private String imageUrl;
	private String title;
	private String content;
	private String time;

	public MessageBean(String imageUrl, String title, String content, String time) {
		this.imageUrl = imageUrl;
		this.title = title;
		this.content = content;
		this.time = time;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
