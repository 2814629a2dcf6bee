// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.event

import com.gojek.courier.QoS

fun interface EventHandler {
    fun onEvent(mqttEvent: MqttEvent)
}

sealed class MqttEvent {
    data class MqttConnectAttemptEvent(val serverUri: String) : MqttEvent()
    data class MqttConnectSuccessEvent(val serverUri: String, val timeTakenMillis: Long) : MqttEvent()
    data class MqttConnectionLostEvent(val exception: Throwable?) : MqttEvent()
    data class MqttSubscribeSuccessEvent(val topics: Map<String, QoS>) : MqttEvent()
    data class MqttSubscribeFailureEvent(val topics: Map<String, QoS>, val exception: Throwable?) : MqttEvent()
    data class MqttUnsubscribeSuccessEvent(val topics: Set<String>) : MqttEvent()
    data class MqttMessageReceiveEvent(val topic: String, val sizeBytes: Int) : MqttEvent()
}
