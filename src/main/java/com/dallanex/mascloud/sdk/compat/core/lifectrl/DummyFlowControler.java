/*
 * A pass-through flow controller: both control calls return at once without blocking, and both
 * accept calls always return true.
 */
package com.dallanex.mascloud.sdk.compat.core.lifectrl;

/**
 * 空的流控对象，直接放过所有操作
 */
public class DummyFlowControler implements FlowControler {

    public void control() {
    }

    public void control(int number) {
    }

    public boolean accept() {
        return true;
    }

    public boolean accept(int number) {
        return true;
    }

}
