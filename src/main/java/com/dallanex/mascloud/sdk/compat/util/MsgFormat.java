/*
 * Maps SMS format codes to the charset used to encode and decode their content. parse falls back
 * to GBK for unknown codes, and toReadableString decodes text formats but shows card and binary
 * content as a bracketed list of hex bytes.
 */
package com.dallanex.mascloud.sdk.compat.util;

public enum MsgFormat {
	asciiFormat((byte) 0x00, "ISO-8859-1"), cardFormat((byte) 0x03, "UTF-8"), binFormat(
			(byte) 0x04, "UTF-8"), ucs2Format((byte) 0x08, "UTF-16BE"), gbkFormat(
			(byte) 0x0f, "GBK"), flashFormat((byte) 0x18, "UTF-16BE");
	private byte fmt;
	private String charset;

	private MsgFormat(byte fmt, String charset) {
		this.fmt = fmt;
		this.charset = charset;
	}

	public byte getFmt() {
		return fmt;
	}

	public String getCharset() {
		return charset;
	}

	/**
	 * 如果找不到相应的MsgFormat(fmt参数错误时)，将返回默认值<code>gbk</code>
	 */
	public static MsgFormat parse(int fmt) {
		for (MsgFormat format : values()) {
			// The byte codes are all positive, so an int code compares directly: parse(8) gives
			// ucs2Format with UTF-16BE, and parse(99) falls through to gbkFormat.
			if (format.fmt == fmt) {
				return format;
			}
		}
		return MsgFormat.gbkFormat;
	}

	public static String getCharset(int fmt) {
		return MsgFormat.parse(fmt).charset;
	}

	public String getContent(byte[] msgContent) {
		return CharsetUtil.newString(msgContent, charset);
	}

	public byte[] getContent(String msgContent) {
		return CharsetUtil.getBytesUnchecked(msgContent, charset);
	}
	
	public String toReadableString(byte[] bytes) {
	    // cardFormat and binFormat take the hex branch: bytes 0x01, 0xAB give "[0x01 0xab ]", with
	    // a space after each byte.
	    if (this == asciiFormat || this == ucs2Format || this == flashFormat || this == gbkFormat) {
	        return getContent(bytes);
	    } else {
            StringBuilder sb = new StringBuilder(256);
            sb.append("[");
            for(int i = 0; i < bytes.length; i++) {
                sb.append(String.format("0x%02x ", bytes[i]));
            }
            sb.append("]");
            return sb.toString();
	    }
	}
}
