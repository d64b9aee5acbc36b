/*
 * Converts between strings and bytes, either with UTF-8 fixed or with a charset the caller names.
 * None of these methods declares a checked exception, because each passes a Charset object rather
 * than a name.
 */
package com.dallanex.mascloud.sdk.compat.util;

import java.nio.charset.Charset;

public class CharsetUtil {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static byte[] getBytesUtf8(String s) {
		return s.getBytes(UTF_8);
	}

	public static String newStringUtf8(byte[] bytes) {
		return new String(bytes, UTF_8);
	}

	/**
	 * An unknown charset name throws UnsupportedCharsetException.
	 */
	public static String newString(byte[] bytes, String charsetName) {
		return new String(bytes, Charset.forName(charsetName));
	}

	public static byte[] getBytesUnchecked(String s, String charsetName) {
		return s.getBytes(Charset.forName(charsetName));
	}

}
