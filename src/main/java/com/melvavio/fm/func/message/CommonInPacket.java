package com.melvavio.fm.func.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * An incoming reply: its JSON text mapped onto a bean with Gson.
 */
public class CommonInPacket<T> {

	private final String json;

	public CommonInPacket(String json) {
		this.json = json;
	}

	/** The reply as an instance of clazz; null when it is empty or does not parse as one. */
	@SuppressWarnings("unchecked")
	public T parseData(Class<?> clazz) {
		try {
			return (T) new Gson().fromJson(json, clazz);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
