package com.quavanex.hairMajordomo.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	@After
	public void forgetPosition() {
		System.clearProperty("location.latitude");
		System.clearProperty("location.longitude");
	}

	@Test
	public void aLocationFixIsKeptWhereThePharmacyScreenReadsIt() {
		System.setProperty("location.latitude", "31.23");
		System.setProperty("location.longitude", "121.47");
		MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
		LocationClient client = application.getLocationClient();
		client.start();
		client.requestLocation();
		SharedPreferences sp = application.getSharedPreferences("loaction_info", Context.MODE_PRIVATE);
		assertEquals("31.23", sp.getString("lat", null));
		assertEquals("121.47", sp.getString("lng", null));
	}
}
