/*
 * Tests SDKMsgSerializer: report and uplink requests survive a serialize and deserialize round
 * trip, and deserialize gives null for a body that is too short.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApDeliverReq;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApReportReq;
import com.dallanex.mascloud.sdk.compat.core.message.gw.impl.GwReportReq;

import org.junit.Test;

public class SDKMsgSerializerTest {

	private SDKMsgSerializer serializer = new SDKMsgSerializer();

	@Test
	public void roundTripsReportAndDeliver() {
		ApReportReq report = new ApReportReq();
		report.setMsgId("m1");
		report.setMobile("13800000000");
		report.setStatus("DELIVRD");
		// The cast shows that deserialize rebuilds the class from the data, returning an
		// ApReportReq for a serialized report.
		ApReportReq r = (ApReportReq) serializer.deserialize(serializer.serialize(report));
		assertEquals("m1", r.getMsgId());
		assertEquals("13800000000", r.getMobile());
		assertEquals("DELIVRD", r.getStatus());

		ApDeliverReq deliver = new ApDeliverReq();
		deliver.setMobile("13900000000");
		deliver.setDestId("10086");
		// Chinese content checks that the text keeps its characters through the byte form.
		deliver.setContent("上行短信");
		ApDeliverReq d = (ApDeliverReq) serializer.deserialize(serializer.serialize(deliver));
		assertEquals("13900000000", d.getMobile());
		assertEquals("10086", d.getDestId());
		assertEquals("上行短信", d.getContent());
	}

	@Test
	public void shortBodyGivesNull() {
		// A body of only eight bytes is too short to yield a message.
		assertNull(serializer.deserialize(new byte[8]));
	}

	@Test
	public void otherClassIsReadAsDeliver() {
		GwReportReq gw = new GwReportReq();
		gw.setMobile("13800000000");
		gw.setDestId("10086");
		// A GwReportReq comes back as an ApDeliverReq: the fields the two share, mobile and
		// destId, carry over, and content stays null.
		ApDeliverReq d = (ApDeliverReq) serializer.deserialize(serializer.serialize(gw));
		assertEquals("13800000000", d.getMobile());
		assertEquals("10086", d.getDestId());
		assertTrue(d.getContent() == null);
	}

}
