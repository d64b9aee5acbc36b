/*
 * Base for gateway requests, adding a gateway ID and a gateway request ID to the parent request.
 * newResponse copies both IDs onto the response it gets from the parent, so a reply carries the
 * same gateway identifiers as its request. toString prints those IDs first, then any subclass
 * fields through the toString0 hook, then the dup flag.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw;

import com.dallanex.mascloud.sdk.compat.core.fault.Err;
import com.dallanex.mascloud.sdk.compat.core.message.AbstractRequest;
import com.dallanex.mascloud.sdk.compat.core.message.Response;
import com.dallanex.mascloud.sdk.compat.util.SDKToStringStyle;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class AbstractGwRequest extends AbstractRequest implements GwRequest {

    /**
     * 网关请求ID
     */
    private String gwReqId;

    /**
     * 网关ID
     */
    private String gwId;

    public AbstractGwRequest() { }

    public AbstractGwRequest(AbstractRequest req) {
        super(req);
    }

    public String getGwReqId() {
        return gwReqId;
    }

    public void setGwReqId(String gwReqId) {
        this.gwReqId = gwReqId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() {
        return gwId;
    }

    /**
     * The parent's result is cast to AbstractGwResponse, so every response a gateway request
     * produces must extend it; otherwise this line throws ClassCastException.
     */
    public Response newResponse(boolean success, Err cause) {
        AbstractGwResponse rsp = (AbstractGwResponse) super.newResponse(success, cause);
        rsp.setGwId(gwId);
        rsp.setGwReqId(gwReqId);
        return rsp;
    }

    @Override
    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, SDKToStringStyle.getInstance());
        tsb.append("gwId", gwId);
        tsb.append("gwReqId", gwReqId);
        toString0(tsb);
        tsb.append("dup", getDup());
        return tsb.toString();
    }

    public void toString0(ToStringBuilder tsb)
    {
    }

}
