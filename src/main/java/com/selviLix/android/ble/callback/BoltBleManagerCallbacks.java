package com.selviLix.android.ble.callback;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.data.Data;

/**
 * The connection callbacks plus one call for each notifying characteristic of the charger.
 */
public interface BoltBleManagerCallbacks extends BleManagerCallbacks {
    void onCommandCharacteristicDataReceived(@NonNull Data data);
    void onHouseKeepingCharacteristicDataReceived(@NonNull Data data);
    void onChargerLogCharacteristicDataReceived(@NonNull Data data);
    void onOtaCharacteristicDataReceived(@NonNull Data data);
}
