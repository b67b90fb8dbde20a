/*
 * A plain holder for submit: the message may be set as text, a map or a bean, and the files as
 * paths or File objects, matching the String[] and File[] overloads of submitProcess that take
 * msgKey.
 */
package com.melvavio.fm.core.process.bean;

import java.io.File;
import java.util.Map;

/**
 * A form to submit: the message (as text, a map or a bean) under the field msgKey, and the files.
 */
public class FormBean {
	/**
	 * Nothing here picks among the three message fields or checks that only one is set.
	 */
	private String msgKey;
	private String message;
	private Map<String, Object> messageMap;
	private Object messageBean;
	private String[] uploadFilePaths;
	private File[] uploadFiles;

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getMessageMap() {
		return messageMap;
	}

	public void setMessageMap(Map<String, Object> messageMap) {
		this.messageMap = messageMap;
	}

	public Object getMessageBean() {
		return messageBean;
	}

	public void setMessageBean(Object messageBean) {
		this.messageBean = messageBean;
	}

	public String[] getUploadFilePaths() {
		return uploadFilePaths;
	}

	public void setUploadFilePaths(String[] uploadFilePaths) {
		this.uploadFilePaths = uploadFilePaths;
	}

	public File[] getUploadFiles() {
		return uploadFiles;
	}

	public void setUploadFiles(File[] uploadFiles) {
		this.uploadFiles = uploadFiles;
	}
}
