/*
 * Adds gateway ID and gateway request ID accessors to a message; both gateway requests and gateway
 * responses extend it.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw;

import com.dallanex.mascloud.sdk.compat.core.message.Message;

public interface GwMessage extends Message {

    /**
     * 网关ID
     *
     * @return
     */
    public String getGwId();

    public void setGwId(String gwId);

    /**
     * 网关请求ID
     *
     * @return
     */
    public String getGwReqId();

    public void setGwReqId(String gwReqId);

}
