/*
 * Static wrappers that convert objects to and from JSON text with fastjson's JSON class.
 */
package com.dallanex.mascloud.sdk.compat.util;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

	public static String toJsonString(Object o) {
		return JSON.toJSONString(o);
	}

	public static <T> T fromJsonString(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

}
