/*
 * Stores the phone string under the enterprise user phone key of preferences being edited.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun enterpriseUserPhoneEdit(
    phone: String,
    preferences: MutablePreferences
) {
    preferences[KEY_ENTERPRISE_USER_PHONE] = phone
}
