// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.client.config.v3

import com.gojek.mqtt.auth.Authenticator
import com.gojek.mqtt.pingsender.MqttPingSender

data class MqttV3Configuration(val authenticator: Authenticator, val pingSender: MqttPingSender)
