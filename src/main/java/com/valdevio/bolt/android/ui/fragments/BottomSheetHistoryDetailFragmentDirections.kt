/*
 * Provides the argument-free navigation direction from the history-detail bottom sheet to the
 * charging history list, using one fixed action ID.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class BottomSheetHistoryDetailFragmentDirections private constructor() {
  companion object {
    fun actionBottomSheetHistoryDetailFragmentToShargingHistoryFragmentList():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheetHistoryDetailFragment_to_shargingHistoryFragmentList)
  }
}
