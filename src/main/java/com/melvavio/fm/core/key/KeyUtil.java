package com.melvavio.fm.core.key;

import android.util.Base64;

import com.melvavio.fm.core.exception.FmException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads an RSA key from a stream.
 */
public class KeyUtil {

	public enum KeyType {
		Public, Private
	}

	/**
	 * @param der true for the key's DER bytes, false for PEM text (Base64 between the BEGIN and
	 *            END lines)
	 */
	public static Key readKey(InputStream in, KeyType type, boolean der) throws FmException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			byte[] bytes = out.toByteArray();
			if (!der) {
				String pem = new String(bytes, "US-ASCII").replaceAll("-----[A-Z ]+-----", "");
				bytes = Base64.decode(pem, Base64.DEFAULT);
			}
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return type == KeyType.Public ? factory.generatePublic(new X509EncodedKeySpec(bytes))
					: factory.generatePrivate(new PKCS8EncodedKeySpec(bytes));
		} catch (Exception e) {
			throw new FmException("999997");
		}
	}
}
