package com.selviLix.android.managers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject.LogsObject
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.getDeviceMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("DEPRECATION")
class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {

    // ATTRIBUTES
    private var handler: Handler? = null

    // REFERENCES
    private var boltUser: BoltUser? = null

    private val mainRepositoryV3: BoltRepositoryV3 = BoltRepositoryV3()

    private suspend fun storeChargerLogsInDb(
        chargerId: String?,
        firmwareVersion: String?,
        logHashMap: HashMap<String, String>,
        logType: ChargerLogType
    ) {
        // The try wraps the whole loop, so one failing insert stops the remaining entries from
        // being stored.
        try {
            for (entry in logHashMap.entries) {
                Timber.d("BLAH_DB storeLogsInDb Log pair: %s\nTimestamp: %s", entry.toString(), getCurrentTime())
                // Entries are skipped, though still logged, when chargerId or firmwareVersion is
                // null.
                if (chargerId != null && firmwareVersion != null) {
                    mainRepositoryV3.insertChargerLogs(boltUser!!.context, logType, entry.key.toString(), entry.value.toString(), chargerId, firmwareVersion)
                }
            }
        } catch (e: Exception) {
        Timber.d("In catch: Error while storing logs in room db")
    }
    }

    private suspend fun uploadSummaryLogs(logs: List<ChargerLog>) {
        try {
            // Requires boltUser to be set; a null user makes the outer catch end the upload
            // silently.
            val apiToken = boltUser!!.apiToken
            val sharedPreferences: SharedPreferences =
                boltUser!!.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val userId: String? = sharedPreferences.getString("user_token_key", null)
            // A null or empty token ends the upload before any request is built, and the stored
            // logs stay untouched.
            if (!(apiToken != null && apiToken.isNotEmpty())) {
                return
            }
            val logsObjectList = mutableListOf<LogsObject>()
            for (log in logs) {
                logsObjectList.add(
                    LogsObject(
                        log.chargerId,
                        log.firmware,
                        log.logKey,
                        log.logValue,
                        log.timeStamp
                    )
                )
            }
            val uploadChargerLogsRequest = UploadChargerLogsRequestObject(
                logsObjectList,
                getDeviceMetaData()
            )
            // The upload runs in its own IO scope, so this method returns before the request
            // finishes; errors there are handled by the inner try, not the outer one.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val success = mainRepositoryV3.uploadChargingLogs(
                        apiToken,
                        userId!!,
                        uploadChargerLogsRequest
                    )
                    // Stored logs are deleted only after the server reports success; on a false
                    // result or an exception they are left in place.
                    if (success) {
                        deleteLogsUploadedSuccessfully(logs)
                        // Post a delayed follow-up on the main thread that continues on the IO dispatcher
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The follow-up is posted to the main looper with a 200 ms delay, then
                            // moved back to IO, so getKey never runs on the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                boltUser?.let { getKey(it) }
                            }
                        }, 200)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    fun insertBleBookingIdForLogsInDb(bleBookingFailedEventType: BleBookingFailedEventType) {
        // Fire-and-forget: the caller returns at once and never learns whether the insert
        // succeeded.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                insertBleBookingIdInDb(bleBookingFailedEventType)
                Timber.d("0Minute: insertBleBookingIdForLogsInDb SUCCESS Ble bookingEventObject: $bleBookingFailedEventType",)
            } catch (e: Exception) {
                Timber.d("0Minute: insertBleBookingIdForLogsInDb FAILED Ble bookingEventObject: $bleBookingFailedEventType \n error: %s", e.message)
            }
        }
    }

    private suspend fun insertBleBookingIdInDb(bleBookingFailedEventType: BleBookingFailedEventType) {
        try {
            mainRepositoryV3.insertBleBookingIdInDb(boltUser!!.context, bleBookingFailedEventType)
            Timber.d("0Minute: insertBleBookingIdInDb SUCCESS Ble bookingEventObject: $bleBookingFailedEventType",)
        } catch (e: Exception) {
            Timber.d("0Minute: insertBleBookingIdInDb FAILED Ble bookingEventObject: $bleBookingFailedEventType \n error: %s", e.message)
        }
    }

    fun storeBleBookingEventLogs(
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String?,
        timestamp: String?
    ) {
        // Runs in the background; failures are only logged, never reported to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                insertOrUpdateBleBookingEvent(bookingId, eventType, eventStatus, reason, timestamp)
                Timber.d("0Minute: storeBleBookingEventLogs SUCCESS Ble Event for id: %s", bookingId)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d("0Minute: storeBleBookingEventLogs FAILED Ble Event for id: %s \nError: %s", bookingId, e.message)
            }
        }
    }
}
