/*
 * Maps each key to a file of the same name under an FmCache folder, written in full on each put.
 * Strings are stored as UTF-8 bytes and read back by getAsString, while other values are stored as
 * Java-serialized bytes. I/O errors are printed rather than thrown, and a failed read returns
 * null.
 */
package com.melvavio.fm.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Persistent key/value store: one file per key in the app's files folder, so it outlives the
 * process and a cache clear.
 */
public class FmCache {

	private final File dir;

	private FmCache(File dir) {
		this.dir = dir;
		// The folder is created on every get, so the first write finds it in place.
		dir.mkdirs();
	}

	public static FmCache get(Context context) {
		return new FmCache(new File(context.getFilesDir(), "FmCache"));
	}

	public void put(String key, String value) {
		try {
			write(key, value.getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void put(String key, Serializable value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			write(key, bytes.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The string stored under key, or null. */
	public String getAsString(String key) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			try {
				int read = 0;
				// A single read may return fewer bytes than asked for, so the loop repeats until
				// the whole file length is in data.
				while (read < data.length) {
					read += in.read(data, read, data.length - read);
				}
			} finally {
				in.close();
			}
			return new String(data, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void write(String key, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(dir, key));
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
