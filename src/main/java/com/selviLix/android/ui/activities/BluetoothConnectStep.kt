/*
 * Turns Bluetooth on when the adapter is missing or disabled, and otherwise asks the activity to
 * connect to the device.
 */
package com.selviLix.android.ui.activities

class BluetoothConnectStep(private val activity: BoltLitePrivateBookingChargerControlActivity) {
    suspend fun connect() {
        if (activity.mBtAdapter == null || activity.mBtAdapter!!.isEnabled().not()) {
            activity.turnOnBluetoothIfRequired()
        } else {
            activity.connectToDeviceIfRequired()
        }
    }
}
