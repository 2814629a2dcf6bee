/*
 * Sets the token expiry date on a caller-supplied MutablePreferences, such as the one an edit
 * transaction provides.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveUserTokenExpiryDateEdit(
    userTokenExpiryDate: String,
    preferences: MutablePreferences,
) {
    preferences[KEY_USER_TOKEN_EXPIRY_DATE] = userTokenExpiryDate
}
