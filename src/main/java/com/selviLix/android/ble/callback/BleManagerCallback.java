/*
 * Callback for BLE connection events: connecting, connected, authentication success or failure,
 * disconnection and lost connection.
 */
package com.selviLix.android.ble.callback;

import android.bluetooth.BluetoothDevice;

public interface BleManagerCallback {
    void onDeviceConnected(BluetoothDevice device);
    /**
     * The flag is a boxed Boolean, so callers can pass null.
     */
    void onDeviceDisconnected(BluetoothDevice device, Boolean wasAutoDisconnectedOnBookingEnd);
    void onDeviceConnecting(BluetoothDevice device);
    void onAuthenticationSuccessful();
    void onAuthenticationFailed(BluetoothDevice device);
    void onDeviceConnectionLost();
}
