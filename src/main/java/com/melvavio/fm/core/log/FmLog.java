package com.melvavio.fm.core.log;

import android.util.Log;

/**
 * The framework's log, written to the Android log under the owning class's name.
 */
public class FmLog {

	private final String tag;

	FmLog(String tag) {
		this.tag = tag;
	}

	public void info(String msg) {
		Log.i(tag, msg);
	}

	public void info(String msg, Throwable t) {
		Log.i(tag, msg, t);
	}

	public void error(Throwable t) {
		Log.e(tag, String.valueOf(t.getMessage()), t);
	}

	public void error(String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
