package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, a device-and-service SDK that no registry serves
 * for the JVM. It reports the position in the system properties location.latitude and
 * location.longitude (degrees) to its listeners, and nothing while they are unset.
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Starts locating: the first fix is reported at once, as the SDK reports one after start. */
	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	/** Reports the position at once while started. */
	public void requestLocation() {
		String latitude = System.getProperty("location.latitude");
		String longitude = System.getProperty("location.longitude");
		if (!started || latitude == null || longitude == null) {
			return;
		}
		BDLocation location = new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}
}
