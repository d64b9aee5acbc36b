/*
 * Checked exception built from an Err, with the message in the form "code:msg", such as
 * "InternalError:" followed by the text.
 */
package com.dallanex.mascloud.sdk.compat.core.fault;

/**
 * 由错误类型生成的异常
 */
public class Fault extends Exception {

    private static final long serialVersionUID = 1L;

    public Fault(Err err) {
        super(err.getCode() + ":" + err.getMsg());
    }

}
