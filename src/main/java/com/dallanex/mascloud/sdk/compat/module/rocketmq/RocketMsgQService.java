/*
 * Sends Message objects to RocketMQ topics through one producer and receives them through one push
 * consumer per subscription. start must run before send, because send uses the producer that start
 * creates; namesrvAddr and the serializer are set before that. Consumers are kept in consumerMap,
 * keyed by group, topic and tag and guarded by locking the map, and stop shuts them all down.
 * Received bodies go through the serializer and then to a MsgListener.
 */
package com.dallanex.mascloud.sdk.compat.module.rocketmq;

import com.alibaba.rocketmq.client.consumer.DefaultMQPushConsumer;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import com.alibaba.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import com.alibaba.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import com.alibaba.rocketmq.client.exception.MQClientException;
import com.alibaba.rocketmq.client.producer.DefaultMQProducer;
import com.alibaba.rocketmq.client.producer.SendCallback;
import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.common.consumer.ConsumeFromWhere;
import com.alibaba.rocketmq.common.message.MessageExt;
import com.dallanex.mascloud.sdk.compat.core.fault.Err;
import com.dallanex.mascloud.sdk.compat.core.fault.Fault;
import com.dallanex.mascloud.sdk.compat.core.message.Message;
import com.dallanex.mascloud.sdk.compat.util.JsonUtil;
import com.dallanex.mascloud.sdk.compat.util.MixUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RocketMQ引擎服务，负责消息的发送和订阅 消息一律加上key，以便在RocketMQ控制台可以查询到
 */
public class RocketMsgQService {
	private static final Logger logger = LoggerFactory.getLogger(RocketMsgQService.class);

	private String namesrvAddr; // 消息引擎地址

	/**
	 * Defaults to the length-prefixed JSON format, and the same instance decodes received bodies,
	 * so senders and receivers need matching serializers.
	 */
	private MsgSerializer msgSerializer = new SDKMsgSerializer();

	/**
	 * Read by the three-argument subscribe when it is called, so changing it later does not affect
	 * consumers that already exist.
	 */
	private MsgListener listener;
	private DefaultMQProducer producer; // 生产者
	private Map<String, DefaultMQPushConsumer> consumerMap; // 消费者列表 <路由名字:消费者>

	public void setNamesrvAddr(String namesrvAddr) {
		this.namesrvAddr = namesrvAddr;
	}

	public void setDefaultMsgListener(MsgListener listener) {
		this.listener = listener;
	}

	/**
	 * The value is ignored.
	 */
	public void setLongRequestThreadhold(int longRequestThreadhold) {
		// do nothing
	}

	public MsgSerializer getMsgSerializer() {
		return msgSerializer;
	}

	public void setMsgSerializer(MsgSerializer serializer) {
		this.msgSerializer = serializer;

	}

	/**
	 * The map exists from construction, so stop, subscribe and unsubscribe can lock on it even
	 * before start.
	 */
	public RocketMsgQService() {
		consumerMap = new HashMap<String, DefaultMQPushConsumer>();
	}

	public void start() throws Exception {
		// The client refuses its default producer group name, so the producer has a group of its own.
		producer = new DefaultMQProducer("SDK_PRODUCER");
		// With a blank address the producer keeps the client library's own name server setting.
		if (!StringUtils.isBlank(namesrvAddr)) {
			producer.setNamesrvAddr(namesrvAddr);
		}
		producer.start();
	}

	/**
	 * Shuts down every consumer and empties the map, then shuts down the producer.
	 */
	public void stop() throws Exception {
		// Holding the map lock stops subscribe and unsubscribe from adding or removing consumers
		// while they are being shut down.
		synchronized (consumerMap) {
			Iterator<Map.Entry<String, DefaultMQPushConsumer>> i = consumerMap.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry<String, DefaultMQPushConsumer> entry = i.next();
				entry.getValue().shutdown();

			}
			consumerMap.clear();
		}
		// producer is null when start was never called, so stop still works.
		if (producer != null) {
			producer.shutdown();
		}
	}

	/**
	 * 发送消息到消息队列
	 * 
	 * @param name
	 *            队列名称
	 * @param msg
	 *            要发送的消息
	 * @throws Fault
	 */
	public void send(String name, String tag, String key, Message msg) throws Fault {
		send(name, tag, key, msg, 0);
	}

	/**
	 * 发送消息到消息队列
	 * 
	 * @param name
	 *            队列名称
	 * @param msg
	 *            要发送的消息
	 * @throws Fault
	 */
	public void send(String name, String tag, String key, Message msg, int delayLevel) throws Fault {
		// The guard skips the JSON rendering when info logging is off.
		if (logger.isInfoEnabled()) {
			logger.info("send msg to queue, name = {}, tag = {}, msg = {}, delay = {}", name, tag,
					JsonUtil.toJsonString(msg), delayLevel);
		}
		try {
			// Serialization sits inside the try, so a serializer failure also surfaces as
			// InternalError.
			byte[] body = msgSerializer.serialize(msg);
			com.alibaba.rocketmq.common.message.Message m = new com.alibaba.rocketmq.common.message.Message(name, tag,
					key, body);
			m.setDelayTimeLevel(delayLevel);
			// The send is asynchronous: failures after hand-off only reach
			// DefaultSendCallback.onException and are logged, not thrown; only errors raised
			// before hand-off, such as a producer that was never started, reach the catch below.
			producer.send(m, new DefaultSendCallback(msg));
		} catch (Exception e) {
			// The original exception is logged here because the fault thrown next is made without
			// it.
			logger.error("send message {} to queue {} exception", MixUtil.getObjectIdentity(msg), name, e.getMessage());
			logger.error("", e);
			throw Err.InternalError.makeFault();
		}
	}

	/**
	 * 订阅
	 * 
	 * @param group
	 *            消费组
	 * @param name
	 *            消息名字
	 * @throws Fault
	 */
	public void subscribe(String group, String name, String tag) throws Fault {
		subscribe(group, name, tag, listener);
	}

	public void subscribe(String group, String name, String tag, MsgListener listener) throws Fault {
		subscribe(group, name, tag, new RocketMQMessageListener(listener));
	}

	/**
	 * 订阅
	 * 
	 * @param group
	 *            消费组
	 * @param name
	 *            消息名字
	 * @throws Fault
	 */
	public void subscribe(String group, String name, String tag, MessageListenerConcurrently listener) throws Fault {
		String key = getKey(group, name, tag);
		logger.info("subscribe : group = {}, topic = {}, tag = {} ,key = {}", group, name, tag, key);
		synchronized (consumerMap) {
			DefaultMQPushConsumer consumer = consumerMap.get(key);
			// A repeated subscribe for the same key keeps the existing consumer and its listener;
			// the new listener is dropped.
			if (consumer != null) {
				logger.warn("duplicate subscribe for topic {}", key);
				return;
			}
			consumer = new DefaultMQPushConsumer(group);
			// Each consumeMessage call is handed at most one message.
			consumer.setConsumeMessageBatchMaxSize(1);
			// A group with no stored progress starts from the earliest retained message rather
			// than the newest.
			consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
			// The listener has to be registered before start, which rejects a consumer that has
			// none.
			consumer.registerMessageListener(listener);
			if (!StringUtils.isBlank(namesrvAddr)) {
				consumer.setNamesrvAddr(namesrvAddr);
			}
			try {
				consumer.subscribe(name, tag);
				consumer.start();
				// The consumer is stored only after a successful start, so a failed subscribe
				// leaves no entry and the same key can be tried again.
				consumerMap.put(key, consumer);
			} catch (MQClientException e) {
				logger.error("subscribe {} error", key, e);
				// The caller is told that the subscription did not happen, as InternalError.
				throw Err.InternalError.makeFault();
			}
		}
	}

	/**
	 * 取消订阅
	 * 
	 * @param group
	 *            消费组
	 * @param name
	 *            名字
	 */
	public void unsubscribe(String group, String name, String tag) {
		logger.info("unsubscribe : group = {}, topic = {}, tag = {}", group, name, tag);

		String key = getKey(group, name, tag);
		synchronized (consumerMap) {
			// Removing the entry first means a later subscribe with the same key builds a fresh
			// consumer.
			DefaultMQPushConsumer consumer = consumerMap.remove(key);
			if (consumer == null) {
				logger.warn("consumer {} not subscribed", key);
				return;
			}

			consumer.unsubscribe(name);
			consumer.shutdown();
		}
	}

	/**
	 * 生成映射key
	 */
	private String getKey(String group, String name, String tag) {
		// Example: group g and topic t give g:t when the tag is null or *, and g:t:A for tag A, so
		// null and * share one consumer.
		if (tag == null || tag.equals("*")) {
			return group + ":" + name;
		}
		return group + ":" + name + ":" + tag;
	}

	/**
	 * Handles the outcome of asynchronous sends: success is silent and failure is only logged.
	 */
	private static class DefaultSendCallback implements SendCallback {

		private Message m;

		public DefaultSendCallback(Message m) {
			this.m = m;
		}

		@Override
		public void onSuccess(SendResult sendResult) {
		}

		@Override
		public void onException(Throwable e) {
			logger.error("", e);
		}
	}

	/**
	 * Inner class that reads the outer msgSerializer on every delivery, so a serializer set after
	 * subscribe also applies to existing consumers.
	 */
	private final class RocketMQMessageListener implements MessageListenerConcurrently {
		private MsgListener listener;

		public RocketMQMessageListener(MsgListener listener) {
			this.listener = listener;
		}

		public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
			for (MessageExt msg : msgs) {
				Message m = msgSerializer.deserialize(msg.getBody());
				// An undecodable body is logged and skipped, yet it is still acknowledged below
				// and so is not redelivered.
				if (m == null) {
					logger.error("deserialize msg {}:{}-{} failed", msg.getTopic(), msg.getTags(), msg.getMsgId());
					continue;
				}
				if (logger.isInfoEnabled()) {
					logger.info("recv msg from queue, name = {}, tag = {}, msg = {}", msg.getTopic(), msg.getTags(),
							JsonUtil.toJsonString(m));
				}
				
				// Throwable is caught per message, so a failing handler neither stops the loop nor
				// escapes to RocketMQ.
				try {
					listener.msgReceived(m);
				} catch (Throwable t) {
					logger.error("consume message {} exception, error = ", m.toString(), t);
				}
			}
			// Success is returned even after decode or handler failures, so RocketMQ does not
			// retry these messages.
			return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
		}
	}
}
