/*
 * Returns the charger-to-vehicle compatibility map from the first user config emission, or null.
 */
package com.valdevio.bolt.android.ui.fragments

import kotlinx.coroutines.flow.first

class CompatibleVehiclesMapLoader(private val fragment: ChargerFragment) {
    suspend fun load() = fragment.dataStoreManager.getUserConfig().first()?.chargerVehicleCompatibility
}
