// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.client

import com.gojek.courier.QoS
import com.gojek.mqtt.client.config.v3.MqttV3Configuration
import com.gojek.mqtt.client.model.ConnectionState
import com.gojek.mqtt.event.EventHandler
import com.gojek.mqtt.event.MqttEvent
import com.gojek.mqtt.model.MqttConnectOptions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttTopic
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.eclipse.paho.client.mqttv3.MqttConnectOptions as PahoOptions

/** One MQTT v3.1.1 connection through Paho's asynchronous client; subscriptions are kept and sent again on connect. */
internal class PahoMqttClient(private val configuration: MqttV3Configuration) : MqttClient {

    @Volatile
    override var currentState = ConnectionState.INITIALISED
        private set

    private val eventHandlers = CopyOnWriteArrayList<EventHandler>()
    private val subscriptions = ConcurrentHashMap<String, QoS>()
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(ByteArray) -> Unit>>()
    @Volatile
    private var client: MqttAsyncClient? = null

    override fun addEventHandler(eventHandler: EventHandler) {
        eventHandlers.add(eventHandler)
    }

    private fun emit(event: MqttEvent) = eventHandlers.forEach { it.onEvent(event) }

    @Synchronized
    override fun connect(connectOptions: MqttConnectOptions) {
        if (currentState == ConnectionState.CONNECTED || currentState == ConnectionState.CONNECTING) return
        // Credentials are always requested with forceRefresh false, and a refused login is not
        // retried. The Courier library asks again with a forced refresh.
        val options = configuration.authenticator.authenticate(connectOptions, false)
        val serverUri = options.serverUris.first().toString()
        currentState = ConnectionState.CONNECTING
        emit(MqttEvent.MqttConnectAttemptEvent(serverUri))
        val started = System.currentTimeMillis()
        try {
            val paho = MqttAsyncClient(serverUri, options.clientId, MemoryPersistence(), configuration.pingSender)
            paho.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) {
                    // A lost connection only sets the state and reports the event, and nothing
                    // reconnects here. The Courier library reconnects by itself under its retry
                    // policy.
                    currentState = ConnectionState.DISCONNECTED
                    emit(MqttEvent.MqttConnectionLostEvent(cause))
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    emit(MqttEvent.MqttMessageReceiveEvent(topic, message.payload.size))
                    listeners.forEach { (filter, consumers) ->
                        if (filter == topic || MqttTopic.isMatched(filter, topic)) consumers.forEach { it(message.payload) }
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            val pahoOptions = PahoOptions().apply {
                userName = options.username
                password = options.password.toCharArray()
                keepAliveInterval = options.keepAlive.timeSeconds
                isCleanSession = options.isCleanSession
                mqttVersion = PahoOptions.MQTT_VERSION_3_1_1
            }
            client = paho
            paho.connect(pahoOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    currentState = ConnectionState.CONNECTED
                    emit(MqttEvent.MqttConnectSuccessEvent(serverUri, System.currentTimeMillis() - started))
                    subscriptions.forEach { (topic, qos) -> send(topic, qos) }
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    currentState = ConnectionState.DISCONNECTED
                    emit(MqttEvent.MqttConnectionLostEvent(exception))
                }
            })
        } catch (e: Exception) {
            currentState = ConnectionState.DISCONNECTED
            emit(MqttEvent.MqttConnectionLostEvent(e))
        }
    }

    @Synchronized
    override fun disconnect() {
        val paho = client ?: return
        currentState = ConnectionState.DISCONNECTING
        try {
            if (paho.isConnected) paho.disconnect().waitForCompletion(5_000)
            paho.close()
        } catch (e: Exception) {
            // the connection is gone either way
        }
        client = null
        currentState = ConnectionState.DISCONNECTED
    }

    override fun subscribe(topic: String, qos: QoS) {
        subscriptions[topic] = qos
        if (currentState == ConnectionState.CONNECTED) send(topic, qos)
    }

    private fun send(topic: String, qos: QoS) {
        val topics = mapOf(topic to qos)
        try {
            client?.subscribe(topic, qos.value, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = emit(MqttEvent.MqttSubscribeSuccessEvent(topics))
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) =
                    emit(MqttEvent.MqttSubscribeFailureEvent(topics, exception))
            })
        } catch (e: Exception) {
            emit(MqttEvent.MqttSubscribeFailureEvent(topics, e))
        }
    }

    override fun unsubscribe(topic: String) {
        subscriptions.remove(topic)
        listeners.remove(topic)
        val paho = client
        if (currentState != ConnectionState.CONNECTED || paho == null) return
        try {
            paho.unsubscribe(topic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = emit(MqttEvent.MqttUnsubscribeSuccessEvent(setOf(topic)))
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {}
            })
        } catch (e: Exception) {
            // not subscribed on the broker: nothing to undo
        }
    }

    override fun addMessageListener(topic: String, listener: (ByteArray) -> Unit): () -> Unit {
        listeners.getOrPut(topic) { CopyOnWriteArrayList() }.add(listener)
        return { listeners[topic]?.remove(listener) }
    }
}
