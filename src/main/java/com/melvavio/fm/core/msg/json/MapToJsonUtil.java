/*
 * Converts a Map with String keys, recursively, into an org.json JSONObject that the caller
 * supplies and that is filled in place. formatMap and formatCollection call each other: nested
 * maps become JSON objects, and collections and arrays become JSON arrays. The two private helpers
 * place everything else. formatFieldObject writes to an object key and formatFieldArray appends to
 * an array, with the same type rules. Objects outside java.lang are first flattened by
 * BeanToMapUtil.beanToMap and then converted as maps, so bean graphs nest too.
 */
package com.melvavio.fm.core.msg.json;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map转JSON对象格式转换工具类
 * <ul>
 * <li>Map中键类型必须为String,因为JSON对象键中要求为String
 * <li>为null的值转为"""
 * <li>boolean类型值转为boolean,Boolean类型值转为boolean
 * <li>int类型值转为int,Integer类型值转为int
 * <li>long类型值转为long,Long类型值转为long
 * <li>float类型值转为float,Float类型值转为float
 * <li>double类型值转为double,Double类型值转为double
 * <li>数组类型值转为JSON数组
 * </ul>
 */
public class MapToJsonUtil {

	/**
	 * Map转JSON对象
	 * 
	 * @param map
	 *            Map值
	 * @param jsonObject
	 *            JSON对象
	 */
	public static void formatMap(Map map, JSONObject jsonObject)
			throws Exception {
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			// A key that is not a String throws ClassCastException here, and the target object is
			// left with only the entries converted before it.
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			// Map is tested before Collection, so a value that is both is written as a JSON
			// object.
			if (value instanceof Map) {// value为Map类型
				Map innerMap = (Map) value;
				// The child object is fully filled before being put, so the key never points at a
				// half-converted value unless an exception escapes.
				JSONObject innerJsonObject = new JSONObject();
				formatMap(innerMap, innerJsonObject);
				jsonObject.put(key, innerJsonObject);
			} else if (value instanceof Collection) {// value为Collection类型
				Collection innerCollection = (Collection) value;
				JSONArray jsonArray = new JSONArray();
				formatCollection(innerCollection, jsonArray);
				jsonObject.put(key, jsonArray);
			} else if (value != null && value.getClass().isArray()) {// value为数组
				// The array elements (boxed, for a primitive array) are copied into a list so that
				// arrays take the same path as collections. Nested maps, collections and arrays
				// inside them are converted recursively.
				List tmpList = new ArrayList();
				// For example, key "a" holding new int[]{1, 2} ends up as "a":[1,2] in the target.
				for (int i = 0; i < Array.getLength(value); i++) {
					tmpList.add(Array.get(value, i));
				}
				JSONArray jsonArray = new JSONArray();
				formatCollection(tmpList, jsonArray);
				jsonObject.put(key, jsonArray);
			} else {// value为其他类型
				formatFieldObject(key, value, jsonObject);
			}
		}
	}

	/**
	 * Collection转JSON数组
	 * 
	 * @param innerCollection
	 *            Collection值
	 * @param jsonArray
	 *            JSON数组
	 */
	public static void formatCollection(final Collection innerCollection,
			final JSONArray jsonArray) throws Exception {
		// Elements are appended in iterator order, so a List keeps its order while a HashSet gives
		// no fixed order.
		Iterator it = innerCollection.iterator();
		while (it.hasNext()) {
			Object object = it.next();
			if (object instanceof Map) {// object为Map类型
				Map collMap = (Map) object;
				JSONObject innerJsonObject = new JSONObject();
				formatMap(collMap, innerJsonObject);
				jsonArray.put(innerJsonObject);
			} else if (object instanceof Collection) {// object为Collection类型
				Collection innerColl = (Collection) object;
				JSONArray innerJsonArray = new JSONArray();
				formatCollection(innerColl, innerJsonArray);
				jsonArray.put(innerJsonArray);
			} else if (object != null && object.getClass().isArray()) {// object为数组
				// Arrays take the same path as in formatMap, but the resulting array is appended
				// instead of put under a key.
				List tmpList = new ArrayList();
				for (int i = 0; i < Array.getLength(object); i++) {
					tmpList.add(Array.get(object, i));
				}
				JSONArray innerJsonArray = new JSONArray();
				formatCollection(tmpList, innerJsonArray);
				jsonArray.put(innerJsonArray);
			} else {// object为其他类型
				formatFieldArray(object, jsonArray);
			}
		}
	}

	/**
	 * 值参数转JSON数组元素值(Boolean,Integer,Long,Double,JSONObject)
	 * 
	 * @param object
	 *            值参数
	 * @param jsonArray
	 *            JSON数组
	 */
	private static void formatFieldArray(Object object, JSONArray jsonArray)
			throws Exception {
		// A null element becomes an empty string, so the JSON array keeps the same length as the
		// source collection.
		if (object == null)
			jsonArray.put("");
		else if (object instanceof Boolean)
			jsonArray.put(((Boolean) object).booleanValue());
		else if (object instanceof Integer)
			jsonArray.put(((Integer) object).intValue());
		else if (object instanceof Long)
			jsonArray.put(((Long) object).longValue());
		else if (object instanceof Double)
			jsonArray.put(((Double) object).doubleValue());
		else if (object instanceof String)
			jsonArray.put(object.toString());
		else if (object instanceof BigDecimal) {
			// BigDecimal is written as plain-notation text, not as a number, e.g. 1E+3 becomes
			// "1000", which keeps every digit of the value.
			BigDecimal bd = (BigDecimal) object;
			jsonArray.put(bd.toPlainString());
		} else {
			// Any other type whose class name starts with "java.lang." (compared
			// case-insensitively) is appended unchanged, e.g. Float, Short or Character.
			boolean isLang = object.getClass().isPrimitive()
					|| object.getClass().getName().toLowerCase().startsWith(
							"java.lang.");
			if (isLang)
				jsonArray.put(object);
			else {// 不是Java基本或包装类
				// Any other object is treated as a bean: whatever entries beanToMap puts into
				// innerMap are converted like a map and appended as a JSON object.
				Map innerMap = new HashMap();
				BeanToMapUtil.beanToMap(object, innerMap);
				JSONObject innerJsonObject = new JSONObject();
				formatMap(innerMap, innerJsonObject);
				jsonArray.put(innerJsonObject);
			}
		}
	}

	/**
	 * 域参数转JSON对象域值(Boolean,Integer,Long,Double,JSONObject)
	 * 
	 * @param key
	 *            键参数
	 * @param object
	 *            域参数
	 * @param jsonObject
	 *            JSON对象
	 */
	private static void formatFieldObject(String key, Object object,
			JSONObject jsonObject) throws Exception {
		// A null field is stored as an empty string, so the key is still present in the output.
		if (object == null)
			jsonObject.put(key, "");
		else if (object instanceof Boolean)
			jsonObject.put(key, ((Boolean) object).booleanValue());
		else if (object instanceof Integer)
			jsonObject.put(key, ((Integer) object).intValue());
		else if (object instanceof Long)
			jsonObject.put(key, ((Long) object).longValue());
		else if (object instanceof Double)
			jsonObject.put(key, ((Double) object).doubleValue());
		else if (object instanceof String)
			jsonObject.put(key, object.toString());
		else if (object instanceof BigDecimal) {
			// Same plain-notation text as in formatFieldArray, e.g. 1E+3 is stored as "1000".
			BigDecimal bd = (BigDecimal) object;
			jsonObject.put(key, bd.toPlainString());
		} else {
			boolean isLang = object.getClass().isPrimitive()
					|| object.getClass().getName().toLowerCase().startsWith(
							"java.lang.");
			if (isLang)
				jsonObject.put(key, object);
			else {//不是Java基本或包装类
				// Non-java.lang values become a nested object built from the entries beanToMap
				// yields, and their own values are converted recursively.
				Map innerMap = new HashMap();
				BeanToMapUtil.beanToMap(object, innerMap);
				JSONObject innerJsonObject = new JSONObject();
				formatMap(innerMap, innerJsonObject);
				jsonObject.put(key, innerJsonObject);
			}
		}
	}
}
