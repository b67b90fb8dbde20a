package com.quavanex.hairMajordomo.util.alarm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while a fired alarm starts its service and screen.
 */
class AlarmAlertWakeLock {

	/** Long enough for the alert to start; the lock then lets go by itself. */
	private static final long TIMEOUT = 30 * 1000;

	static void acquireCpuWakeLock(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "alarm:AlarmAlert")
				.acquire(TIMEOUT);
	}
}
