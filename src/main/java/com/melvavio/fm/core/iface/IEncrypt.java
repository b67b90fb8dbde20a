package com.melvavio.fm.core.iface;

import com.melvavio.fm.core.exception.FmException;

/**
 * An encryption algorithm: text in, Base64 text out.
 */
public interface IEncrypt {

	String getEncryptName();

	/** The length in bytes of the key it takes; 0 when it brings its own key. */
	int getKeyLen();

	/** Encrypts with the algorithm's own key. */
	String encrypt(String message) throws FmException;

	String encrypt(String message, byte[] key) throws FmException;

	String decrypt(String message, byte[] key) throws FmException;
}
