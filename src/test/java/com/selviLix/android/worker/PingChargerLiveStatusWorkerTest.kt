/*
 * Runs PingChargerLiveStatusWorker once through WorkManager under Robolectric, against an
 * SdkSession that is started before each test and stopped after it. The test adds a charger to the
 * session's backend state and passes its BLE name and an API token as input data. It expects the
 * work to succeed and leave a lastPing on that charger.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.selviLix.android.managers.SdkSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.runWork

/** Job 26's ping: a charger the BLE scan saw nearby is reported live to the backend (its stand-in here). */
@RunWith(RobolectricTestRunner::class)
class PingChargerLiveStatusWorkerTest {

    private val sdk = SdkSession()

    @Before
    fun start() {
        sdk.start()
    }

    @After
    fun stop() = sdk.stop()

    @Test
    fun aNearbyChargerIsPingedLive() {
        val charger = sdk.backend.state.addCharger("BOLT_WIFI01", SdkSession.LAT, SdkSession.LNG)
        // Read from the "userPrefs" file, the same name the app's SharedPreferenceManager uses. It
        // is null if the session stored no token, and it is handed to runWork together with the
        // request.
        val token = sdk.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).getString("user_token_key", null)

        val state = runWork(sdk.context, OneTimeWorkRequestBuilder<PingChargerLiveStatusWorker>()
            .setInputData(workDataOf("chargerId" to charger.bleName, "apiToken" to "app-token")).build(), token)

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertNotNull(charger.lastPing)
    }
}
