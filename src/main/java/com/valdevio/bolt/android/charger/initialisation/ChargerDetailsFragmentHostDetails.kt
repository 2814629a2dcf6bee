/*
 * Reads host details once by taking the first value from the data store manager's host-details
 * flow, which may be null.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.user.data.AccountOverview
import kotlinx.coroutines.flow.first

internal suspend fun ChargerDetailsFragment.loadHostDetails(): AccountOverview.Data.HostOverview.HostDetails? {
    return dataStoreManager.getHostDetails().first()
}
