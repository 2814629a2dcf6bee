// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.client

import com.gojek.courier.QoS
import com.gojek.mqtt.client.model.ConnectionState
import com.gojek.mqtt.event.EventHandler
import com.gojek.mqtt.model.MqttConnectOptions

interface MqttClient {
    val currentState: ConnectionState

    fun connect(connectOptions: MqttConnectOptions)

    fun disconnect()

    fun addEventHandler(eventHandler: EventHandler)

    /** Keeps the subscription and (re)sends it to the broker whenever connected. */
    fun subscribe(topic: String, qos: QoS)

    fun unsubscribe(topic: String)

    /** Delivers the payloads of messages matching [topic] until the returned function removes the listener. */
    fun addMessageListener(topic: String, listener: (ByteArray) -> Unit): () -> Unit
}
