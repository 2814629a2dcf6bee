package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * These strings are the stored identifiers, so renaming one orphans values already saved under the
 * old name.
 */
val KEY_USER_DATA = stringPreferencesKey("userDataStore")

val KEY_ENTERPRISE_USER_PHONE = stringPreferencesKey("enterpriseUserPhoneStore")

val KEY_USER_TOKEN = stringPreferencesKey("user_token_key")

val KEY_USER_TOKEN_EXPIRY_DATE = stringPreferencesKey("user_token_expiry_date_key")

val KEY_REFRESH_TOKEN = stringPreferencesKey("refresh_token_key")

val KEY_MY_VEHICLE = stringPreferencesKey("myVehicleSaved")

val KEY_BOOKING_VEHICLE = stringPreferencesKey("bookingVehicleSaved")

val KEY_CONNECTOR_VEHICLE_MAPPING = stringPreferencesKey("connectorVehicleSaved")

val KEY_MY_REFERRAL = stringPreferencesKey("myReferralsSaved")

val KEY_MY_REFERRAL_EARNINGS = stringPreferencesKey("myReferralsEarningsSaved")

val KEY_USER_CONFIG = stringPreferencesKey("userConfigData")

/**
 * This is the only boolean key here; updateForceLogoutStatusEdit writes it as true.
 */
val KEY_USER_FORCE_LOGOUT = booleanPreferencesKey("forceLogoutUser_wallet_version_v2")

val KEY_USER_LANGUAGE = stringPreferencesKey("user_selected_language")

val KEY_HOST_DETAILS = stringPreferencesKey("host__details")
