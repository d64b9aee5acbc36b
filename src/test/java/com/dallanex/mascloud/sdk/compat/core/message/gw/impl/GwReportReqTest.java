/*
 * Tests the responses and text form of GwReportReq. Each test builds a report with fixed ids. Its
 * response must point back to that same request object and copy the gateway, request and message
 * ids. toString must give the type followed by tab-separated name:value pairs.
 */
package com.dallanex.mascloud.sdk.compat.core.message.gw.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dallanex.mascloud.sdk.compat.core.fault.Err;

import org.junit.Test;

public class GwReportReqTest {

    private GwReportReq newReport() {
        GwReportReq req = new GwReportReq();
        req.setGwId("gw1");
        req.setGwReqId("req1");
        req.setGwMsgId("msg1");
        req.setMobile("13800000000");
        req.setStatus("UNDELIV");
        return req;
    }

    @Test
    public void responsesCarryTheRequestIds() {
        GwReportReq req = newReport();
        GwReportRsp ok = (GwReportRsp) req.newResponse(true, null);
        assertTrue(ok.isSuccess());
        assertSame(req, ok.getRequest());
        assertEquals("gw1", ok.getGwId());
        assertEquals("req1", ok.getGwReqId());
        assertEquals("msg1", ok.getGwMsgId());
        assertEquals("GwReportRsp\tgwId:gw1\tgwReqId:req1\tgwMsgId:msg1\tmobile:13800000000\tsuccess:true", ok.toString());

        // On failure the code of the Err is added to the text as a code field; on success no code
        // field appears.
        GwReportRsp failed = (GwReportRsp) req.newResponse(false, Err.InternalError);
        assertFalse(failed.isSuccess());
        assertEquals("msg1", failed.getGwMsgId());
        assertEquals("GwReportRsp\tgwId:gw1\tgwReqId:req1\tgwMsgId:msg1\tmobile:13800000000\tsuccess:false\tcode:InternalError",
                failed.toString());
    }

    @Test
    public void textShowsDelivrdOnlyWhenDelivered() {
        GwReportReq req = newReport();
        // Unset fields print as empty values, as destId and both times show here.
        assertEquals("GwReportReq\tgwId:gw1\tgwReqId:req1\tgwMsgId:msg1\tmobile:13800000000\tdestId:\tdeliverd:false"
                + "\tstatus:UNDELIV\tsubmitTime:\tdoneTime:\tdup:false", req.toString());
        // With deliverd true the status prints as DELIVRD, even though the stored status is still
        // UNDELIV.
        req.setDeliverd(true);
        assertTrue(req.toString().contains("\tstatus:DELIVRD\t"));
    }

}
