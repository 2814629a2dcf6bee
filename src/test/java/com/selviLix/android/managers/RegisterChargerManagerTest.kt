package com.selviLix.android.managers

import com.selviLix.android.BoltSdk
import com.selviLix.android.managers.SdkSession.Companion.LAT
import com.selviLix.android.managers.SdkSession.Companion.LNG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/**
 * Setting up a charger starts by asking whether its id is taken already.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterChargerManagerTest {

    private val sdk = SdkSession()

    @Before
    fun start() {
        sdk.start()
        // TAKEN-1 is seeded at the session's point, so it exists before the first query.
        sdk.backend.state.addCharger("TAKEN-1", LAT, LNG)
    }

    @After
    fun stop() = sdk.stop()

    @Test
    fun aRegisteredChargerIdIsReportedAsTakenAndANewOneAsFree() {
        val answers = mutableListOf<Pair<Boolean, String>>()
        val manager = BoltSdk.registerChargerManager
        manager.setCallBack(object : RegisterChargerManager.Callback {
            override fun onRegistrationStatusAvailable(registered: Boolean, message: String) {
                answers.add(registered to message)
            }

            // Errors are ignored, so a failed call shows up only as waitFor never seeing an
            // answer.
            override fun onError(message: String) {}
            override fun onActivationAttemptSuccessful() {}
            override fun onChargerConnected() {}
            override fun onChargerDisconnected() {}
            override fun onChargerRegisteredAndActivated(chargerId: String?) {}
            override fun onConnectingToCharger() {}
            override fun onBoltLiteChargingDeviceActivated(chargerId: String?) {}
            override fun onChargerRegisterError(message: String) {}
        })

        manager.isChargerUIDAlreadyRegistered(sdk.user, "TAKEN-1")
        assertTrue(waitFor { answers.isNotEmpty() })
        assertEquals(true, answers.single().first)
        assertEquals(sdk.context.getString(com.selviLix.android.R.string.charger_uid_exists_error_message), answers.single().second)

        manager.isChargerUIDAlreadyRegistered(sdk.user, "NEW-1")
        // Answers accumulate in call order, so the second query's result is read at index 1.
        assertTrue(waitFor { answers.size == 2 })
        assertEquals(false to "", answers[1])
    }
}
