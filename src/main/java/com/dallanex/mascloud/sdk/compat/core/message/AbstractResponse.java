/*
 * Base response that holds the request it answers, the success flag and an optional code and
 * message; the four-argument constructor sets all of them, while the no-argument one leaves them
 * null and false.
 */
package com.dallanex.mascloud.sdk.compat.core.message;

public abstract class AbstractResponse implements Response {

    /**
     * 对应的请求
     */
    private Request request;

    protected boolean success;

    /**
     * 响应代码
     */
    protected String rspcod;

    /**
     * 响应描述
     */
    protected String rspmsg;

    public AbstractResponse() {
    }

    public AbstractResponse(Request request, boolean success, String code, String msg) {
        this.request = request;
        this.success = success;
        this.rspcod = code;
        this.rspmsg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Request getRequest() {
        return request;
    }

}
