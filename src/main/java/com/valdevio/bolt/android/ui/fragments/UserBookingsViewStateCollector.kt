/*
 * Keeps the ChargerFragment's active booking cards in step with booking view states. The active
 * booking list is stored or cleared through the fragment's booking manager. All other states are
 * only logged.
 */
package com.valdevio.bolt.android.ui.fragments

import android.view.View
import com.selviLix.android.data.UserBookingsViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserBookingsViewStateCollector(private val fragment: ChargerFragment): FlowCollector<UserBookingsViewState> {
    override suspend fun emit(userBookingsViewState: UserBookingsViewState) {
        when(userBookingsViewState) {
            is UserBookingsViewState.ActiveBookings -> {
                if(fragment.isAdded) {
                    // A null list is handled like an empty one. Both cards are hidden, the stored
                    // list is cleared and charger status updates stop.
                    if(userBookingsViewState.activeBookings.isNullOrEmpty()){
                        fragment.binding.multipleActiveBookingInfoCard.visibility = View.GONE
                        fragment.binding.singleActiveBookingInfoCard.visibility = View.GONE
                        fragment.bookingManager.clearActiveBookingList(fragment.requireContext())
                        fragment.stopChargerStatusUpdate()
                    } else {
                        fragment.bookingManager.saveActiveBookingList(fragment.requireContext(), userBookingsViewState.activeBookings)
                        fragment.setUpActiveBookingView(true)
                    }
                }
            }
            // An error only hides the map fetching progress bar, and the booking cards keep
            // whatever they last showed.
            UserBookingsViewState.Error -> {
                if(fragment.isAdded) {
                    fragment.binding.chargersMapViewFetchingProgressBar.visibility = View.GONE
                }
            }
            else -> Timber.e("Non actionable bookings view state in ChargerFragment")
        }
    }
}
