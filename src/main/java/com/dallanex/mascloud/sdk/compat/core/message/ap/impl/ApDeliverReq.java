/*
 * Plain bean for an uplink message, holding the mobile number, gateway number and content, which
 * are set and read through accessors with no checks. Its type string is the simple class name,
 * which receivers use to tell messages apart.
 */
package com.dallanex.mascloud.sdk.compat.core.message.ap.impl;

import com.dallanex.mascloud.sdk.compat.core.message.Request;

/**
 * 上行请求
 */
public class ApDeliverReq implements Request {

    /**
     * Equals "ApDeliverReq", so renaming the class changes the type string.
     */
    public static final String TYPE = ApDeliverReq.class.getSimpleName();

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 网关号码
     */
    private String destId;

    /**
     * 内容
     */
    private String content;

    @Override
    public String getMsgType() {
        return TYPE;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
