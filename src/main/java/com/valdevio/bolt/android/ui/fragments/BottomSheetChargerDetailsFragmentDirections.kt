/*
 * Builds argument-free navigation directions out of the charger-details bottom sheet, each
 * wrapping one fixed action ID, to either the searching-charger sheet or the book-charger screen.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * The constructor is private, so only the companion factories are used.
 */
class BottomSheetChargerDetailsFragmentDirections private constructor() {
  companion object {
    fun actionBottomSheetChargerDetailsFragmentToSearchingChargerBottomSheet():
        NavDirections = ActionOnlyNavDirections(R.id.action_bottomSheetChargerDetailsFragment_to_searching_charger_bottomSheet)

    fun actionBottomSheetChargerDetailsFragmentToBookChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheetChargerDetailsFragment_to_book_charger_fragment)
  }
}
