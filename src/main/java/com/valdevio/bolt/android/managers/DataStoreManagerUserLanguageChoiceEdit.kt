/*
 * Stores the selected language string under the user language key during a preferences edit.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

suspend fun userLanguageChoiceEdit(
    selectedLanguage: String,
    preferences: MutablePreferences
) {
    preferences[KEY_USER_LANGUAGE] = selectedLanguage
}
