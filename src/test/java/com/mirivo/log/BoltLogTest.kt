/*
 * Checks the logging library under Robolectric. Log calls land as rows in its Room store with the
 * user and app details, and an upload worker is queued. A worker run without a token leaves the
 * rows untouched, and a version-1 database opens after MIGRATION_1_2. Every test starts from
 * runLibraryStartup, init and clearLogs, and storedLogs polls the store because inserts finish off
 * the test thread.
 */
package com.mirivo.log

import android.os.Looper
import androidx.room.Room
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mirivo.log.model.LogType
import com.mirivo.log.storage.database.AppDatabase
import com.mirivo.log.worker.PushLogsWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.runLibraryStartup

@RunWith(RobolectricTestRunner::class)
class BoltLogTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startLogging() {
        runLibraryStartup()
        // BoltLog and its database are process-wide: start each test from an empty store.
        BoltLog.init(context, "log-token", "com.valdevio.bolt.android", "1.0", false)
        runBlocking { BoltLog.clearLogs() }
    }

    /**
     * Polls every 20 ms for up to 10 seconds and returns whatever is stored then, even if that is
     * fewer than count rows, so the caller's size assertion reports the shortfall.
     */
    private fun storedLogs(count: Int) = runBlocking {
        // Each add* call inserts on its own IO coroutine: wait for the rows to land.
        val deadline = System.currentTimeMillis() + 10_000
        var logs = BoltLog.readLogs()
        while (logs.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            logs = BoltLog.readLogs()
        }
        logs
    }

    @Test
    fun logsAreStoredAndTheUploadWorkerIsScheduled() {
        BoltLog.setUserDetails(userId = "u1", phoneNumber = "+911234567890")
        BoltLog.addEventLog("MapScreen", LogType.SCREEN_VIEW, "book tapped")
        BoltLog.addErrorLog("Booking", "charger busy")
        BoltLog.addBluetoothLog("Ble", "write 0x01")

        val logs = storedLogs(3)
        assertEquals(3, logs.size)
        assertEquals(
            setOf(LogType.SCREEN_VIEW, LogType.ERROR, LogType.BLUETOOTH),
            logs.map { it.logData.logType }.toSet()
        )
        val error = logs.single { it.logData.logType == LogType.ERROR }
        assertEquals("Booking", error.logData.className)
        assertEquals("charger busy", error.logData.message)
        assertEquals("u1", error.logData.userId)
        assertEquals("1.0", error.logData.appMetadata?.appVersion)
        // The device timestamp is written with a zero UTC offset.
        assertTrue(error.deviceTimestamp!!.endsWith("+0000"))

        // Logging is expected to queue one unique work named pushLogWorkerManager; ENQUEUED means
        // it is waiting and has not run.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("pushLogWorkerManager").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }

    @Test
    fun workerWithoutTokenKeepsStoredLogs() {
        BoltLog.addDebugLog("Splash", "started")
        assertEquals(1, storedLogs(1).size)

        // No token in the input: the worker must leave the stored rows as they are.
        val request = OneTimeWorkRequest.Builder(PushLogsWorker::class.java).setInputData(Data.EMPTY).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!workManager.getWorkInfoById(request.id).get().state.isFinished && System.currentTimeMillis() < deadline) {
            // Robolectric holds main-looper tasks until idled, so each pass runs them before
            // checking whether the work has finished, for up to 10 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        val left = runBlocking { AppDatabase.getInstance(context).boltLogDao().getLogs() }
        assertEquals(1, left.size)
        // A retry count of 0 shows that the run without a token did not count as a failed attempt.
        assertEquals(0, left[0].retryCount)
    }

    @Test
    fun aVersionOneLogDatabaseOpensAfterTheUpgradeWithItsOldEventLogsDiscarded() {
        val name = "upgraded-logs-db"
        // Builds the version-1 schema by hand, with one row in eventLogs; use closes the file
        // before Room opens it.
        context.openOrCreateDatabase(name, 0, null).use { old ->
            old.execSQL("CREATE TABLE `eventLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT NOT NULL, `createdAt` TEXT, `retryCount` INTEGER NOT NULL)")
            old.execSQL("INSERT INTO `eventLogs` (`data`, `retryCount`) VALUES ('{}', 0)")
            old.execSQL("CREATE TABLE `boltEventLogs` (`id` TEXT NOT NULL, `logData` TEXT NOT NULL, `deviceTimestamp` TEXT, `retryCount` INTEGER NOT NULL, `vinNumber` TEXT, `apiResponseCode` INTEGER, `apiResponseMessage` TEXT, `apiTraceId` TEXT, `logRetryCode` INTEGER, `logRetryMessage` TEXT, PRIMARY KEY(`id`))")
            // Marks the file as version 1, so Room upgrades it through MIGRATION_1_2 when it opens
            // it.
            old.version = 1
        }

        val upgraded = Room.databaseBuilder(context, AppDatabase::class.java, name)
            .addMigrations(AppDatabase.MIGRATION_1_2).build()
        // The row written before the upgrade is not among what logDao returns.
        assertEquals(0, runBlocking { upgraded.logDao().getLogs() }.size)
        upgraded.close()
    }
}
