/*
 * Enumerates charger links: Bluetooth LE alone, Bluetooth LE with Wi-Fi, or none.
 */
package com.selviLix.android.utilities

enum class ChargerCommunication {

    BLE,
    BLE_WIFI,
    NONE

}
