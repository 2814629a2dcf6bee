package com.valdevio.bolt.android.ui.fragments

import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ChargerDetailSpan(private val chargerDetail: BoltCharger, private val fragment: ChargerFragment): ClickableSpan() {
    override fun onClick(view: View) {
        // onClick waits on the calling thread until userConfig emits once.
        val compatibleVehiclesMap = runBlocking { fragment.dataStoreManager.getUserConfig().first()?.chargerVehicleCompatibility }
        val vehicleList = compatibleVehiclesMap?.get(chargerDetail.charger?.modelId)
        // Chargers with no modelId, or no or empty vehicle list, do nothing on click.
        if (vehicleList != null && vehicleList.isNotEmpty()) {
            val bundle = bundleOf("vehicleList" to vehicleList)
            fragment.safeNavigateFromNavController(
                R.id.action_chargerFragment_to_compatibleVehicleListDialog,
                bundle
            )
        }
    }
}
