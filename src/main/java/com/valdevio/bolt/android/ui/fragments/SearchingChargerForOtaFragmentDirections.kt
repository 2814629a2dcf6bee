/*
 * Supplies the navigation action from the searching sheet to the confirmation dialog, with no
 * arguments.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class SearchingChargerForOtaFragmentDirections private constructor() {
  companion object {
    /**
     * Returns directions holding only the action id.
     */
    fun actionSearchingToConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searching_to_confirmationDialog)
  }
}
