/*
 * Tests MarsMsgUtil on content decoding, long-message header parsing, number prefix stripping and
 * sign copying. The third argument of the content methods acts as the udhi flag: 0 for plain text,
 * 1 when a long-message header comes before the text, and other values give a hex dump.
 */
package com.dallanex.mascloud.sdk.compat.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.junit.Test;

public class MarsMsgUtilTest {

	private static final int UCS2 = 8;
	/**
	 * UCS2 bytes of "你好\n" built through MsgFormat, reused as the text in every header test.
	 */
	private static final byte[] TEXT = MsgFormat.ucs2Format.getContent("你好\n");
	private static final byte[] L6 = { 0x05, 0x00, 0x03, 0x2a, 0x03, 0x02 };
	private static final byte[] L7 = { 0x06, 0x08, 0x04, 0x01, 0x02, 0x03, 0x01 };

	@Test
	public void plainMessage() {
		assertEquals("你好\n", MarsMsgUtil.getBillContent(TEXT, UCS2, 0));
		assertEquals("你好\n", MarsMsgUtil.getPrintableContent(TEXT, UCS2, 0));
		assertEquals("你好\n", MarsMsgUtil.getStringContent(TEXT, UCS2, 0));
		assertEquals(-1, MarsMsgUtil.getLongSMSSeq(TEXT, 0));
	}

	@Test
	public void longMessageWithSixByteHeader() {
		byte[] c = ArrayUtils.addAll(L6, TEXT);
		// With a header, getBillContent puts a part label before the text and drops the trailing
		// newline, while getStringContent keeps the newline.
		assertEquals("(2/3)你好", MarsMsgUtil.getBillContent(c, UCS2, 1));
		assertEquals("05 00 03 2a 03 02 你好", MarsMsgUtil.getPrintableContent(c, UCS2, 1));
		assertEquals("你好\n", MarsMsgUtil.getStringContent(c, UCS2, 1));
		assertEquals(42, MarsMsgUtil.getLongSMSSeq(c, 1));
	}

	@Test
	public void longMessageWithSevenByteHeader() {
		byte[] c = ArrayUtils.addAll(L7, TEXT);
		assertEquals("(1/3)你好", MarsMsgUtil.getBillContent(c, UCS2, 1));
		// The seven-byte header gives its own label and sequence, so both header lengths are
		// parsed.
		assertEquals("06 08 04 01 02 03 01 你好", MarsMsgUtil.getPrintableContent(c, UCS2, 1));
		assertEquals("你好\n", MarsMsgUtil.getStringContent(c, UCS2, 1));
		assertEquals(258, MarsMsgUtil.getLongSMSSeq(c, 1));
	}

	@Test
	public void unknownHeaderOrUdhiGivesHexDump() {
		byte[] c = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08 };
		// An unknown eight-byte header makes getBillContent fall back to a hex dump and
		// getStringContent to an empty string; a header with no text gives sequence -1.
		assertEquals("01 02 03 04 05 06 07 08 ", MarsMsgUtil.getBillContent(c, UCS2, 1));
		assertEquals("05 00 03 2a 03 02 ", MarsMsgUtil.getPrintableContent(L6, UCS2, 2));
		assertEquals("", MarsMsgUtil.getStringContent(c, UCS2, 1));
		assertEquals(-1, MarsMsgUtil.getLongSMSSeq(L6, 1));
	}

	@Test
	public void stripsOne86Prefix() {
		List<String> numbers = new ArrayList<String>(Arrays.asList("+8613800000000", "008613800000000",
				"8613800000000", "13800000000", "+86868600000", null));
		// Strips one leading +86, 0086 or 86 in place; a later 86 stays and null entries are kept.
		MarsMsgUtil.transferNoPrefixMassMobileNumber(numbers);
		assertEquals(Arrays.asList("13800000000", "13800000000", "13800000000", "13800000000", "868600000", null),
				numbers);
	}

	@Test
	public void copySignBeforeAndAfter() {
		byte[] content = { 1, 2 };
		byte[] sign = { 9 };
		// true puts the sign before the content, false after it.
		assertArrayEquals(new byte[] { 9, 1, 2 }, MarsMsgUtil.copySign(content, sign, true));
		assertArrayEquals(new byte[] { 1, 2, 9 }, MarsMsgUtil.copySign(content, sign, false));
	}

	@Test
	public void formats() throws Exception {
		// Coding 0x55 maps to the GBK format, and coding 4 bills content as bracketed 0x-prefixed
		// bytes.
		assertEquals(MsgFormat.gbkFormat, MsgFormat.parse(0x55));
		assertEquals("中文", MarsMsgUtil.getStringContent("中文".getBytes("GBK"), 0x55, 0));
		assertEquals("[0x01 0xff ]", MarsMsgUtil.getBillContent(new byte[] { 1, (byte) 0xff }, 4, 0));
	}

}
