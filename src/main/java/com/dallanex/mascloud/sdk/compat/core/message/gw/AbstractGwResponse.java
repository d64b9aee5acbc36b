/*
 * Base for gateway responses, holding the gateway ID and gateway request ID that the matching
 * request copies in. toString prints these IDs, then subclass fields through toString0, then the
 * success flag, and the response code only on failure.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw;

import com.dallanex.mascloud.sdk.compat.core.message.AbstractResponse;
import com.dallanex.mascloud.sdk.compat.core.message.Request;
import com.dallanex.mascloud.sdk.compat.util.SDKToStringStyle;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class AbstractGwResponse extends AbstractResponse implements GwResponse {

    /**
     * 网关请求ID
     */
    private String gwReqId;
    /**
     * 网关ID
     */
    private String gwId;

    public AbstractGwResponse() {
    }

    public AbstractGwResponse(Request request, boolean success, String code, String msg) {
        super(request, success, code, msg);
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() {
        return gwId;
    }

    public String getGwReqId() {
        return gwReqId;
    }

    public void setGwReqId(String gwReqId) {
        this.gwReqId = gwReqId;
    }

    @Override
    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, SDKToStringStyle.getInstance());
        tsb.append("gwId", gwId);
        tsb.append("gwReqId", gwReqId);
        toString0(tsb);
        tsb.append("success", success);
        // The response code is printed only for failures. For example, success=true leaves the
        // code out, while a failed response prints it after the success flag.
        if (!isSuccess()) {
            tsb.append("code", rspcod);
        }
        return tsb.toString();
    }

    /**
     * Hook for subclasses to add their own fields between the gateway IDs and the success flag. It
     * is empty by default.
     */
    protected void toString0(ToStringBuilder tsb)
    {
    }

}
