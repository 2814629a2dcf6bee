/*
 * Sets the force-logout flag to true on a caller-supplied MutablePreferences within an edit.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun updateForceLogoutStatusEdit(
    preferences: MutablePreferences,
) {
    preferences[KEY_USER_FORCE_LOGOUT] = true
}
