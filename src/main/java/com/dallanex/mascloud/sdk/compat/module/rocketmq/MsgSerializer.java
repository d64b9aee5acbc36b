/*
 * Turns a Message into bytes and back; RocketMsgQService uses it for message bodies.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import com.dallanex.mascloud.sdk.compat.core.message.Message;

public interface MsgSerializer {

	public byte[] serialize(Message msg);
	
	public Message deserialize(byte[] data);
}
