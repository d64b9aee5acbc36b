/*
 * Integration test that sends an ApReportReq and an ApDeliverReq through RocketMsgQService. It
 * checks that the subscribed listener gets both back with every field intact, including Chinese
 * content. The listener only queues what it receives. The test thread takes messages from that
 * queue with a timeout, then unsubscribes and stops the service before checking fields.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallanex.mascloud.sdk.compat.core.message.Message;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApDeliverReq;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApReportReq;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs against the name server and broker that broker.sh starts; the address is the setting
 * rocketmq.namesrv.addr.
 */
public class RocketMsgQServiceTest {

	@Test
	public void sentMessagesReachTheListener() throws Exception {
		// A blocking queue hands messages from the listener to the test thread, which waits on
		// poll with a timeout.
		final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		RocketMsgQService service = new RocketMsgQService();
		service.setNamesrvAddr(System.getProperty("rocketmq.namesrv.addr", "127.0.0.1:9876"));
		service.start();
		// A topic named after the current time is new on each run, so messages left over from
		// earlier runs are not picked up.
		String topic = "SdkTest" + System.currentTimeMillis();
		service.subscribe("SdkTestGroup", topic, "*", new MsgListener() {
			public void msgReceived(Message message) {
				received.add(message);
			}
		});

		ApReportReq report = new ApReportReq();
		report.setMsgId("m1");
		report.setMobile("13800000000");
		report.setStatus("DELIVRD");
		service.send(topic, "report", "m1", report);
		ApDeliverReq deliver = new ApDeliverReq();
		deliver.setMobile("13900000000");
		deliver.setDestId("10086");
		deliver.setContent("上行短信");
		service.send(topic, "deliver", "13900000000", deliver);

		// A new topic reaches a new consumer within the client's 30 second route refresh.
		Map<String, Message> byType = new HashMap<String, Message>();
		for (int i = 0; i < 2; i++) {
			Message m = received.poll(60, TimeUnit.SECONDS);
			assertNotNull("message not received", m);
			// Keyed by type, so the checks below hold whichever message arrives first.
			byType.put(m.getMsgType(), m);
		}
		service.unsubscribe("SdkTestGroup", topic, "*");
		service.stop();

		ApReportReq r = (ApReportReq) byType.get(ApReportReq.TYPE);
		assertEquals("m1", r.getMsgId());
		assertEquals("13800000000", r.getMobile());
		assertEquals("DELIVRD", r.getStatus());
		ApDeliverReq d = (ApDeliverReq) byType.get(ApDeliverReq.TYPE);
		assertEquals("13900000000", d.getMobile());
		assertEquals("10086", d.getDestId());
		assertEquals("上行短信", d.getContent());
	}

}
