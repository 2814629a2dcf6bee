/*
 * Top-level helpers for the app: they validate charger ids by length and pattern, parse
 * comma-separated energy info strings, format durations and clock times, check connectivity, and
 * start or stop three unique periodic WorkManager jobs. Each start function builds a request that
 * needs a connected network, passes the API token as input data under "apiToken", and enqueues it
 * under a fixed unique name with REPLACE. The matching stop function cancels work by that same
 * name. Two firmware classifiers turn a version string into a charger type and a communication
 * mode by checking ranges with Version comparisons.
 */
package com.selviLix.android.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.mirivo.log.BoltLog
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.data.DeviceMetaData
import com.selviLix.android.worker.EndBookingsWorker
import com.selviLix.android.worker.UploadBleBookingFailureLogsWorkerManager
import com.selviLix.android.worker.UploadChargerLogsWorker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Instant

/**
 * Returns Joda's ISO-8601 text for the current instant, in UTC. Any exception is printed and gives
 * null, so callers must handle null.
 */
fun getCurrentTime(): String? {
    return try {
        Instant.now().toString()
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * An id passes only if its trimmed length selects a branch and the whole trimmed string matches
 * that branch's pattern. For example, "L2ABCD-123" has 10 characters: L, then 2, then 8 allowed
 * characters, so it passes. "L4ABCD-123" fails because the digit must be 1 to 3.
 */
fun isValidBoltId(input: String): Boolean {
    val trimInput = input.trim()
    // The length is taken from the trimmed input, and each pattern also runs on the trimmed input,
    // so surrounding whitespace is ignored.
    return when (trimInput.length) {
        10 -> {
            val deviceRegex = "^L[1-3][a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        11 -> {
            val deviceRegex = "^BOLT_[a-zA-Z0-9\\-]{6}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        13 -> {
            val deviceRegex = "^BOLT_[a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        19 -> {
            // The 11 fixed characters plus 8 make the 19 checked by this branch. The unescaped dot
            // matches any single character at that position.
            val deviceRegex = "^Bolt.Earth_[a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        6 -> {
            // The first two characters may only be letters or hyphens; the last four may also be
            // digits.
            val deviceRegex = "^[a-zA-Z\\-]{2}[a-zA-Z0-9\\-]{4}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        else -> {
            // Every length of 24 or more lands here, because all the fixed-length branches are
            // shorter. A string of exactly 24 characters never matches, since the pattern needs at
            // least 25 (24 plus the underscore).
            if (trimInput.length >= 24) {
                // 24-character id followed by an underscore suffix
                val deviceRegex = "^[a-zA-Z0-9\\-]{24}_.*$".toRegex()
                deviceRegex.matches(trimInput)
            } else {
                false
            }
        }
    }
}

/**
 * Narrower than isValidBoltId: the 10-character form must start with L1 instead of L1 to L3, and
 * the 6-character and long underscore forms are rejected.
 */
fun isValidBoltIdForRegisterAndEdit(input: String): Boolean {
    val trimInput = input.trim()
    return when (trimInput.length) {
        10 -> {
            val deviceRegex = "^L1[a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        11 -> {
            val deviceRegex = "^BOLT_[a-zA-Z0-9\\-]{6}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        13 -> {
            val deviceRegex = "^BOLT_[a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        19 -> {
            val deviceRegex = "^Bolt.Earth_[a-zA-Z0-9\\-]{8}$".toRegex()
            deviceRegex.matches(trimInput)
        }
        else -> {
            false
        }
    }
}

fun isChargerUIDMatchedTo13CharWithZeroes(chargerIdFromFirmware: String): Boolean {
    // No trim is applied and matches requires the whole string, so the id must be exactly 13
    // characters, e.g. "000L1ABCDEFGH". Surrounding whitespace makes it fail.
    val deviceRegex = "000L[1-3][a-zA-Z0-9\\-]{8}$".toRegex()
    return deviceRegex.matches(chargerIdFromFirmware)
}

fun getBookingIdFromInfoString(energyConsumedInfoString: String): String? {
    // The BookingId is the first argument
    return try {
        // Split always returns at least one element. Input without a comma gives back the whole
        // string, and empty input gives "", not null.
        energyConsumedInfoString.split(",")[0]
    } catch (ignore: Exception) {
        null
    }
}

fun getEnergyInKiloWattFromInfoString(energyConsumedInfoString: String): Float {
    // The energy is the second argument
    return try {
        val split = energyConsumedInfoString.split(",")
        val bookingId = split[0]
        // A missing second field or a non-numeric value throws, and the catch turns it into 0.0f.
        // For "abc,2500": 2500 / 100f = 25.0, then / 1000 = 0.025.
        val energyConsumedIn100Wh = split[1].toLong()
        // Factor of 1000 to change w.h to kW.h
        (energyConsumedIn100Wh / 100f) / 1000
    } catch (ignore: Exception) {
        0.0f
    }
}

/**
 * Takes a duration in milliseconds and shows only its positive parts, each with a singular or
 * plural unit string. For 3,725,000 ms: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2, hours = 1.
 * Countdown mode gives " 1 <hour> 2 <minutes> 5 <seconds> ".
 */
fun convertTimeToHumanReadable(
    time: Long,
    context: Context,
    isCountDownString: Boolean
): String {

    val seconds: Int = (time / 1000).toInt() % 60
    val minutes = (time / (1000 * 60)).toInt() % 60
    // Hours are not wrapped into days, so a 25-hour duration shows 25 hours.
    val hours = (time / (1000 * 60 * 60)).toInt()

    val hoursString = if (hours > 0) {
        hours.toString() + " " + context.getString(
            if (hours > 1) {
                R.string.hourPlural
            } else {
                R.string.hourSingle
            }
        ) + " "
    } else {
        ""
    }

    val minutesString = if (minutes > 0) {
        minutes.toString() + " " + context.getString(
            if (minutes > 1) {
                R.string.minutePlural
            } else {
                R.string.minuteSingle
            }
        ) + " "
    } else {
        ""
    }

    val secondsString = if (seconds > 0) {
        seconds.toString() + " " + context.getString(
            if (seconds > 1) {
                R.string.secondPlural
            } else {
                R.string.secondSingle
            }
        ) + " "
    } else {
        ""
    }
    var charSequence = ""

    // When hours are present, seconds appear only in countdown mode. A zero minutes part is left
    // out, not shown as 0.
    if (hours > 0) {
        charSequence = if (isCountDownString) {
            " $hoursString$minutesString$secondsString"
        } else {
            " $hoursString$minutesString"
        }
    } else if (minutes > 0) {
        charSequence = if (isCountDownString) {
            " $minutesString$secondsString"
        } else {
            " $minutesString"
        }
    } else {
        // This branch runs when hours and minutes are both zero. Under 1000 ms, secondsString is
        // empty, so the result is a single space.
        charSequence = " $secondsString"
    }

    return charSequence
}

fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, means offline.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapability = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        // Only the transport type is checked, not whether the network is validated. A Wi-Fi,
        // cellular or Ethernet network without internet access still counts as online; every other
        // transport returns false.
        networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Helper functions to start / cancel worker manager
 */
fun startUploadLogsWorker(context: Context, apiToken: String) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val data = workDataOf(
        "apiToken" to apiToken
    )

    // 15 minutes is WorkManager's minimum interval for periodic work.
    val workRequest: PeriodicWorkRequest = PeriodicWorkRequestBuilder<UploadChargerLogsWorker>(
        15, TimeUnit.MINUTES
    ).setInputData(data).setConstraints(constraints).build()

    // REPLACE cancels any work already under this name and enqueues the new request, so each call
    // restarts the schedule with the latest token. The name must match the one in
    // stopUploadLogsWorker.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "uploadChargerWorkerManager",
        ExistingPeriodicWorkPolicy.REPLACE,
        workRequest
    )
}

fun stopUploadLogsWorker(context: Context) {
    // Cancels by the same unique name the start function used. If nothing is enqueued, this does
    // nothing.
    WorkManager.getInstance(context)
        .cancelUniqueWork("uploadChargerWorkerManager")
}

/**
 * Helper functions to start / cancel Failed Bookings worker manager
 */
fun startUploadBleBookingFailureLogs(context: Context, apiToken: String) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val data = workDataOf(
        "apiToken" to apiToken
    )

    val workRequest: PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<UploadBleBookingFailureLogsWorkerManager>(
            20, TimeUnit.MINUTES
        ).setInputData(data).setConstraints(constraints).build()

    // Its unique name must stay identical to the one cancelled in stopUploadBleBookingFailureLogs.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "uploadBleBookingFailureLogsWorkerManager",
        ExistingPeriodicWorkPolicy.REPLACE,
        workRequest
    )
}

fun stopUploadBleBookingFailureLogs(context: Context) {
    WorkManager.getInstance(context)
        .cancelUniqueWork("uploadBleBookingFailureLogsWorkerManager")
}

/**
 * Helper functions to start / cancel End Booking worker manager
 */
fun startEndBookingsWorker(context: Context, apiToken: String) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val data = workDataOf(
        "apiToken" to apiToken
    )

    val workRequest: PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<EndBookingsWorker>(
            15, TimeUnit.MINUTES
        ).setInputData(data).setConstraints(constraints).build()

    // REPLACE here also resets the schedule on each call; stopEndBookingsWorker cancels the same
    // name.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "endBookingWorkerManager",
        ExistingPeriodicWorkPolicy.REPLACE,
        workRequest
    )
}

fun stopEndBookingsWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelUniqueWork("endBookingWorkerManager")
}

fun logOcpiEvents(message: String?) {
    // Every message goes to the debug log under one fixed tag; a null message is passed through
    // unchanged.
    BoltLog.addDebugLog("OCPI Charger Event", message)
}

fun getCurrentUTC(): String {
    val tz = Calendar.getInstance().time
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The formatter is set to UTC so that the literal 'Z' in the pattern is correct. Milliseconds
    // are always written as three digits.
    df.timeZone = TimeZone.getTimeZone("UTC")
    return df.format(tz)
}

// Firmware version ranges decide the charger type
fun getBoltChargerType(firmwareVersion: String): ChargerType {
    // The outer check accepts versions at or above 5.0.0, except [5.2.0, 5.5.0) and [5.6.0,
    // 5.7.0). Everything else, including versions below 5.0.0, is PRO. Inside it, [5.0.0, 5.1.9]
    // and [5.5.0, 5.6.0) are LITE, and [5.8.0, 5.9.0) and [8.0.0, 9.0.0) are LEVAC. Other accepted
    // versions, such as 5.7.x, are NONE. Ordering follows Version's comparison.
    return when {
        (Version(firmwareVersion) >= Version("5.0.0")
                && (Version(firmwareVersion) < Version("5.2.0") || Version(firmwareVersion) >= Version("5.3.0"))
                && (Version(firmwareVersion) < Version("5.3.0") || Version(firmwareVersion) >= Version("5.4.0"))
                && (Version(firmwareVersion) < Version("5.4.0") || Version(firmwareVersion) >= Version("5.5.0"))
                && (Version(firmwareVersion) < Version("5.6.0") || Version(firmwareVersion) >= Version("5.7.0")))
        -> {
            if ((Version(firmwareVersion) >= Version("5.0.0") && Version(
                    firmwareVersion
                ) <= Version(
                    "5.1.9"
                ))
                || (Version(firmwareVersion) >= Version("5.5.0") && Version(
                    firmwareVersion
                ) < Version(
                    "5.6.0"
                ))
            ) {
                ChargerType.LITE
            } else if ((Version(firmwareVersion) >= Version("5.8.0") && Version(
                    firmwareVersion
                ) < Version(
                    "5.9.0"
                ))
                || (Version(firmwareVersion) >= Version("8.0.0") && Version(
                    firmwareVersion
                ) < Version(
                    "9.0.0"
                ))
            ) {
                ChargerType.LEVAC
            } else {
                ChargerType.NONE
            }
        }
        else -> {
            ChargerType.PRO
        }
    }
}

// Firmware version ranges decide how the charger communicates
fun getBoltChargerCommunication(firmwareVersion: String): ChargerCommunication {
    // The outer check accepts versions at or above 5.0.0, except [5.2.0, 5.5.0), [5.8.0, 5.9.0)
    // and [8.0.0, 9.0.0). The rejected ranges and versions below 5.0.0 give BLE. Inside it,
    // [5.0.0, 5.1.9] and [5.5.0, 5.7.0) give BLE_WIFI. Other accepted versions, such as 5.7.x or
    // 6.x, give NONE.
    return when {
        (Version(firmwareVersion) >= Version("5.0.0")
                && (Version(firmwareVersion) < Version("5.2.0") || Version(firmwareVersion) >= Version("5.3.0"))
                && (Version(firmwareVersion) < Version("5.3.0") || Version(firmwareVersion) >= Version("5.4.0"))
                && (Version(firmwareVersion) < Version("5.4.0") || Version(firmwareVersion) >= Version("5.5.0"))
                && (Version(firmwareVersion) < Version("5.8.0") || Version(firmwareVersion) >= Version("5.9.0"))
                && (Version(firmwareVersion) < Version("8.0.0") || Version(firmwareVersion) >= Version("9.0.0")))
        -> {
            if ((Version(firmwareVersion) >= Version("5.0.0") && Version(
                    firmwareVersion
                ) <= Version(
                    "5.1.9"
                ))
                || (Version(firmwareVersion) >= Version("5.5.0") && Version(
                    firmwareVersion
                ) < Version(
                    "5.6.0"
                ))
                || (Version(firmwareVersion) >= Version("5.6.0") && Version(
                    firmwareVersion
                ) < Version(
                    "5.7.0"
                ))
            ) {
                ChargerCommunication.BLE_WIFI
            } else {
                ChargerCommunication.NONE
            }
        }
        else -> {
            ChargerCommunication.BLE
        }
    }
}

fun convertTo12Hours(militaryTime: String): String {
    // Joda parses the string as ISO text and throws on input it cannot parse; nothing here catches
    // that. The time is formatted in the device's zone with English AM/PM markers, so 14:05
    // becomes "02:05 PM".
    val date: Date = DateTime(militaryTime).toDate()
    return SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date)
}

fun getBusyChargerMessage(
    context: Context,
    charger: ChargersModel.ChargerData.Charger?
) = if (charger?.availableAfter == null) {
    context.getString(R.string.charger_busy_message)
} else {
    String.format(
        "%s %s",
        context.getString(R.string.next_available_at),
        convertTo12Hours(charger.availableAfter)
    )
}

/**
 * A null manufacturer or model becomes an empty string. The SDK level and release are passed as
 * they are.
 */
fun getDeviceMetaData() = DeviceMetaData(
    Build.MANUFACTURER ?: "",
    Build.MODEL ?: "",
    Build.VERSION.SDK_INT,
    Build.VERSION.RELEASE
)
