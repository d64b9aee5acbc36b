/*
 * Helpers for SMS content that may begin with a long-message header, which udhi 1 signals. Two
 * header shapes are told apart by their first three bytes: a 6-byte one with a one-byte reference
 * and a 7-byte one with a two-byte reference, each ending in part count and sequence. The content
 * methods strip the header and decode the rest through MsgFormat, and fall back to a hex dump when
 * nothing matches. Also strips a leading +, 0 or 00 and 86 from mobile numbers, and joins a
 * signature to content.
 */
package com.dallanex.mascloud.sdk.compat.util;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class MarsMsgUtil {
	/**
	 * The first three bytes of the 6-byte header; the CODE2 constants below identify the 7-byte
	 * one.
	 */
	public final static byte LONG_SM_CODE_HEAD_0 = 0x05;
	public final static byte LONG_SM_CODE_HEAD_1 = 0x00;
	public final static byte LONG_SM_CODE_HEAD_2 = 0x03;
	public final static byte LONG_SM_CODE2_HEAD_0 = 0x06;
	public final static byte LONG_SM_CODE2_HEAD_1 = 0x08;
	public final static byte LONG_SM_CODE2_HEAD_2 = 0x04;

	/* for long sms. */
	/* 05,00,03,ms_id(1),cnt(1),seq(1). */
	public final static int L6_MSG_CNT_INDEX = 4;
	/**
	 * In the 6-byte layout, bytes 0-2 identify the header, byte 3 is the reference, byte 4 the
	 * count and byte 5 the sequence.
	 */
	public final static int L6_MSG_SEQ_INDEX = 5;
	/* 06,08,04,ms_id(2),cnt(1),seq(1). */
	public final static int L7_MSG_CNT_INDEX = 5;
	/**
	 * In the 7-byte layout the reference spans bytes 3-4, so count and sequence move to 5 and 6.
	 */
	public final static int L7_MSG_SEQ_INDEX = 6;

	/**
	 * With udhi 1 the header becomes a "(seq/cnt)" prefix and line breaks are removed, e.g. 05 00
	 * 03 07 02 01 followed by text gives "(1/2)text".
	 */
	public static String getBillContent(byte[] contents, int msgfmt, int udhi) {
		if (udhi == 0) {// 本身为短信时
			return MsgFormat.parse(msgfmt).toReadableString(contents);
		}else if(udhi == 1) {// 本身为长短信时
			if (isSMSTypeL6(contents)) {
				return getLmsHead(contents) + 
						MsgFormat.parse(msgfmt).toReadableString(
								ArrayUtils.subarray(contents, 6, contents.length)).replaceAll("\n|\r", "");
			} else if (isSMSTypeL7(contents)) {
				return getLmsHead(contents) + 
						MsgFormat.parse(msgfmt).toReadableString(
								ArrayUtils.subarray(contents, 7, contents.length)).replaceAll("\n|\r", "");
			} else {//既不是6字节头，也不是7字节头
				return HexDumper.getHexdump(contents);
			}
		}else {// 既不是短信，也不是长短信时
			return HexDumper.getHexdump(contents);
		}
	}
	/**
	 * Same branching as getBillContent, but the prefix is a hex dump of the raw header bytes
	 * instead of "(seq/cnt)".
	 */
	public static String getPrintableContent(byte[] contents, int msgfmt, int udhi) {
		if (udhi == 0) {// 本身为短信时
			return MsgFormat.parse(msgfmt).toReadableString(contents);
		}else if(udhi == 1) {// 本身为长短信时
			if (isSMSTypeL6(contents)) {
				return HexDumper.getHexdump(ArrayUtils.subarray(contents, 0, 6)) + 
						MsgFormat.parse(msgfmt).toReadableString(
								ArrayUtils.subarray(contents, 6, contents.length)).replaceAll("\n|\r", "");
			} else if (isSMSTypeL7(contents)) {
				return HexDumper.getHexdump(ArrayUtils.subarray(contents, 0, 7)) + 
						MsgFormat.parse(msgfmt).toReadableString(
								ArrayUtils.subarray(contents, 7, contents.length)).replaceAll("\n|\r", "");
			} else {//既不是6字节头，也不是7字节头
				return HexDumper.getHexdump(contents);
			}
		}else {// 既不是短信，也不是长短信时
			return HexDumper.getHexdump(contents);
		}
	}

	/**
	 * Unlike the two methods above there is no hex fallback: any udhi other than 0 or 1, or udhi 1
	 * without a known header, yields an empty string.
	 */
	public static String getStringContent(byte[] contents, int msgfmt, int udhi) {
		if (udhi == 0) {
			return MsgFormat.parse(msgfmt).getContent(contents);
		}else if(udhi == 1){
			if (isSMSTypeL6(contents)) {
				return MsgFormat.parse(msgfmt).getContent(
						ArrayUtils.subarray(contents, 6, contents.length));
			} else if (isSMSTypeL7(contents)) {
				return MsgFormat.parse(msgfmt).getContent(
						ArrayUtils.subarray(contents, 7, contents.length));
			}
		}
		return "";
	}

	public static boolean isLongSMS(byte[] content, int udhi) {
		return udhi == 1 && (isSMSTypeL6(content) || isSMSTypeL7(content));
	}

	public static boolean isContentLongSMS(byte[] content) {
		return isSMSTypeL6(content) || isSMSTypeL7(content);
	}

	/**
	 * Length must exceed 6, so an array that is only a header with no text after it does not
	 * match.
	 */
	public static boolean isSMSTypeL6(byte[] content) {
		return content != null && content.length > 6
				&& content[0] == LONG_SM_CODE_HEAD_0
				&& content[1] == LONG_SM_CODE_HEAD_1
				&& content[2] == LONG_SM_CODE_HEAD_2;
	}

	public static boolean isSMSTypeL7(byte[] content) {
		return content != null && content.length > 7
				&& content[0] == LONG_SM_CODE2_HEAD_0
				&& content[1] == LONG_SM_CODE2_HEAD_1
				&& content[2] == LONG_SM_CODE2_HEAD_2;
	}

	/**
	 * Returns 1 for content without a header, and because the result is a byte, counts above 127
	 * come back negative.
	 */
	public static byte getMsgCnt(byte[] content) {
		if (isContentLongSMS(content)) {
			if (isSMSTypeL6(content)) {
				return content[L6_MSG_CNT_INDEX];
			}
			return content[L7_MSG_CNT_INDEX];
		}
		return 1;
	}

	public static byte getMsgSeq(byte[] content) {
		if (isContentLongSMS(content)) {
			if (isSMSTypeL6(content)) {
				return content[L6_MSG_SEQ_INDEX];
			}
			return content[L7_MSG_SEQ_INDEX];
		}
		return 1;
	}

	/**
	 * Example: a 7-byte header with bytes 3 and 4 equal to 0x01 and 0x02 gives (1 << 8) | 2 = 258;
	 * the result is -1 when udhi is not 1 or no header matches.
	 */
	public static int getLongSMSSeq(byte[] contents, int udhi) {
		if(udhi == 1) {// 为长短信时
			if (isSMSTypeL6(contents)) {
				return contents[3] & 0xff;
			} else if (isSMSTypeL7(contents)) {
				return (contents[3] & 0xff) << 8 | (contents[4] & 0xff);
			}
		}
		return -1;
	}

	/**
	 * Example: sequence 2 of 3 gives "(2/3)".
	 */
	public static String getLmsHead(byte[] contents) {
		return "(" + getMsgSeq(contents) + "/" + getMsgCnt(contents) + ")";
	}
	
	public static String getNoPrefixMobileNumber(String number) {
		// Anchored at the start, so "+86123" and "0086123" both become "123"; null is returned
		// unchanged.
		return number == null ? number : number.replaceFirst("^\\+?0{0,2}86", "");
	}
	
	/**
	 * Rewrites the list in place, so the list must support set.
	 */
	public static void transferNoPrefixMassMobileNumber(List<String> numbers) {
		if(numbers != null) {
			for(int i = 0; i < numbers.size(); i++) {
				numbers.set(i, getNoPrefixMobileNumber(numbers.get(i)));
			}
		}
	}

	/**
	 * ahead true puts the sign before the content; false appends it after.
	 */
	public static byte[] copySign(byte[] content, byte[] sign, boolean ahead) {
		return ahead ? ArrayUtils.addAll(sign, content) : ArrayUtils.addAll(
				content, sign);
	}

	public static void main(String[] args) {
		String s = "aaaa\rbbbb\nccc";
		System.out.println(s);
		System.out.println(s.replaceAll("\n|\r", ""));
	}

}
