/*
 * Supplies the one argument-free navigation action from the charger sharing screen to its
 * confirmation dialog, wrapped in ActionOnlyNavDirections.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

public class ChargerSharingFragmentDirections private constructor() {
  public companion object {
    public fun actionChargerSharingFragmentToConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerSharingFragment_to_confirmation_dialog)
  }
}
