package com.dallanex.mascloud.sdk.compat.util;

import org.apache.commons.lang.ObjectUtils;

public class MixUtil {

	/**
	 * The class name and identity hash code, as Object.toString would give them.
	 */
	public static String getObjectIdentity(Object o) {
		// Ignores any overridden toString or hashCode, so equal objects still give different
		// strings.
		return ObjectUtils.identityToString(o);
	}

}
