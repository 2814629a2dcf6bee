/*
 * Declares the MQTT subscriptions the app uses. Courier generates the implementation, fills each
 * {topic} placeholder from the @Path argument, and decodes payloads into the declared type.
 */
package com.selviLix.android.mq

import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.mq.data.OcpiChargerStatus
import com.selviLix.android.mq.data.OcppChargerStatus
import com.gojek.courier.QoS
import com.gojek.courier.annotation.Path
import com.gojek.courier.annotation.Subscribe
import com.gojek.courier.annotation.Unsubscribe
import io.reactivex.Observable

interface MessageService {

    /**
     * QoS.ONE asks the broker for at-least-once delivery, so the same status message may arrive
     * more than once.
     */
    @Subscribe(topic = "{topic}", qos = QoS.ONE)
    fun subscribeToOcppChargers(@Path(value = "topic") topic: String): Observable<OcppChargerStatus>

    @Subscribe(topic = "{topic}", qos = QoS.ONE)
    fun subscribeToBoltChargers(@Path(value = "topic") topic: String): Observable<ChargerStatus>

    @Subscribe(topic = "{topic}", qos = QoS.ONE)
    fun subscribeToOcpiChargerStatus(@Path(value = "topic") topic: String): Observable<OcpiChargerStatus>

    @Unsubscribe(topics = ["{topic}"])
    fun unsubscribe(@Path(value = "topic") topic: String)

}
