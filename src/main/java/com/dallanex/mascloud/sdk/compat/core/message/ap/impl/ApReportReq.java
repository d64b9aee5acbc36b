/*
 * Plain bean for a status report, holding the message id, mobile number and status (such as
 * "DELIVRD"), stored as given. getMsgType returns the simple class name, so the type string
 * follows any rename of the class.
 */
package com.dallanex.mascloud.sdk.compat.core.message.ap.impl;

import com.dallanex.mascloud.sdk.compat.core.message.Request;

/**
 * 状态报告请求
 */
public class ApReportReq implements Request {

    /**
     * Computed once at class load; equals "ApReportReq".
     */
    public static final String TYPE = ApReportReq.class.getSimpleName();

    /**
     * 消息ID
     */
    private String msgId;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 状态
     */
    private String status;

    @Override
    public String getMsgType() {
        return TYPE;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
