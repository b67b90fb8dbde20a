package com.quavanex.hairMajordomo.util.alarm;

/**
 * Settings for the Alarm Clock.
 */
public interface AlarmConstants {
	/** Preferences file name.
	 */
	public static final String PREFERENCES = "AlarmClock";
}
