package com.quavanex.hairMajordomo.model;

import java.io.Serializable;

/**
 * One ad of get_adv: its image, caption, title and the page it opens.
 */
public class AdvEntity implements Serializable {

	private String img_url;
	private String comment;
	private String title;
	private String url;

	public String getImg_url() {
		return img_url;
	}

	public String getComment() {
		return comment;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
