/*
 * Stores the refresh token string under its key in preferences being edited.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun refreshTokenEdit(
    refreshToken: String,
    preferences: MutablePreferences
) {
    preferences[KEY_REFRESH_TOKEN] = refreshToken
}
