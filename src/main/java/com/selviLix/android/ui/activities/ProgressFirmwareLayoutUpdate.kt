/*
 * For a positive percentage, animates neonProgress, refreshes the remaining-time countdown, and
 * hides the firmware version layout for OCPP, OCPI or isWifiOrSim chargers.
 */
package com.selviLix.android.ui.activities

import android.view.View

fun ChargerControlActivity.updateFirmwareLayoutVisibility(progress: Float) {
    if (progress > 0) {
        // The percentage becomes a fraction: 45 is passed as 0.45.
        binding.neonProgress.setProgressAnimated(progress / 100)
        populateTimeRemainingCountdown()
        // Only the first matching type runs, and any other type leaves the layout unchanged.
        when {
            isChargerOcpp(bookingObj.chargerDetails) -> {
                binding.firmwareVersionLayout.visibility = View.GONE
            }

            isChargerOcpi(bookingObj.chargerDetails) -> {
                binding.firmwareVersionLayout.visibility = View.GONE
            }

            isWifiOrSim(bookingObj.chargerDetails) -> {
                binding.firmwareVersionLayout.visibility = View.GONE
            }
        }
    }
}
