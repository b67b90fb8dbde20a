package com.melvavio.fm.core.iface.abst;

import android.util.Base64;

import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.iface.IEncrypt;

import java.security.Key;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/**
 * An algorithm of the javax.crypto Cipher, its output in Base64.
 */
public abstract class AbsEncrypt implements IEncrypt {

	/** The server's public key, for the algorithm that brings its own key (RSA). */
	public static RSAPublicKey DEFAULT_RSA_PUBLIC_KEY;

	private final String name;
	private final int keyLen;

	protected AbsEncrypt(String name, int keyLen) {
		this.name = name;
		this.keyLen = keyLen;
	}

	/** The Cipher transformation, such as "AES/ECB/PKCS5Padding". */
	protected abstract String transformation();

	/** The key for these bytes (null for the algorithm's own key). */
	protected abstract Key key(byte[] key);

	public String getEncryptName() {
		return name;
	}

	public int getKeyLen() {
		return keyLen;
	}

	public String encrypt(String message) throws FmException {
		return encrypt(message, null);
	}

	public String encrypt(String message, byte[] key) throws FmException {
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(message.getBytes("UTF-8")),
					Base64.NO_WRAP);
		} catch (Exception e) {
			throw new FmException("999997");
		}
	}

	public String decrypt(String message, byte[] key) throws FmException {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(message, Base64.NO_WRAP)),
					"UTF-8");
		} catch (Exception e) {
			throw new FmException("999997");
		}
	}

	private Cipher cipher(int mode, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(transformation());
		cipher.init(mode, key(key));
		return cipher;
	}
}
