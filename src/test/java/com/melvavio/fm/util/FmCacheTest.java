/*
 * Checks, on a fresh application where the key is absent, that a value put through one FmCache.get
 * call is read back through another and survives FileUtil.clearAllCache.
 */
package com.melvavio.fm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FmCacheTest {

	@Test
	public void keepsAValueAcrossInstancesAndACacheClear() {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(FmCache.get(context).getAsString("IS_FIRST"));
		FmCache.get(context).put("IS_FIRST", "0");
		com.quavanex.hairMajordomo.util.FileUtil.clearAllCache(context);
		assertEquals("0", FmCache.get(context).getAsString("IS_FIRST"));
	}
}
