/*
 * Base for requests that records whether a request is a duplicate. newResponse turns an optional
 * Err into the code and message of a response that the subclass builds in newResponse0.
 */
package com.dallanex.mascloud.sdk.compat.core.message;

import com.dallanex.mascloud.sdk.compat.core.fault.Err;

public abstract class AbstractRequest implements Request {

    /**
     * 是否为重复请求
     */
    private boolean dup;

    public AbstractRequest() {
    }

    /**
     * A request made from another one is marked as its duplicate.
     */
    public AbstractRequest(AbstractRequest req) {
        this.dup = true;
    }

    public boolean getDup() {
        return dup;
    }

    /**
     * 生成响应，失败原因的代码和描述带入响应
     */
    public Response newResponse(boolean success, Err cause) {
        // With no cause, as on success, both code and message stay null.
        if (cause == null) {
            return newResponse0(success, null, null);
        }
        return newResponse0(success, cause.getCode(), cause.getMsg());
    }

    protected abstract AbstractResponse newResponse0(boolean success, String rspcod, String rspmsg);

}
