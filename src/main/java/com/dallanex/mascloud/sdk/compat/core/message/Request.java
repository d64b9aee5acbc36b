package com.dallanex.mascloud.sdk.compat.core.message;

/**
 * 请求消息
 */
public interface Request extends Message {

}
