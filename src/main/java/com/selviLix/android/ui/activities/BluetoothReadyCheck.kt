/*
 * Reports whether Bluetooth is ready. It is false when the adapter is absent or disabled, a scan
 * is in progress, or the manager is absent or disconnected.
 */
package com.selviLix.android.ui.activities

class BluetoothReadyCheck(private val activity: BoltLitePrivateBookingChargerControlActivity) {
    suspend fun check(): Boolean {
        if (activity.mBtAdapter == null ||
            activity.mBtAdapter!!.isEnabled().not() ||
            activity.isScanning ||
            activity.boltBleManager == null ||
            activity.boltBleManager!!.isConnected().not()
        ) {
            return false
        }
        return true
    }
}
