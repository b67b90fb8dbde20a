/*
 * Checks that MapParams turns int and string values into strings in toMap, and that it rejects a
 * null value with a RuntimeException at put time.
 */
package com.quavanex.hairMajordomo.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MapParamsTest {

	@Test
	public void keepsIntegersAndStringsAsText() {
		// The int 2 comes back as "2"; a digit string stays exactly as given.
		MapParams params = new MapParams().put("page_num", 2).put("login", "13800000000");
		assertEquals("2", params.toMap().get("page_num"));
		assertEquals("13800000000", params.toMap().get("login"));
	}

	@Test(expected = RuntimeException.class)
	public void refusesANullValue() {
		new MapParams().put("user_id", null);
	}
}
