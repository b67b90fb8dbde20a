package com.melvavio.fm.core.util;

/**
 * Bytes as hexadecimal text.
 */
public class HexUtil {

	/** Two lower-case hex digits a byte, in order. */
	public static String convert(byte[] bytes) {
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}
}
