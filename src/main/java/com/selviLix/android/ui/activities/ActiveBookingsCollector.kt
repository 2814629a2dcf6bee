/*
 * Collects booking view states for the charger control activity: active lists are saved or cleared
 * through its booking manager, and an error restores the end-booking button and restarts the
 * progress job. Other states are ignored.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.selviLix.android.data.UserBookingsViewState
import com.github.razir.progressbutton.hideProgress
import kotlinx.coroutines.flow.FlowCollector

class ActiveBookingsCollector(
    private val activity: ChargerControlActivity
) : FlowCollector<UserBookingsViewState> {
    override suspend fun emit(state: UserBookingsViewState) {
        when (state) {
            is UserBookingsViewState.ActiveBookings -> {
                // Null and empty lists both clear the stored list, so an empty list is never
                // saved.
                if (state.activeBookings.isNullOrEmpty()) {
                    activity.bookingManager.clearActiveBookingList(activity)
                } else {
                    activity.bookingManager.saveActiveBookingList(
                        activity,
                        state.activeBookings
                    )
                }
            }

            is UserBookingsViewState.Error -> {
                // View changes are posted to the UI thread because emit may be called from another
                // dispatcher.
                activity.runOnUiThread {
                    activity.binding.endBooking.hideProgress(R.string.end_booking)
                    activity.binding.endBooking.isEnabled = true
                    activity.startProgressJob()
                }
            }

            else -> Unit
        }
    }
}
