package com.quavanex.hairMajordomo.app;

import android.app.Application;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * The application: the login state and the location client, whose fixes are kept in the
 * SharedPreferences "loaction_info" as the strings "lat" and "lng".
 */
public class MainApplication extends Application {

	/** The logged-in patient's phone number; null while nobody is logged in. */
	public static String mUserPhoneNum;

	private LocationClient mLocationClient;

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				getSharedPreferences("loaction_info", Context.MODE_PRIVATE).edit()
						.putString("lat", String.valueOf(location.getLatitude()))
						.putString("lng", String.valueOf(location.getLongitude())).commit();
			}
		});
	}

	public LocationClient getLocationClient() {
		return mLocationClient;
	}
}
