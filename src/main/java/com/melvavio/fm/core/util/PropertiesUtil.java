package com.melvavio.fm.core.util;

/**
 * The core's settings, read from the system properties: encrypt.rsa.public.key (the asset that
 * holds the RSA public key, PEM) and encrypt.ariths (the algorithms a message may be encrypted
 * with, comma-separated: AES, DESede, DES; none sends messages plain).
 */
public class PropertiesUtil {

	/** The value, or null when it is not set. */
	public static String getSysProValue(String key) {
		return System.getProperty(key);
	}
}
