// Part of the backend stand-in (see BackendStandIn.kt): small helpers to build and read the JSON it exchanges.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((key, value) in pairs) add(key, json(value))
}

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), json(v)) } }
    is Iterable<*> -> arr(value)
    is Array<*> -> arr(value.asIterable())
    else -> JsonPrimitive(value.toString())
}

/** The usual envelope of these services: {status, message, data}; the HTTP code follows the status. */
fun envelope(data: Any?, status: Int = 200, message: String = "Success"): Reply =
    Reply(status, obj("status" to status, "message" to message, "data" to data, "traceId" to java.util.UUID.randomUUID().toString()))

/** First non-null text among [names] (the request classes of some calls are known only from their callers). */
fun JsonObject.text(vararg names: String): String? {
    for (name in names) {
        val e = get(name)
        if (e != null && !e.isJsonNull && e.isJsonPrimitive) return e.asString
    }
    return null
}

fun JsonObject.number(vararg names: String): Double? {
    for (name in names) {
        val e = get(name)
        if (e != null && e.isJsonPrimitive) return e.asString.toDoubleOrNull()
    }
    return null
}

fun JsonObject.flag(name: String): Boolean? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()

fun JsonObject.objectOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.arrayOrEmpty(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

fun need(value: String?, name: String): String = value?.takeIf { it.isNotBlank() } ?: throw Refusal(400, "$name is required")
