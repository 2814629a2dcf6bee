/*
 * Makes a text span that opens a dialog when tapped. The dialog lists the vehicles compatible with
 * one charger's model, and the compatibility map comes from the user config stored in the
 * fragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ChargerDetailSpan(private val chargerDetail: BoltCharger, private val fragment: ChargerFragment): ClickableSpan() {
    override fun onClick(view: View) {
        // onClick suspends in the view lifecycle scope until userConfig emits once.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val compatibleVehiclesMap = fragment.dataStoreManager.getUserConfig().first()?.chargerVehicleCompatibility
            // The result is null when the map is null, when the charger or its modelId is null, or
            // when the model has no entry, and the tap then does nothing.
            val vehicleList = compatibleVehiclesMap?.get(chargerDetail.charger?.modelId)
            if (vehicleList != null && vehicleList.isNotEmpty()) {
                // Only a non-empty list is passed on, under the key vehicleList.
                val bundle = bundleOf("vehicleList" to vehicleList)
                fragment.safeNavigateFromNavController(
                    R.id.action_chargerFragment_to_compatibleVehicleListDialog,
                    bundle
                )
            }
        }
    }
}
