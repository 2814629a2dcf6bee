/*
 * Constants for the MQTT code: topic strings and keys, the broker host, port and scheme that
 * connect() puts into a ServerUri, and the username template it rewrites.
 */
package com.selviLix.android.mq

const val macAddress = "macAddress"
const val wifiSimChargerStatus = "wifiSimChargerStatus"
const val ocppChargerStatus = "ocppChargerStatus"
/**
 * The template inserts the constant's own text, so this reads /topic/macAddress/toAPP.
 */
const val boltChargerStatusTopic = "/topic/$macAddress/toAPP"
const val ocppChargerStatusTopic = "/topic/charger/"
const val ocpiChargerStatusTopic = "/topic/ocpi/"

const val serverUri = "mqtt-broker.example"
const val serverPort = 443
const val serverScheme = "wss"

const val keyUserName = "userName"
const val userName = "userName-env?x-amz-customauthorizer-name=custom_authorizer_mqtt"

const val keyEnv = "env"
