// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.courier

import com.gojek.courier.annotation.Path
import com.gojek.courier.annotation.Subscribe
import com.gojek.courier.annotation.Unsubscribe
import com.gojek.mqtt.client.MqttClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/** Builds MQTT services from interfaces whose methods carry @Subscribe or @Unsubscribe. */
class Courier(private val configuration: Configuration) {

    data class Configuration(
        val client: MqttClient,
        val streamAdapterFactories: List<StreamAdapter.Factory>,
        val messageAdapterFactories: List<MessageAdapter.Factory>
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) {
            return@newProxyInstance when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "Courier service ${service.name}"
            }
        }
        val values = method.parameterAnnotations.withIndex().mapNotNull { (i, annotations) ->
            annotations.filterIsInstance<Path>().firstOrNull()?.let { it.value to args!![i].toString() }
        }
        val fill = { template: String -> values.fold(template) { topic, (name, value) -> topic.replace("{$name}", value) } }
        val subscribe = method.getAnnotation(Subscribe::class.java)
        val unsubscribe = method.getAnnotation(Unsubscribe::class.java)
        when {
            subscribe != null -> subscribe(fill(subscribe.topic), subscribe.qos, method.genericReturnType)
            unsubscribe != null -> unsubscribe.topics.forEach { configuration.client.unsubscribe(fill(it)) }
            else -> throw IllegalArgumentException("${method.name} has neither @Subscribe nor @Unsubscribe")
        }
    } as T

    private fun subscribe(topic: String, qos: QoS, returnType: java.lang.reflect.Type): Any? {
        val messageType = (returnType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            ?: throw IllegalArgumentException("A subscription returns a stream of messages, not $returnType")
        val messages = configuration.messageAdapterFactories.firstNotNullOfOrNull { it.create(messageType) }
            ?: throw IllegalArgumentException("No message adapter for $messageType")
        val adapter = configuration.streamAdapterFactories.firstNotNullOfOrNull { it.create(returnType) } as StreamAdapter<Any>?
            ?: throw IllegalArgumentException("No stream adapter for $returnType")
        val client = configuration.client
        return adapter.adapt(Stream { consumer ->
            val remove = client.addMessageListener(topic) { bytes -> messages.fromMessage(topic, bytes)?.let(consumer) }
            client.subscribe(topic, qos)
            remove
        })
    }
}
