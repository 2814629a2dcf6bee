/*
 * Gathers shared string keys for preferences, bundles, work requests and event bus messages, plus
 * fixed version strings. It also holds helpers that store the signed-in user, the current booking
 * energy and the token in private SharedPreferences. Objects are kept as JSON, written and read
 * through the same Gson instance from BoltOkHttpClientBuilder. The user helpers and the token
 * helper use two constants with equal values, so they read the same preferences file.
 */
package com.selviLix.android.utilities

import android.content.Context
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.data.User

/**
 * Has the same value as USER_PREFERENCES, so changing one without the other would split the user
 * object and the token into separate files.
 */
const val SHARED_PREF_USER = "userPrefs"
const val BOOKING_PREFERENCES = "bookingSharedPrefs"
const val BOLT_LITE_PREFERENCES = "myBoltLitePref"
const val PREF_KEY_USER_TOKEN = "user_token_key"
const val PREF_KEY_USER_TOKEN_EXPIRY_DATE = "user_token_expiry_date_key"

const val PREF_KEY_REFRESH_TOKEN = "refresh_token_key"

const val PREF_KEY_USER_OBJ = "userObj"
const val PREF_KEY_OTA_CONFIG = "otaConfig"
const val PREF_KEY_HOST_DETAILS = "host__details"
const val PREF_KEY_CURRENT_ENERGY_OBJ = "currentEnergyObj"
const val PREF_KEY_SUBSCRIPTION_STATUS = "subscriptionStatus"
const val GOOGLE_KEY_PREFERENCES = "googleKeySharedPrefs"
const val GOOGLE_PLACES_KEY = "googlePlacesKey"
const val PREF_KEY_USER_LANGUAGE = "user_selected_language"
const val PREF_KEY_CAMPAIGN = "campaignSharedPrefs"
const val OTA_PREFERENCES = "otaSharedPrefs"
/**
 * Same value as WORK_MANAGER_KEY_API_TOKEN, so the token travels under one key in both bundles and
 * work data.
 */
const val BUNDLE_KEY_API_TOKEN = "apiToken"
const val WORK_MANAGER_KEY_FIRMWARE_VERSION = "firmwareVersion"
const val BUNDLE_KEY_BOOKING = "bookingObjectArgKey"
const val BUNDLE_KEY_CHARGER = "chargerObjectArgKey"
const val WORK_MANAGER_KEY_API_TOKEN = "apiToken"
const val WORK_MANAGER_KEY_CHARGER_ID = "chargerId"
const val FROM_PROFILE = "fromProfile"
const val EVENT_MESSAGE_STORAGE_PERMISSION_GRANTED = "Storage Permission granted"
const val EVENT_MESSAGE_BOOKING_ENDED_SUCCESSFULLY = "Booking Ended Successfully"
const val EVENT_MESSAGE_TRANSACTION_FAILED = "Transaction failed"
const val EVENT_MESSAGE_REFRESH_CHARGERS = "Refresh Chargers"
const val ACTIVE_BOOKING_LIST = "activeBookingList"
const val ACTIVE_BOOKING_DATA_MAP = "activeBookingDataMap"

/**
 * Equals VERSION_5_2_0, so both compare against the same firmware version.
 */
const val VERSION_BOLT_LITE_ERROR_CODES = "5.2.0"
const val VERSION_5_0_0 = "5.0.0"
const val VERSION_9_0_0 = "9.0.0"
const val VERSION_8_0_0 = "8.0.0"
const val VERSION_2_0_0 = "2.0.0"
const val VERSION_2_1_2 = "2.1.2"
const val VERSION_5_1_9 = "5.1.9"
const val VERSION_5_2_0 = "5.2.0"
const val VERSION_5_3_0 = "5.3.0"
const val VERSION_5_4_0 = "5.4.0"
const val VERSION_5_5_0 = "5.5.0"
const val VERSION_5_6_0 = "5.6.0"
const val VERSION_5_7_0 = "5.7.0"
const val VERSION_5_8_0 = "5.8.0"
const val VERSION_5_9_0 = "5.9.0"

const val KEY_USER_DATA_STORE = "userDataStore"
const val KEY_ENTERPRISE_USER_PHONE_STORE = "enterpriseUserPhoneStore"

const val UPLOAD_CHARGER_LOGS_WORKER_MANAGER = "uploadChargerWorkerManager"
const val END_BOOKING_WORKER_MANAGER = "endBookingWorkerManager"
const val UPLOAD_BLE_BOOKING_FAILURE_LOGS_WORKER_MANAGER = "uploadBleBookingFailureLogsWorkerManager"

const val EVENT_MESSAGE_PERMISSION_DENIED = "Permission Denied"
const val EVENT_MESSAGE_PERMISSION_GRANTED = "Permission granted"

const val USER_PREFERENCES = "userPrefs"
// Database
const val DATABASE_NAME = "bolt-db"

// maximum number of logs a batch for uploading
const val LOGS_LIST_UPLOAD_SIZE = 10

const val PACKAGE_OTO_PARK = "com.otopark.Otopark.oto.park.my.car.vehicle.find.parking.lot.space.host.user"

const val OCPP_BLAZE_DC_MODEL_ID_PREFIX = "OCPP_2WFC"

/**
 * Reads the stored JSON, or null when the key is absent, and hands it straight to the parser with
 * no fallback. It pairs with whatever writes PREF_KEY_USER_OBJ in SHARED_PREF_USER.
 */
fun getUserFromPrefs(context: Context): User? =
    context
        .getSharedPreferences(SHARED_PREF_USER, Context.MODE_PRIVATE)
        .getString(PREF_KEY_USER_OBJ, null)
        .let { BoltOkHttpClientBuilder.getGsonInstance().fromJson(it, User::class.java) }

/**
 * Counterpart of updateCurrentEnergyInPrefs; it reads the same key in BOOKING_PREFERENCES.
 */
fun getCurrentEnergyFromPrefs(context: Context): CurrentBookingEnergy? =
    context
        .getSharedPreferences(BOOKING_PREFERENCES, Context.MODE_PRIVATE)
        .getString(PREF_KEY_CURRENT_ENERGY_OBJ, null)
        .let { BoltOkHttpClientBuilder.getGsonInstance().fromJson(it, CurrentBookingEnergy::class.java) }

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background. A
 * following getCurrentEnergyFromPrefs therefore already sees the new value.
 */
fun updateCurrentEnergyInPrefs(context: Context,currentBookingEnergy: CurrentBookingEnergy) {
    context.getSharedPreferences(BOOKING_PREFERENCES,Context.MODE_PRIVATE)
        .edit()
        .putString(PREF_KEY_CURRENT_ENERGY_OBJ,BoltOkHttpClientBuilder.getGsonInstance().toJson(currentBookingEnergy))
        .apply()
}

/**
 * Returns the raw token string, or null when none is stored; no parsing is involved.
 */
fun getUserTokenFromPrefs(context: Context): String? =
    context
        .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
        .getString(PREF_KEY_USER_TOKEN, null)
