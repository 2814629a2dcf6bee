package com.gojek.courier

import com.gojek.courier.annotation.Path
import com.gojek.courier.annotation.Subscribe
import com.gojek.courier.messageadapter.gson.GsonMessageAdapterFactory
import com.gojek.courier.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.gojek.mqtt.auth.Authenticator
import com.gojek.mqtt.client.config.v3.MqttV3Configuration
import com.gojek.mqtt.client.factory.MqttClientFactory
import com.gojek.mqtt.client.model.ConnectionState
import com.gojek.mqtt.event.MqttEvent
import com.gojek.mqtt.model.KeepAlive
import com.gojek.mqtt.model.MqttConnectOptions
import com.gojek.mqtt.model.ServerUri
import com.gojek.workmanager.pingsender.WorkManagerPingSenderConfig
import com.gojek.workmanager.pingsender.WorkPingSenderFactory
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns
import testsupport.waitFor

/** The Courier stand-in brings a message published to the broker stand-in to a subscriber, over wss with a user token. */
@RunWith(RobolectricTestRunner::class)
class CourierStandInTest {

    data class Status(val state: Int?, val env: String?)

    interface StatusService {
        @Subscribe(topic = "{topic}", qos = QoS.ONE)
        fun statuses(@Path("topic") topic: String): Observable<Status>
    }

    private val standIns = StandIns().start()

    @After
    fun stop() = standIns.stop()

    @Test
    fun aPublishedStatusReachesTheSubscriber() {
        val context = RuntimeEnvironment.getApplication()
        val session = standIns.state.issueSession(standIns.state.createUser(phone = "+911234567890"))
        val keepToken = object : Authenticator {
            override fun authenticate(connectOptions: MqttConnectOptions, forceRefresh: Boolean) = connectOptions
        }
        val client = MqttClientFactory.create(context, MqttV3Configuration(keepToken,
            WorkPingSenderFactory.createMqttPingSender(context, WorkManagerPingSenderConfig())))
        client.connect(MqttConnectOptions.Builder().serverUris(listOf(ServerUri("mqtt-broker.example", 443, "wss")))
            .clientId(session.userId).userName("app").password(session.token).keepAlive(KeepAlive(30)).cleanSession(true).build())
        val events = CopyOnWriteArrayList<MqttEvent>()
        client.addEventHandler { events.add(it) }
        assertTrue(waitFor { client.currentState == ConnectionState.CONNECTED })

        val service = Courier(Courier.Configuration(client, listOf(RxJava2StreamAdapterFactory()), listOf(GsonMessageAdapterFactory())))
            .create(StatusService::class.java)
        val received = CopyOnWriteArrayList<Status>()
        service.statuses("/topic/A1B2C3/toAPP").subscribe { received.add(it) }
        assertTrue(waitFor { events.any { it is MqttEvent.MqttSubscribeSuccessEvent } })
        standIns.broker.publish("/topic/A1B2C3/toAPP", """{"state":2,"env":"prod"}""")

        assertTrue(waitFor { received.isNotEmpty() })
        assertEquals(Status(2, "prod"), received.first())
        client.disconnect()
    }
}
