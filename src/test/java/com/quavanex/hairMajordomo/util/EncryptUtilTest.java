package com.quavanex.hairMajordomo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptUtilTest {

	@Test
	public void md5IsLowerCaseHexOfAllThirtyTwoDigits() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtil.encryptMD5("123456"));
		// its digest begins with a zero digit, which must not be dropped
		assertEquals("0cc175b9c0f1b6a831c399e269772661", EncryptUtil.encryptMD5("a"));
	}
}
