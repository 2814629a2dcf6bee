package com.selviLix.android.ui.activities

import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.utilities.updateCurrentEnergyInPrefs

/**
 * Null reports are ignored. For example, 2500 becomes 2.5 and is kept only if energyConsumed is
 * below 2.5.
 */
internal fun LitePublicChargerControlActivity.updateRemoteEnergyConsumption(energyValue: Float?) {
    // The reported value is scaled down by 1000 and only stored when it exceeds the current one
    if (energyValue != null && energyConsumed < (energyValue / 1000)) {
        energyConsumed = energyValue / 1000
        updateCurrentEnergyInPrefs(
            this,
            CurrentBookingEnergy(bookingObj.booking.id, energyConsumed)
        )
    }
}
