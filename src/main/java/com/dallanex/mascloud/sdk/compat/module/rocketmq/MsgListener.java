/*
 * Callback that RocketMsgQService calls with each received message it manages to deserialize.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import com.dallanex.mascloud.sdk.compat.core.message.Message;

public interface MsgListener {

	public void msgReceived(Message message);
	
}
