// Stand-in for the app's MQTT broker (wss://mqtt-broker.example:443), which cannot be had here: a Moquette broker on
// the loopback address that the hosts file (build/standin-hosts) gives the broker host, serving MQTT over secure
// websockets with the stand-ins' key pair (-Dstandin.keystore). Tests publish charger status through it; the backend
// stand-in publishes the status of the bookings it serves when given this broker (see StandIns).
package standin.mqtt

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.broker.security.IAuthenticator
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.ssl.SslProvider
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.nio.file.Files
import java.security.KeyStore
import java.util.Properties
import javax.net.ssl.KeyManagerFactory

/** [authenticate] decides each connection by client id, user name and password. */
class BrokerStandIn(private val authenticate: (clientId: String, userName: String?, password: String?) -> Boolean = { _, _, _ -> true }) {

    private var server: Server? = null
    private var dataDir: File? = null

    fun start(port: Int = 443): BrokerStandIn {
        check(server == null) { "already started" }
        val dir = Files.createTempDirectory("broker-stand-in").toFile()
        val properties = Properties().apply {
            setProperty("host", InetAddress.getByName(HOST).hostAddress)
            setProperty("port", "disabled")
            setProperty("secure_websocket_port", port.toString())
            setProperty("websocket_path", "/mqtt")
            setProperty("allow_anonymous", "false")
            setProperty("persistence_enabled", "false")
            setProperty("data_path", dir.absolutePath)
            setProperty("telemetry_enabled", "false")
        }
        val broker = Server()
        val authenticator = IAuthenticator { clientId, userName, password -> authenticate(clientId, userName, password?.let { String(it) }) }
        broker.startServer(MemoryConfig(properties), emptyList(), { sslContext() }, authenticator, null)
        server = broker
        dataDir = dir
        return this
    }

    /** Publishes [payload] on [topic] as the broker itself; a retained message also reaches later subscribers. */
    fun publish(topic: String, payload: String, retain: Boolean = true) {
        val message = MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(retain)
            .payload(Unpooled.copiedBuffer(payload.toByteArray())).build()
        checkNotNull(server) { "not started" }.internalPublish(message, "stand-in")
    }

    fun stop() {
        server?.stopServer()
        server = null
        dataDir?.deleteRecursively()
        dataDir = null
    }

    private fun sslContext() = run {
        val path = System.getProperty("standin.keystore")
            ?: error("Set -Dstandin.keystore to the key pair made by the build (target/standin/server.p12)")
        val password = System.getProperty("standin.keystore.password", "standin").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(path).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        SslContextBuilder.forServer(keys).sslProvider(SslProvider.JDK).build()
    }

    companion object {
        const val HOST = "mqtt-broker.example"
    }
}
