// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.auth

import com.gojek.mqtt.model.MqttConnectOptions

/** Gives the options a connection is made with, e.g. with a fresh password. */
interface Authenticator {
    fun authenticate(connectOptions: MqttConnectOptions, forceRefresh: Boolean): MqttConnectOptions
}
