package com.dallanex.mascloud.sdk.compat.core.message;

/**
 * 消息
 */
public interface Message {

    /**
     * 消息类型
     *
     * @return
     */
    public String getMsgType();

}
