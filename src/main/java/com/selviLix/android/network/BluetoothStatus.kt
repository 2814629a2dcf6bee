package com.selviLix.android.network

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter

/**
 * Turns Bluetooth on when the device has an adapter and it is off, so that a charger scan started
 * next can find the charger. Does nothing on a device without Bluetooth.
 */
@SuppressLint("MissingPermission")
fun checkBluetoothStatus() {
    @Suppress("DEPRECATION")
    val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
    if (!adapter.isEnabled) {
        @Suppress("DEPRECATION")
        adapter.enable()
    }
}
