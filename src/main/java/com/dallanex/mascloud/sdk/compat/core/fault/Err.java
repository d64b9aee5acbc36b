/*
 * Enum of error kinds whose code is the constant's own name. makeFault wraps a kind in a Fault
 * exception carrying its code and message.
 */
package com.dallanex.mascloud.sdk.compat.core.fault;

/**
 * 错误类型，代码为其名字
 */
public enum Err {
    InternalError("内部错误");

    private String msg;

    private Err(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return name();
    }

    public String getMsg() {
        return msg;
    }

    public Fault makeFault() {
        return new Fault(this);
    }

}
