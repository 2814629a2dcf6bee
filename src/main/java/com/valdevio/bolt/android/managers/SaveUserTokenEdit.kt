/*
 * Writes the user token into a caller-supplied MutablePreferences, such as the one edit provides.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveUserTokenEdit(
    userToken: String,
    preferences: MutablePreferences,
) {
    preferences[KEY_USER_TOKEN] = userToken
}
