package com.selviLix.android.ui.activities

suspend fun ChargerControlActivity.cancelOcpiTimerAndEnd() {
    try {
        ocpiBookingStatusTimer?.cancel()
    } catch (e: UninitializedPropertyAccessException) {
        // the timer was never started, nothing to cancel
    }
    // Runs whether or not the timer was ever started.
    ocpiBookingEnded()
}
