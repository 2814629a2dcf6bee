// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.courier

import java.lang.reflect.Type

/** Messages of one subscription: [start] delivers them to the consumer until the returned stop function runs. */
fun interface Stream<T> {
    fun start(consumer: (T) -> Unit): () -> Unit
}

/** Turns a [Stream] into the return type of a service method. */
interface StreamAdapter<T> {
    fun adapt(stream: Stream<Any>): T

    interface Factory {
        /** The adapter for [returnType], or null when this factory does not make that type. */
        fun create(returnType: Type): StreamAdapter<*>?
    }
}

/** Decodes a message's bytes into the type a service method streams. */
interface MessageAdapter<T> {
    /** The message, or null when it cannot be read as that type. */
    fun fromMessage(topic: String, message: ByteArray): T?

    interface Factory {
        fun create(type: Type): MessageAdapter<*>?
    }
}
