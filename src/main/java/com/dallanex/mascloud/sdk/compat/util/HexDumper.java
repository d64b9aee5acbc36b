package com.dallanex.mascloud.sdk.compat.util;

public class HexDumper {

	/**
	 * Each byte as two hex digits and a space, for example "05 00 03 ".
	 */
	public static String getHexdump(byte[] bytes) {
		// Three characters per byte, so the builder never grows; an empty array gives an empty
		// string.
		StringBuilder sb = new StringBuilder(bytes.length * 3);
		for (byte b : bytes) {
			sb.append(String.format("%02x ", b));
		}
		return sb.toString();
	}

}
