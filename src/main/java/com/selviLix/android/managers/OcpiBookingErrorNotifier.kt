package com.selviLix.android.managers

/**
 * Notifies all registered callbacks that an OCPI charger booking attempt failed.
 */
internal class OcpiBookingErrorNotifier(
    private val manager: BookingManager
) {
    fun dispatch() {
        for (callback in manager.callbacks) {
            // This is a fixed literal that is not localized.
            callback.onError("Failed to book ocpi charger")
        }
    }
}
