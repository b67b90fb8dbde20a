package com.melvavio.fm.util.text;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNotEmpty(String value) {
		return value != null && value.length() > 0;
	}

	/** The text with the suffix after it; a null suffix adds nothing. */
	public static String addSuffix(String text, String suffix) {
		return isNotEmpty(suffix) ? text + suffix : text;
	}
}
