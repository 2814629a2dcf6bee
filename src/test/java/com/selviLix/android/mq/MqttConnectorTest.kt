package com.selviLix.android.mq

import android.content.Context
import com.selviLix.android.utilities.PREF_KEY_USER_OBJ
import com.selviLix.android.utilities.SHARED_PREF_USER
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

    @After
    fun stop() = standIns.stop()

    @Test
    fun anOcppStatusOnTheConnectorTopicIsDelivered() {
        // A signed-in user: the sign-in keeps the user and its token in the user preferences.
        val session = standIns.state.issueSession(standIns.state.createUser(phone = "+919876543210"))
        context.getSharedPreferences(SHARED_PREF_USER, Context.MODE_PRIVATE).edit()
            .putString("user_token_key", session.token)
            .putString(PREF_KEY_USER_OBJ, """{"id":"${session.userId}","phone":"+919876543210"}""")
            .commit()

        val connector = MqttConnector(context)
        assertTrue(waitFor { connector.connectionStatusLiveData.value == MqttConnector.CONNECTION_STATUS.CONNECTED })

        val topic = "$ocppChargerStatusTopic" + "OCPP-7/2"
        connector.subscribe(topic, MqttConnector.SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS)
        standIns.broker.publish(
            topic,
            """{"bookingId":"BK-9","connectorId":2,"status":{"connectorId":2,"status":"Charging"},"consumption":{"value":1.25,"unit":"kWh"}}"""
        )

        assertTrue(waitFor { connector.ocppChargerStatusLiveData.value != null })
        val status = connector.ocppChargerStatusLiveData.value!!
        assertEquals("BK-9", status.bookingId)
        assertEquals("Charging", status.status?.status)
        assertEquals(1.25f, status.consumption?.value)
        connector.disconnect()
    }
}
