// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.client.factory

import android.content.Context
import com.gojek.mqtt.client.MqttClient
import com.gojek.mqtt.client.PahoMqttClient
import com.gojek.mqtt.client.config.v3.MqttV3Configuration

object MqttClientFactory {
    fun create(context: Context, mqttConfiguration: MqttV3Configuration): MqttClient = PahoMqttClient(mqttConfiguration)
}
