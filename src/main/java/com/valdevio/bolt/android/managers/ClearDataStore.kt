/*
 * Empties a mutable preferences snapshot, for use inside a DataStore edit block.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearDataStore() = this.clear()
