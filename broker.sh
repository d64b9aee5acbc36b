#!/usr/bin/env bash
# Starts or stops the RocketMQ 3.2.6 name server (127.0.0.1:9876) and broker (127.0.0.1:10911) that the
# queue test and the example use. Everything they write stays under target/rocketmq.
#   bash broker.sh start | stop
set -eu
cd "$(dirname "$0")"
home=$PWD/target/rocketmq

stop() {
	for p in broker namesrv; do
		[ -f "$home/$p.pid" ] || continue
		pid=$(cat "$home/$p.pid")
		kill "$pid" 2>/dev/null || true
		# The broker takes some 20 seconds to shut down; past a minute it is killed.
		for i in $(seq 300); do kill -0 "$pid" 2>/dev/null || break; sleep 0.2; done
		kill -9 "$pid" 2>/dev/null || true
		rm -f "$home/$p.pid"
	done
}

# Waits until the process behind $1.pid prints "boot success" to $1.log.
booted() {
	for i in $(seq 60); do
		grep -q "boot success" "$home/$1.log" && return 0
		kill -0 "$(cat "$home/$1.pid")" 2>/dev/null || break
		sleep 1
	done
	echo "$1 did not start:" >&2; tail -20 "$home/$1.log" >&2; stop; exit 1
}

run() {
	ROCKETMQ_HOME=$home nohup java -Xmx512m --add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/jdk.internal.ref=ALL-UNNAMED -cp "$(cat "$home/classpath")" "$@" > "$home/$name.log" 2>&1 &
	echo $! > "$home/$name.pid"
	booted "$name"
}

case "${1:-}" in
start)
	stop
	rm -rf "$home"; mkdir -p "$home/conf"
	mvn -q -B -Pbroker dependency:build-classpath -Dmdep.outputFile="$home/classpath"
	log='<configuration><appender name="out" class="ch.qos.logback.core.ConsoleAppender"><encoder><pattern>%d %p %c{1} %m%n</pattern></encoder></appender><root level="WARN"><appender-ref ref="out"/></root></configuration>'
	echo "$log" > "$home/conf/logback_namesrv.xml"
	echo "$log" > "$home/conf/logback_broker.xml"
	cat > "$home/broker.conf" <<CONF
brokerIP1=127.0.0.1
namesrvAddr=127.0.0.1:9876
autoCreateTopicEnable=true
storePathRootDir=$home/store
storePathCommitLog=$home/store/commitlog
mapedFileSizeCommitLog=16777216
CONF
	name=namesrv run com.alibaba.rocketmq.namesrv.NamesrvStartup
	name=broker run com.alibaba.rocketmq.broker.BrokerStartup -c "$home/broker.conf"
	echo "RocketMQ name server 127.0.0.1:9876 and broker started"
	;;
stop) stop ;;
*) echo "usage: bash broker.sh start|stop" >&2; exit 2 ;;
esac
