/*
 * Lists ten stages in order, from BLE scan start to the charger reporting charging.
 */
package com.selviLix.android.data

enum class BleUnableToChargeLogType {
    BLE_SCAN_STARTED,
    BLE_DEVICE_FOUND,
    BLE_CONNECT_ATTEMPT,
    BLE_CONNECTED,
    HANDSHAKE_INITIATED,
    HANDSHAKE_AUTH,
    BOOKING_ID_SET,
    CHARGER_LOG_SYNC,
    START_CHARGING_CMD_WRITE,
    CHARGER_STATUS_CHANGE_TO_CHARGING,
}
