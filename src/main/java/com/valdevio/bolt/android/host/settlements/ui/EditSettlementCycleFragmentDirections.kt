/*
 * Non-instantiable holder whose companion builds the argument-free navigation action from the
 * settlement cycle screen to the confirmation dialog.
 */
package com.valdevio.bolt.android.host.settlements.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class EditSettlementCycleFragmentDirections private constructor() {
    companion object {
        fun actionEditSettlementCycleFragmentToConfirmationDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editSettlementCycleFragment_to_confirmation_dialog)
    }
}
