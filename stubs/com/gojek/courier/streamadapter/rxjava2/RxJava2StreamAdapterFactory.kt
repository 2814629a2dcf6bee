// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.courier.streamadapter.rxjava2

import com.gojek.courier.Stream
import com.gojek.courier.StreamAdapter
import io.reactivex.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Makes an io.reactivex.Observable that subscribes when observed and stops when disposed. */
class RxJava2StreamAdapterFactory : StreamAdapter.Factory {
    override fun create(returnType: Type): StreamAdapter<*>? {
        val raw = (returnType as? ParameterizedType)?.rawType ?: returnType
        if (raw != Observable::class.java) return null
        return object : StreamAdapter<Observable<Any>> {
            override fun adapt(stream: Stream<Any>): Observable<Any> = Observable.create { emitter ->
                val stop = stream.start { emitter.onNext(it) }
                emitter.setCancellable { stop() }
            }
        }
    }
}
