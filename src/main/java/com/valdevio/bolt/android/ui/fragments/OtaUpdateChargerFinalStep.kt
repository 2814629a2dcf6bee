package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valdevio.bolt.android.R

/**
 * The last step of a charger's firmware update, reached once the charger runs the new firmware and
 * the backend knows it; done closes the update.
 */
class OtaUpdateChargerFinalStep : Fragment(R.layout.fragment_ota_update_charger_final_step) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ota_update_done_btn).setOnClickListener {
            requireActivity().finish()
        }
    }
}
