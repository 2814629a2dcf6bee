/*
 * Records an OCPP meter reading only when it is higher than the stored energy, saving it to
 * preferences with the booking id, unit and soc, then redraws the display.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.api.v3.data.OcppEnergyModel
import com.selviLix.android.data.CurrentBookingEnergy

fun ChargerControlActivity.updateEnergyConsumption(meterValues: OcppEnergyModel.OcppEnergy) {
    // Equal or lower readings are skipped, so stored energy never decreases: stored 5.0 and
    // reading 4.8 leaves 5.0.
    if (energyConsumed < meterValues.value!!) {
        energyConsumed = meterValues.value!!
        updateCurrentEnergyInPrefs(
            CurrentBookingEnergy(
                bookingObj.booking.id,
                energyConsumed,
                meterValues.unit,
                meterValues.soc
            )
        )
        populateCurrentBookingEnergy()
    }
}
