package com.selviLix.android.managers

// The shared flow never completes, so this keeps collecting until cancelled.
internal suspend fun BookingManager.observeChargerInfo() {
    // If mqttConnector or its flow is null, this returns at once without collecting.
    mqttConnector?.ocpiChargerInfoFlow?.collect(ChargerInfoCollector(this))
}
