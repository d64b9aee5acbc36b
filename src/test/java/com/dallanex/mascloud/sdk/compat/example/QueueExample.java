/*
 * Runnable example that starts a RocketMsgQService and subscribes a listener that prints each
 * message with its type and JSON form. It then sends one ApReportReq and one ApDeliverReq to the
 * same topic. A latch of two is counted down once per message received, so main stops the service
 * as soon as both arrive or after 60 seconds.
 */
package com.dallanex.mascloud.sdk.compat.example;

import com.dallanex.mascloud.sdk.compat.core.message.Message;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApDeliverReq;
import com.dallanex.mascloud.sdk.compat.core.message.ap.impl.ApReportReq;
import com.dallanex.mascloud.sdk.compat.module.rocketmq.MsgListener;
import com.dallanex.mascloud.sdk.compat.module.rocketmq.RocketMsgQService;
import com.dallanex.mascloud.sdk.compat.util.JsonUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends a report and an uplink through RocketMsgQService and prints both as they arrive. Needs the
 * name server that broker.sh starts (setting rocketmq.namesrv.addr, default 127.0.0.1:9876).
 */
public class QueueExample {

	public static void main(String[] args) throws Exception {
		// Starts at two, one count per message sent; each msgReceived call counts it down once.
		final CountDownLatch arrived = new CountDownLatch(2);
		RocketMsgQService service = new RocketMsgQService();
		service.setNamesrvAddr(System.getProperty("rocketmq.namesrv.addr", "127.0.0.1:9876"));
		service.start();
		service.subscribe("ExampleGroup", "ExampleTopic", "*", new MsgListener() {
			public void msgReceived(Message message) {
				System.out.println("received " + message.getMsgType() + " " + JsonUtil.toJsonString(message));
				arrived.countDown();
			}
		});

		ApReportReq report = new ApReportReq();
		report.setMsgId("m1");
		report.setMobile("13800000000");
		report.setStatus("DELIVRD");
		// Both sends go to ExampleTopic, the topic the one listener is subscribed to, so that
		// listener receives both.
		service.send("ExampleTopic", "report", "m1", report);
		ApDeliverReq deliver = new ApDeliverReq();
		deliver.setMobile("13900000000");
		deliver.setDestId("10086");
		deliver.setContent("hello");
		service.send("ExampleTopic", "deliver", "13900000000", deliver);

		System.out.println("sent both; waiting for them to arrive");
		// Holds whether both messages arrived in time; the service is stopped either way.
		boolean both = arrived.await(60, TimeUnit.SECONDS);
		service.stop();
		System.out.println(both ? "both arrived" : "timed out");
	}

}
