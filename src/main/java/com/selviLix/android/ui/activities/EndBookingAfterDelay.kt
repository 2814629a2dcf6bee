/*
 * Switches the dialog to its ending-booking state, suspends for 20 milliseconds, then calls
 * endBooking.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.ChargerMonitorDialogViewState
import kotlinx.coroutines.delay

suspend fun ChargerControlActivity.endBookingAfterDelay() {
    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
    delay(20L)
    endBooking()
}
