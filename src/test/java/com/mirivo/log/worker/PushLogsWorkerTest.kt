package com.mirivo.log.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.mirivo.log.BoltLog
import com.mirivo.log.model.LogType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn
import testsupport.runLibraryStartup
import testsupport.runWork
import testsupport.waitFor

/** Job 50's upload: PushLogsWorker sends the stored logs to the log service (its stand-in here) over HTTPS. */
@RunWith(RobolectricTestRunner::class)
class PushLogsWorkerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn()

    @Before
    fun start() {
        runLibraryStartup()
        backend.start()
        BoltLog.init(context, "log-token", "com.valdevio.bolt.android", "1.0", false)
        runBlocking { BoltLog.clearLogs() }
    }

    @After
    fun stop() = backend.stop()

    private fun storeLogs(): List<String> {
        BoltLog.addEventLog("MapScreen", LogType.SCREEN_VIEW, "opened")
        BoltLog.addErrorLog("Booking", "charger busy")
        assertTrue(waitFor { runBlocking { BoltLog.readLogs() }.size == 2 })
        return runBlocking { BoltLog.readLogs() }.map { it.id }
    }

    private fun push(token: String) = runWork(context, OneTimeWorkRequest.Builder(PushLogsWorker::class.java)
        .setInputData(workDataOf("apiToken" to token, "buildType" to false)).build())

    @Test
    fun storedLogsAreUploadedAndRemoved() {
        val ids = storeLogs()

        assertEquals(WorkInfo.State.SUCCEEDED, push("app-token"))

        assertEquals(emptyList<Any>(), runBlocking { BoltLog.readLogs() })
        // The service received exactly the ids that were stored, keyed by id.
        assertEquals(ids.toSet(), backend.state.logsReceived.keys)
        val error = backend.state.logsReceived.values.single { it.getAsJsonObject("logData")["logType"].asString == "ERROR" }
        assertEquals("charger busy", error.getAsJsonObject("logData")["message"].asString)
        // The only token the service saw is the one passed in.
        assertEquals(listOf("app-token"), backend.state.logTokens)
    }

    @Test
    fun aRefusedUploadKeepsTheRowsAndTheirRetryCounts() {
        val ids = storeLogs()

        // The log service refuses a batch without an app token: the upload throws and nothing is removed.
        assertEquals(WorkInfo.State.SUCCEEDED, push(""))

        // The worker still ends SUCCEEDED, so the outcome is read from the rows left behind: the
        // same ids, each with a retry count still at 0.
        val left = runBlocking { BoltLog.readLogs() }
        assertEquals(ids.toSet(), left.map { it.id }.toSet())
        assertEquals(listOf(0, 0), left.map { it.retryCount })
        assertTrue(backend.state.logsReceived.isEmpty())
        assertTrue(backend.state.requests.single().endsWith("POST logs.example/v2/charger/app/logs -> 401"))
    }
}
