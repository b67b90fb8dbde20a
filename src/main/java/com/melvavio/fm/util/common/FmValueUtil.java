package com.melvavio.fm.util.common;

import android.widget.TextView;

import java.util.List;

/**
 * 值判断工具
 */
public class FmValueUtil {

	/** True for null, empty or blank text. */
	public static boolean isStrEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static boolean isStrNotEmpty(String value) {
		return !isStrEmpty(value);
	}

	public static boolean isListNotEmpty(List<?> list) {
		return list != null && !list.isEmpty();
	}

	/** True when any of the views (EditText included) holds no text. */
	public static boolean hasEmptyView(TextView... views) {
		for (TextView view : views) {
			if (isStrEmpty(view.getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
