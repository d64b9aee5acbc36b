/*
 * Gateway status report request for one message. It holds the gateway message ID, mobile number,
 * gateway number, delivery flag, status text, times and area. newResponse0 builds its reply as a
 * GwReportRsp that echoes the gateway message ID. toString0 supplies the report fields, which the
 * base toString prints between the gateway IDs and the dup flag.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw.impl;

import com.dallanex.mascloud.sdk.compat.core.message.AbstractResponse;
import com.dallanex.mascloud.sdk.compat.core.message.gw.AbstractGwRequest;
import com.dallanex.mascloud.sdk.compat.core.message.gw.GwRequest;

import org.apache.commons.lang.builder.ToStringBuilder;

public class GwReportReq extends AbstractGwRequest implements GwRequest {

    /**
     * The simple class name "GwReportReq", which getMsgType returns as this message's type.
     */
    public static final String TYPE = GwReportReq.class.getSimpleName();

    /**
     * 网关消息ID
     */
    private String gwMsgId;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 网关号码
     */
    private String destId;

    /**
     * 是否成功送达
     */
    private boolean deliverd;

    /**
     * 状态
     */
    private String status;

    /**
     * 时间
     */
    private String submitTime;

    /**
     * 完成时间
     */
    private String doneTime;

    /**
     * 时间
     */
    private long rptTime;

    /**
     * 区域
     */
    private String area;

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

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isDeliverd() {
        return deliverd;
    }

    public void setDeliverd(boolean deliverd) {
        this.deliverd = deliverd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getDoneTime() {
        return doneTime;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    public long getRptTime() {
        return rptTime;
    }

    public void setRptTime(long rptTime) {
        this.rptTime = rptTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    protected AbstractResponse newResponse0(boolean success, String rspcod, String rspmsg) {
        // This request is passed in as the response's request. GwReportRsp.toString0 later casts
        // getRequest() back to GwReportReq to print the mobile number.
        GwReportRsp rsp = new GwReportRsp(this, success, rspcod, rspmsg);
        // Only the gateway message ID is copied here; this method leaves gwId and gwReqId unset on
        // the response.
        rsp.setGwMsgId(gwMsgId);
        return rsp;
    }

    @Override
    public void toString0(ToStringBuilder tsb) {
        tsb.append("gwMsgId", gwMsgId);
        tsb.append("mobile", mobile);
        tsb.append("destId", destId);
        tsb.append("deliverd", deliverd);
        // A delivered report prints the fixed status DELIVRD, whatever the status field holds. For
        // example, deliverd=true with status "X" prints DELIVRD, while deliverd=false prints "X".
        tsb.append("status", deliverd ? "DELIVRD" : status);
        tsb.append("submitTime", submitTime);
        tsb.append("doneTime", doneTime);
    }

}
