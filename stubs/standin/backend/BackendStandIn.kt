// Stand-in for the app's backend REST services (every *.example host that the code's Retrofit services name), which
// cannot be had here. One in-memory HTTPS server answers them all, picking the service by the Host header; each
// answer is computed from the requests it was sent and the state it holds (BackendState).
// The app's code is not changed to reach it: -Djdk.net.hosts.file (build/standin-hosts) points the hosts at loopback
// addresses, and the key pair made during the build (target/standin/server.p12, -Dstandin.keystore) serves TLS while
// the test JVM trusts its certificate (-Djavax.net.ssl.trustStore=target/standin/truststore.p12).
package standin.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BackendStandIn(val state: BackendState = BackendState()) {

    private val servers = mutableListOf<HttpsServer>()
    private var executor: ExecutorService? = null
    private val routes: Map<String, Routes> = serviceRoutes(state)

    /** Binds port [port] on every loopback address that the hosts file gives the backend hosts. */
    fun start(port: Int = 443): BackendStandIn {
        check(servers.isEmpty()) { "already started" }
        val ssl = sslContext()
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        executor = pool
        val addresses = HOSTS.map { InetAddress.getByName(it) }.toSet()
        try {
            for (address in addresses) {
                val server = HttpsServer.create(InetSocketAddress(address, port), 0)
                server.httpsConfigurator = HttpsConfigurator(ssl)
                server.executor = pool
                server.createContext("/") { exchange -> exchange.use { serve(it) } }
                server.start()
                servers.add(server)
            }
        } catch (e: Exception) {
            stop()
            throw e
        }
        return this
    }

    fun stop() {
        servers.forEach { it.stop(0) }
        servers.clear()
        executor?.shutdownNow()
        executor = null
    }

    private fun serve(exchange: HttpExchange) {
        val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
        val call = Call(
            host = host,
            method = exchange.requestMethod.uppercase(),
            path = exchange.requestURI.rawPath,
            query = parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders.mapKeys { it.key.lowercase() },
            body = exchange.requestBody.readBytes(),
            contentType = exchange.requestHeaders.getFirst("Content-Type")
        )
        val reply = try {
            val service = routes[host] ?: throw Refusal(404, "Unknown host $host")
            synchronized(state) { service.dispatch(call) }
        } catch (refusal: Refusal) {
            Reply(refusal.code, obj("status" to refusal.code, "message" to refusal.message, "traceId" to state.newId()))
        } catch (e: Exception) {
            Reply(500, obj("status" to 500, "message" to (e.message ?: e.toString()), "traceId" to state.newId()))
        }
        state.requests.add("${call.method} ${call.host}${call.path} -> ${reply.code}")
        val bytes = reply.bytes ?: reply.json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun sslContext(): SSLContext {
        val path = System.getProperty("standin.keystore")
            ?: error("Set -Dstandin.keystore to the key pair made by the build (target/standin/server.p12)")
        val password = System.getProperty("standin.keystore.password", "standin").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(File(path)).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password)
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    companion object {
        /** Every backend host that the code names; build/standin-hosts maps each to a loopback address. */
        val HOSTS = listOf(
            "api.charging.example", "api.charging-platform.example", "core.service.example", "auth.service.example",
            "wallet.service.example", "payments.service.example", "coupons.service.example",
            "charger-host.service.example", "api.service.example", "kyc.service.example", "wifi.service.example",
            "ocpp.service.example", "logs.example", "logs-dev.example"
        )

        private fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.map {
                val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                key to value
            }.groupBy({ it.first }, { it.second })
        }
    }
}

/** The services by host name. */
private fun serviceRoutes(s: BackendState): Map<String, Routes> {
    val logs = logRoutes(s)
    val payments = paymentRoutes(s)
    return mapOf(
        "api.charging.example" to chargingRoutes(s), "api.charging-platform.example" to legacyRoutes(s),
        "core.service.example" to userRoutes(s), "auth.service.example" to authRoutes(s),
        "wallet.service.example" to walletRoutes(s), "payments.service.example" to payments,
        "coupons.service.example" to couponRoutes(s), "charger-host.service.example" to hostRoutes(s),
        "api.service.example" to miscRoutes(s), "kyc.service.example" to kycRoutes(s), "wifi.service.example" to wifiRoutes(s),
        "ocpp.service.example" to ocppRoutes(s), "logs.example" to logs, "logs-dev.example" to logs
    )
}

/** One request as the handlers see it. */
class Call(
    val host: String,
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
    val contentType: String?
) {
    /** Path parameters of the matched route. */
    var params: Map<String, String> = emptyMap()

    val json: JsonObject by lazy {
        val text = String(body)
        if (text.isBlank()) JsonObject()
        else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else throw Refusal(400, "JSON object expected") }
    }

    fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()
    fun query(name: String): String? = query[name]?.firstOrNull()
    fun param(name: String): String = params.getValue(name)

    /** The user token from the Authorization header; the code sends it bare, a "Bearer " prefix is allowed. */
    fun bearer(): String? = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The fields of a multipart/form-data body: plain fields as text, files by their file name. */
    fun formParts(): List<FormPart> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw Refusal(400, "multipart body expected")
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            FormPart(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

class FormPart(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes)
}

class Reply(val code: Int, val json: JsonElement = JsonObject(), val bytes: ByteArray? = null,
            val contentType: String = "application/json; charset=utf-8")

/** Ends a request with an error status and a {status, message, traceId} body, the shape the code's Failure reads. */
class Refusal(val code: Int, message: String) : RuntimeException(message)

typealias Handler = (Call) -> Reply

/** Routes of one host: paths from the host root, `{name}` matching one segment; tried in the order added. */
class Routes {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private var fallback: Handler? = null

    fun on(method: String, path: String, handler: Handler) {
        routes.add(Route(method, path.trim('/').split('/'), handler))
    }

    /** Answers what no route takes. */
    fun otherwise(handler: Handler) {
        fallback = handler
    }

    fun dispatch(call: Call): Reply {
        val segments = call.path.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        var pathKnown = false
        for (route in routes) {
            val params = match(route.segments, segments) ?: continue
            pathKnown = true
            if (route.method != call.method) continue
            call.params = params
            return route.handler(call)
        }
        fallback?.let { return it(call) }
        throw Refusal(if (pathKnown) 405 else 404, "No route for ${call.method} ${call.path}")
    }

    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        if (pattern.size != path.size) return null
        val params = mutableMapOf<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = path[i]
            else if (p != path[i]) return null
        }
        return params
    }
}
