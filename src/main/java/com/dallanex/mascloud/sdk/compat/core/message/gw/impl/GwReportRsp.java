/*
 * Gateway response to a status report, carrying the echoed gateway message ID. Its toString also
 * shows the mobile number from the originating report request when one is attached.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw.impl;

import com.dallanex.mascloud.sdk.compat.core.message.Request;
import com.dallanex.mascloud.sdk.compat.core.message.gw.AbstractGwResponse;
import com.dallanex.mascloud.sdk.compat.core.message.gw.GwResponse;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GwReportRsp extends AbstractGwResponse implements GwResponse {

    public static final String TYPE = GwReportRsp.class.getSimpleName();

    /**
     * 网关消息ID
     */
    private String gwMsgId;

    public GwReportRsp() {
    }

    public GwReportRsp(Request request, boolean success, String code, String msg) {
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
        // The cast requires the attached request to be a GwReportReq or null; any other request
        // type throws ClassCastException here. A null request only leaves the mobile number out of
        // the output.
        GwReportReq req = (GwReportReq) getRequest();
        if (req != null) {
            tsb.append("mobile", req.getMobile());
        }
    }

}
