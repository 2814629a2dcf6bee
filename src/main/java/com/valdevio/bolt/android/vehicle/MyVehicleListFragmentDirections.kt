/*
 * Wraps one navigation action ID as argument-free NavDirections for callers to navigate with.
 */
package com.valdevio.bolt.android.vehicle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class MyVehicleListFragmentDirections private constructor() {
    companion object {
        /**
         * Each call builds a new object carrying only the action ID.
         */
        fun actionMyVehicleListScreenFragmentToAddNewVehicle(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myVehicleListScreenFragment_to_addNewVehicle)
    }
}
