package com.quavanex.hairMajordomo.util;

/**
 * 值判断工具
 */
public class ValueUtil {

	/** True for null, empty or blank text. */
	public static boolean isStrEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
}
