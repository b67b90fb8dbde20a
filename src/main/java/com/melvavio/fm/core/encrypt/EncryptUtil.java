package com.melvavio.fm.core.encrypt;

import com.melvavio.fm.core.iface.IEncrypt;
import com.melvavio.fm.core.iface.abst.AbsEncrypt;
import com.melvavio.fm.core.util.FmUtil;
import com.melvavio.fm.core.util.PropertiesUtil;

import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

/**
 * The algorithms a message may be encrypted with (AES, DESede, DES, keyed by a random salt), and
 * RSA with the server's public key for the salt itself.
 */
public class EncryptUtil {

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, IEncrypt> ENCRYPTS = new HashMap<String, IEncrypt>();

	static {
		add(symmetric("AES", 16));
		add(symmetric("DESede", 24));
		add(symmetric("DES", 8));
		add(new AbsEncrypt("RSA", 0) {
			protected String transformation() {
				return "RSA/ECB/PKCS1Padding";
			}

			protected Key key(byte[] key) {
				return DEFAULT_RSA_PUBLIC_KEY;
			}
		});
	}

	private static void add(IEncrypt encrypt) {
		ENCRYPTS.put(encrypt.getEncryptName(), encrypt);
	}

	private static IEncrypt symmetric(final String name, int keyLen) {
		return new AbsEncrypt(name, keyLen) {
			protected String transformation() {
				return name + "/ECB/PKCS5Padding";
			}

			protected Key key(byte[] key) {
				return new SecretKeySpec(key, name);
			}
		};
	}

	/** The algorithm of that name, or null. */
	public static IEncrypt getEncrypt(String name) {
		return ENCRYPTS.get(name);
	}

	/** One of the algorithms set in encrypt.ariths, picked at random; null when none is set. */
	public static IEncrypt getRandomEncrypt() {
		String names = PropertiesUtil.getSysProValue("encrypt.ariths");
		if (!FmUtil.isNotBlank(names)) {
			return null;
		}
		String[] list = names.split(",");
		return getEncrypt(list[RANDOM.nextInt(list.length)].trim());
	}

	/** That many random bytes; null for a length of 0 or less. */
	public static byte[] getRandomKeyByte(int len) {
		if (len <= 0) {
			return null;
		}
		byte[] bytes = new byte[len];
		RANDOM.nextBytes(bytes);
		return bytes;
	}

	public static void setRSAPublicKey(RSAPublicKey key) {
		AbsEncrypt.DEFAULT_RSA_PUBLIC_KEY = key;
	}
}
