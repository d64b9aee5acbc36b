/*
 * Encodes a Message as a frame: a 4-byte big-endian length, the UTF-8 class name, another 4-byte
 * length, then the UTF-8 JSON. Decoding reads the same frame, maps the stored name onto one of two
 * request classes and returns null on any failure.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import com.dallanex.mascloud.sdk.compat.core.message.Message;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApDeliverReq;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApReportReq;
import com.dallanex.mascloud.sdk.compat.util.CharsetUtil;
import com.dallanex.mascloud.sdk.compat.util.JsonUtil;

import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDKMsgSerializer implements MsgSerializer {
	private static final Logger logger = LoggerFactory.getLogger(SDKMsgSerializer.class);

	public byte[] serialize(Message msg) {
		byte[] json = CharsetUtil.getBytesUtf8(JsonUtil.toJsonString(msg));
		byte[] clazz = CharsetUtil.getBytesUtf8(msg.getClass().getName());
		// Example: a 20-byte class name and 100 bytes of JSON give 4 + 20 + 4 + 100 = 128 bytes.
		int length = 4 + clazz.length + 4 + json.length;

		ByteBuffer b = ByteBuffer.allocate(length);
		b.putInt(clazz.length);
		b.put(clazz);
		b.putInt(json.length);
		b.put(json);

		return b.array();
	}

	public Message deserialize(byte[] data) {
		String clazzName;
		ByteBuffer b = ByteBuffer.wrap(data);
		try {
			// Eight bytes or fewer cannot hold both length fields plus any content, so the result
			// is null.
			if(data.length <= 8) return null;
			int len = b.getInt();
			byte[] clazz = new byte[len];
			b.get(clazz);
			len = b.getInt();
			byte[] json = new byte[len];
			b.get(json);
			clazzName = CharsetUtil.newStringUtf8(clazz);
			// Only the name's suffix is checked, so any package's ApReportReq maps to the local
			// class.
			if (clazzName.endsWith("ApReportReq")) {
				clazzName = ApReportReq.class.getName();
			} else {
				// 其余类型一律按上行请求反序列化
				clazzName = ApDeliverReq.class.getName();
			}
			String jsonText = CharsetUtil.newStringUtf8(json);
			return (Message) JsonUtil.fromJsonString(jsonText, Class.forName(clazzName));
		} catch (Throwable t) {
			logger.error("deserialize msg error", t);
			return null;
		}
	}

	public static void main(String[] args) {
	}

}
