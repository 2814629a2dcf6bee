/*
 * Starts BLE discovery when the adapter exists and is enabled, unless the charging button's tag is
 * "searchAgain"; in every other case it asks to turn Bluetooth on.
 */
package com.selviLix.android.ui.activities

import timber.log.Timber

fun LitePublicChargerControlActivity.checkBluetoothForDiscovery() {
    if (bluetoothAdapter != null) {
        if (bluetoothAdapter!!.isEnabled) {
            val checkSearchAgain = binding.startPauseCharging.tag.toString()
            // A "searchAgain" tag suppresses starting a new discovery.
            if (checkSearchAgain != "searchAgain") {
                startBleDiscoveryService()
                Timber.d("C'mon: startCoroutineTimerForChargingProgress()\n" + "startBleDiscoveryService() called\n")
            }

        } else {
            turnOnBluetoothIfOff()
        }
    } else {
        turnOnBluetoothIfOff()
    }
}
