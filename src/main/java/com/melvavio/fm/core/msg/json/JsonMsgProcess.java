/*
 * Formats outgoing messages and parses replies, and reports every failure as FmException 999997,
 * so only that code reaches the caller. A bean is first flattened into a map and then formatted
 * exactly as a map would be.
 */
package com.melvavio.fm.core.msg.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melvavio.fm.core.exception.FmException;
import com.melvavio.fm.core.iface.IMsgProcess;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages as JSON: maps and beans through MapToJsonUtil, replies into beans with Gson.
 */
public class JsonMsgProcess implements IMsgProcess {

	public String msgFormat(Map map) throws FmException {
		try {
			JSONObject json = new JSONObject();
			MapToJsonUtil.formatMap(map, json);
			return json.toString();
		} catch (Exception e) {
			throw new FmException("999997");
		}
	}

	public String msgFormat(Object bean) throws FmException {
		Map map = new HashMap();
		try {
			// Kept in its own try so that reflection failures, including a null bean, become
			// 999997; the map call below already throws FmException.
			BeanToMapUtil.beanToMap(bean, map);
		} catch (Exception e) {
			throw new FmException("999997");
		}
		return msgFormat(map);
	}

	public <T> List<T> msgUnFormat(String message, Class<T> cls) throws FmException {
		List<T> list = new ArrayList<T>();
		try {
			JsonElement json = JsonParser.parseString(message);
			Gson gson = new Gson();
			// An empty array gives an empty list; any other value gives a list of one.
			if (json.isJsonArray()) {
				for (JsonElement element : json.getAsJsonArray()) {
					list.add(gson.fromJson(element, cls));
				}
			} else {
				list.add(gson.fromJson(json, cls));
			}
		} catch (RuntimeException e) {
			throw new FmException("999997");
		}
		return list;
	}
}
