package com.melvavio.fm.core.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class FmScreenUtil {

	/** That share of the screen's width, in pixels. */
	public static int getScaleWidth(Context context, float scale) {
		return (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
	}
}
