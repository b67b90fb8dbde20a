package com.melvavio.fm.core.util;

import android.content.Context;

/**
 * The application context that the core reads its assets from; the program sets it at start.
 */
public class CoreUtil {

	private static Context appContext;

	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}
}
