// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.client.model

enum class ConnectionState { INITIALISED, CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }
