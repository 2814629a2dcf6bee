// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.courier.messageadapter.gson

import com.gojek.courier.MessageAdapter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/** Reads each message as UTF-8 JSON of the streamed type. */
class GsonMessageAdapterFactory(private val gson: Gson = Gson()) : MessageAdapter.Factory {
    override fun create(type: Type): MessageAdapter<*> = object : MessageAdapter<Any> {
        override fun fromMessage(topic: String, message: ByteArray): Any? = try {
            gson.fromJson<Any>(String(message, Charsets.UTF_8), type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
