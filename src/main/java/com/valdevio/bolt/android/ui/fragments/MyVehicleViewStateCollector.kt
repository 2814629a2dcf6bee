/*
 * Stores the user's vehicle list whenever a vehicle-list success state arrives. Every other state
 * is logged as not actionable for ChargerFragment.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.valdevio.bolt.android.vehicle.MyVehicleViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MyVehicleViewStateCollector(private val fragment: ChargerFragment): FlowCollector<MyVehicleViewState> {
    override suspend fun emit(myVehicleViewState: MyVehicleViewState) {
        when(myVehicleViewState) {
            is MyVehicleViewState.MyVehicleViewStateListSuccess -> {
                if (fragment.isAdded) {
                    // Saving is skipped once the fragment is detached. The save receives the
                    // fragment's own lifecycleScope, not the view lifecycle scope.
                    fragment.sharedPrefDataStoreManager.saveMyVehicleToPerfAndDataStore(
                        fragment.lifecycleScope,
                        myVehicleViewState.vehicleList
                    )
                }
            }
            else -> Timber.e("Non actionable my vehicle view state in ChargerFragment")
        }
    }
}
