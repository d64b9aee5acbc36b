/*
 * Gateway response to a deliver message. It carries a gateway message ID on top of the base
 * gateway IDs, and toString0 prints that ID between the gateway IDs and the success flag.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw.impl;

import com.dallanex.mascloud.sdk.compat.core.message.Request;
import com.dallanex.mascloud.sdk.compat.core.message.gw.AbstractGwResponse;
import com.dallanex.mascloud.sdk.compat.core.message.gw.GwResponse;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GwDeliverRsp extends AbstractGwResponse implements GwResponse {

    /**
     * The simple class name "GwDeliverRsp", which getMsgType returns as this message's type.
     */
    public static final String TYPE = GwDeliverRsp.class.getSimpleName();

    /**
     * 网关消息ID
     */
    private String gwMsgId;

    public GwDeliverRsp() {
    }

    public GwDeliverRsp(Request request, boolean success, String code, String msg) {
        super(request, success, code, msg);
    }

    @Override
    public String getMsgType() {
        return TYPE;
    }

    public String getGwMsgId() {
        return gwMsgId;
    }

    public void setGwMsgId(String gwMsgId) {
        this.gwMsgId = gwMsgId;
    }

    @Override
    protected void toString0(ToStringBuilder tsb) {
        tsb.append("gwMsgId", gwMsgId);
    }

}
