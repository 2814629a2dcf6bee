/*
 * Supplies the navigation action from the history list to the bottom-sheet detail screen as a
 * NavDirections with no arguments; the private constructor leaves only the companion factory.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class ShareHistoryListFragmentDirections private constructor() {
  companion object {
    fun actionShargingHistoryFragmentListToBottomSheetHistoryDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shargingHistoryFragmentList_to_bottomSheetHistoryDetailFragment)
  }
}
