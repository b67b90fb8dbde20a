/*
 * Copies each instance field's value, null included, into map under the field's name, walking from
 * the bean's class up to just below Object.
 */
package com.melvavio.fm.core.msg.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * A bean's fields as map entries, its superclasses' included.
 */
public class BeanToMapUtil {

	public static void beanToMap(Object bean, Map map) throws Exception {
		for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
					field.setAccessible(true);
					// Subclass fields go in first, so a superclass field with the same name
					// overwrites them.
					map.put(field.getName(), field.get(bean));
				}
			}
		}
	}
}
