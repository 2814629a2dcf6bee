/*
 * Drives MqttConnector against the StandIns broker. Each test signs a user in through the user
 * preferences, waits until the connector reports CONNECTED, subscribes to a topic, and publishes
 * JSON on the broker. OCPP payloads are read back from ocppChargerStatusLiveData. OCPI payloads
 * are read from ocpiChargerInfoFlow by collectors on IO scopes, and the After method cancels those
 * scopes before stopping the broker. The tests cover delivery, a new OCPI subscription silencing
 * the earlier topic, and arrival order.
 */
package com.selviLix.android.mq

import android.content.Context
import com.selviLix.android.utilities.PREF_KEY_USER_OBJ
import com.selviLix.android.utilities.SHARED_PREF_USER
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns
import testsupport.waitFor

/** An OCPP charger's status, published by the broker on the connector's topic, reaches the charging screen's LiveData. */
@RunWith(RobolectricTestRunner::class)
class MqttConnectorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIns = StandIns().start()

    /**
     * The scopes are kept so that stop can cancel their collecting coroutines, which would
     * otherwise outlive the test.
     */
    private val collectors = mutableListOf<CoroutineScope>()

    @After
    fun stop() {
        collectors.forEach { it.cancel() }
        standIns.stop()
    }

    @Test
    fun anOcppStatusOnTheConnectorTopicIsDelivered() {
        val connector = signedInConnector()
        // The topic is the OCPP prefix followed by a charger id and a connector number, here
        // OCPP-7 and 2.
        val topic = "$ocppChargerStatusTopic" + "OCPP-7/2"
        connector.subscribe(topic, MqttConnector.SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS)
        standIns.broker.publish(
            topic,
            """{"bookingId":"BK-9","connectorId":2,"status":{"connectorId":2,"status":"Charging"},"consumption":{"value":1.25,"unit":"kWh"}}"""
        )

        // The LiveData is set asynchronously after the broker delivers, so the test polls instead
        // of reading it at once.
        assertTrue(waitFor { connector.ocppChargerStatusLiveData.value != null })
        val status = connector.ocppChargerStatusLiveData.value!!
        assertEquals("BK-9", status.bookingId)
        assertEquals("Charging", status.status?.status)
        // The JSON 1.25 parses to a Float that holds 1.25 exactly, so exact equality holds.
        assertEquals(1.25f, status.consumption?.value)
        connector.disconnect()
    }

    @Test
    fun afterSubscribingToAnotherTopicTheEarlierTopicDeliversNothing() {
        val connector = signedInConnector()
        val received = collectChargerInfo(connector)

        connector.subscribe(ocpiChargerStatusTopic + "UID-OLD", MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS)
        // The second subscribe replaces the first, so only the UID-NEW topic stays live.
        connector.subscribe(ocpiChargerStatusTopic + "UID-NEW", MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS)
        standIns.broker.publish(ocpiChargerStatusTopic + "UID-OLD", chargerInfo("BK-OLD"))
        standIns.broker.publish(ocpiChargerStatusTopic + "UID-NEW", chargerInfo("BK-NEW"))

        assertTrue(waitFor { "BK-NEW" in received })
        // BK-OLD is published before BK-NEW, so once BK-NEW has arrived, a list holding only
        // BK-NEW shows the old topic delivered nothing.
        assertEquals(listOf("BK-NEW"), received.toList())
        connector.disconnect()
    }

    @Test
    fun ocpiStatusesReachCollectorsInTheOrderTheyArrive() {
        val connector = signedInConnector()
        val received = collectChargerInfo(connector)
        val topic = ocpiChargerStatusTopic + "UID-1"
        connector.subscribe(topic, MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS)
        standIns.broker.publish(topic, chargerInfo("BK-0"))
        // Waiting for BK-0 shows the subscription is live before the burst is published.
        assertTrue(waitFor { received.isNotEmpty() })

        (1..20).forEach { standIns.broker.publish(topic, chargerInfo("BK-$it")) }

        // 21 is BK-0 plus BK-1 through BK-20.
        assertTrue(waitFor { received.size == 21 })
        assertEquals((0..20).map { "BK-$it" }, received.toList())
        connector.disconnect()
    }

    /** A connector of a signed-in user (its token and user kept in the user preferences), once connected. */
    private fun signedInConnector(): MqttConnector {
        val session = standIns.state.issueSession(standIns.state.createUser(phone = "+919876543210"))
        context.getSharedPreferences(SHARED_PREF_USER, Context.MODE_PRIVATE).edit()
            .putString("user_token_key", session.token)
            .putString(PREF_KEY_USER_OBJ, """{"id":"${session.userId}","phone":"+919876543210"}""")
            .commit()
        // Nothing is called after construction except the wait, so the connector connects on its
        // own using the stored token and user.
        val connector = MqttConnector(context)
        assertTrue(waitFor { connector.connectionStatusLiveData.value == MqttConnector.CONNECTION_STATUS.CONNECTED })
        return connector
    }

    /** The booking ids of the OCPI charger infos the connector emits from now on, taken on the main thread as the charging screen takes them. */
    private fun collectChargerInfo(connector: MqttConnector): MutableList<String> {
        // Entries are added on the main thread and read on the test thread, so the list is
        // synchronized.
        val received = Collections.synchronizedList(mutableListOf<String>())
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { connector.ocpiChargerInfoFlow.collect { withContext(Dispatchers.Main) { received.add(it.bookingId) } } }
        collectors.add(scope)
        // Waiting for the collector to attach keeps messages published right after this returns
        // from going to a flow with no subscriber.
        assertTrue(waitFor { connector.ocpiChargerInfoFlow.subscriptionCount.value == 1 })
        return received
    }

    /**
     * Only info.bookingId is read from this payload.
     */
    private fun chargerInfo(bookingId: String) = """{"bookingData":null,"info":{"bookingId":"$bookingId"},"ack":null}"""
}
