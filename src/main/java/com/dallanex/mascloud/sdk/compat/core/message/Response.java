package com.dallanex.mascloud.sdk.compat.core.message;

/**
 * 响应消息
 */
public interface Response extends Message {

}
