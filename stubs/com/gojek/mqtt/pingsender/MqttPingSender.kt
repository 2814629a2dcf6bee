// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.pingsender

/** Sends the keep-alive pings of a connection (Paho's ping sender contract). */
interface MqttPingSender : org.eclipse.paho.client.mqttv3.MqttPingSender
