package com.melvavio.fm.util.regex;

/**
 * One input to check: validateType selects the rule in RegexUtil, and emptyErrorTip, when set,
 * replaces the default message on any failure, not only on empty content.
 */
public class RegexModel {
	/** 验证类型 */
	private int validateType;
	
	/** 内容 */
	private String content;
	
	/** 空错误提示语 */
	private String emptyErrorTip;
	
	/**
	 * Leaves validateType at 0 and content null.
	 */
	public RegexModel() { }
	
	/**
	 * 构造函数
	 * 
	 * @param validateType 验证类型
	 * @param content 内容
	 */
	public RegexModel(int validateType, String content) {
		this.validateType = validateType;
		this.content = content;
	}
	
	public RegexModel(int validateType, String content, String emptyErrorTip) {
		this.validateType = validateType;
		this.content = content;
		this.emptyErrorTip = emptyErrorTip;
	}

	/**
	 * 获取validateType
	 * 
	 * @return the validateType
	 */
	public int getValidateType() {
		return validateType;
	}

	/**
	 * 设置validateType
	 * 
	 * @param validateType the validateType to set
	 */
	public void setValidateType(int validateType) {
		this.validateType = validateType;
	}

	/**
	 * 获取content
	 * 
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 设置content
	 * 
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 获取emptyErrorTip
	 * @return the emptyErrorTip
	 */
	public String getEmptyErrorTip() {
		return emptyErrorTip;
	}

	/**
	 * 设置emptyErrorTip
	 * @param emptyErrorTip the emptyErrorTip to set
	 */
	public void setEmptyErrorTip(String emptyErrorTip) {
		this.emptyErrorTip = emptyErrorTip;
	}
}
