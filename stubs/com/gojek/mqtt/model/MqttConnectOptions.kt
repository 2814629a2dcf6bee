// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.mqtt.model

data class ServerUri(val host: String, val port: Int, val scheme: String = "ssl") {
    override fun toString() = "$scheme://$host:$port"
}

data class KeepAlive(val timeSeconds: Int)

class MqttConnectOptions private constructor(
    val serverUris: List<ServerUri>,
    val clientId: String,
    val username: String,
    val password: String,
    val keepAlive: KeepAlive,
    val isCleanSession: Boolean
) {
    fun newBuilder() = Builder().serverUris(serverUris).clientId(clientId).userName(username).password(password)
        .keepAlive(keepAlive).cleanSession(isCleanSession)

    class Builder {
        private var serverUris: List<ServerUri> = emptyList()
        private var clientId = ""
        private var username = ""
        private var password = ""
        private var keepAlive = KeepAlive(60)
        private var cleanSession = false

        fun serverUris(serverUris: List<ServerUri>) = apply { this.serverUris = serverUris }
        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun userName(username: String) = apply { this.username = username }
        fun password(password: String) = apply { this.password = password }
        fun keepAlive(keepAlive: KeepAlive) = apply { this.keepAlive = keepAlive }
        fun cleanSession(cleanSession: Boolean) = apply { this.cleanSession = cleanSession }

        fun build(): MqttConnectOptions {
            require(serverUris.isNotEmpty()) { "At least one server URI is required" }
            return MqttConnectOptions(serverUris, clientId, username, password, keepAlive, cleanSession)
        }
    }
}
