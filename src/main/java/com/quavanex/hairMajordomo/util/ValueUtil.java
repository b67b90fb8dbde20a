package com.quavanex.hairMajordomo.util;

import com.melvavio.fm.util.common.FmValueUtil;

/**
 * 值判断工具
 */
public class ValueUtil {

	/** True for null, empty or blank text, as FmValueUtil judges it. */
	public static boolean isStrEmpty(String value) {
		return FmValueUtil.isStrEmpty(value);
	}
}
