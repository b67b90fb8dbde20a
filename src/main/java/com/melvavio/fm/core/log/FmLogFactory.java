package com.melvavio.fm.core.log;

/**
 * Makes the log of a class.
 */
public class FmLogFactory {

	public static FmLog getFmLog(Class<?> cls) {
		return new FmLog(cls.getSimpleName());
	}
}
