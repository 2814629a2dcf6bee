/*
 * Switches the charging screen between its progress and stopped views based on a remote charger
 * status.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse

internal fun LitePublicChargerControlActivity.applyRemoteChargerStatus(
    chargerData: RemoteChargerStatusResponse.ChargerData?
) {
    // A null chargerData or a null status counts as not charging, so the stopped views are shown.
    val isOnServerCharging = chargerData?.chargerStatus?.let(::isChargerStatusOnServerCharging) == true
    if (isOnServerCharging) {
        internetChargerStatus = 1
        showChargingProgressView()
    } else {
        showChargingStoppedViews()
    }
}
