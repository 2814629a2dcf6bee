/*
 * Holds one factory that builds an argument-free NavDirections for the
 * action_bottomSheetSearchingChargerFragment_to_bookChargerFragment action. The private
 * constructor makes the companion object the only entry point.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class BottomSheetSearchingBookChargerFragmentDirections private constructor() {
  companion object {
    fun actionBottomSheetSearchingChargerFragmentToBookChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheetSearchingChargerFragment_to_bookChargerFragment)
  }
}
