/*
 * Collects request parameters as strings through chained put calls, each of which returns this
 * same builder.
 */
package com.quavanex.hairMajordomo.core;

import java.util.HashMap;
import java.util.Map;

public class MapParams {

	private Map<String, String> map = new HashMap<String, String>();

	public MapParams put(String key, Object value) {
		if (value instanceof Integer) {
			map.put(key, String.valueOf(value));
		} else if (value instanceof String) {
			map.put(key, (String) value);
		} else if (value instanceof Float) {
			map.put(key, String.valueOf(value));
		} else {
			// Only Integer, String and Float are accepted; a null value also ends here, because
			// instanceof is false for null.
			throw new RuntimeException("argument is increct");
		}
		return this;
	}

	public Map<String, String> toMap() {
		return map;
	}

}
