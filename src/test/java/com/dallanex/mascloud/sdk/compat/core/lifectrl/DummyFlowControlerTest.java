/*
 * Checks that DummyFlowControler neither blocks nor refuses: both control calls return and both
 * accept calls give true, even for Integer.MAX_VALUE.
 */
package com.dallanex.mascloud.sdk.compat.core.lifectrl;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DummyFlowControlerTest {

    @Test
    public void letsEverythingThrough() throws InterruptedException {
        FlowControler fc = new DummyFlowControler();
        fc.control();
        fc.control(Integer.MAX_VALUE);
        assertTrue(fc.accept());
        assertTrue(fc.accept(Integer.MAX_VALUE));
    }

}
