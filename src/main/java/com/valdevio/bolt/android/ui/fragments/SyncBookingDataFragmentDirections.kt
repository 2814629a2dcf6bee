/*
 * Supplies the sync-to-status navigation action with no arguments; SyncBookingDataFragment
 * navigates by the same id but passes a syncSuccess bundle.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class SyncBookingDataFragmentDirections private constructor() {
  companion object {
    fun actionSyncBookingToSyncBookingStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_syncBooking_to_syncBookingStatus)
  }
}
