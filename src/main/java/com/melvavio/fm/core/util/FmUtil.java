package com.melvavio.fm.core.util;

/**
 * Checks on values.
 */
public class FmUtil {

	/** True when the text holds something other than white space. */
	public static boolean isNotBlank(String text) {
		return text != null && text.trim().length() > 0;
	}
}
