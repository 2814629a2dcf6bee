/*
 * Supplies a NavDirections for the action from the searching sheet to sync booking, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class BottomSheetSearchingSyncBookingFragmentDirections private constructor() {
    companion object {
        fun actionBottomSheetSearchingSyncBookingFragmentToSyncBooking(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bottomSheetSearchingSyncBookingFragment_to_sync_booking)
    }
}
