/*
 * Wraps one navigation action ID as argument-free NavDirections for callers to navigate with.
 */
package com.valdevio.bolt.android.vehicle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class AddOrEditMyVehicleFragmentDirections private constructor() {
    companion object {
        /**
         * The private constructor leaves this companion function as the only way in.
         */
        fun actionAddVehicleScreenFragmentToSearchVehicle(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addVehicleScreenFragment_to_searchVehicle)
    }
}
