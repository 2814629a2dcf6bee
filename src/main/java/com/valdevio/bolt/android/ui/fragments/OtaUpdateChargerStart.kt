/*
 * Bottom sheet that launches the OTA update activity for one charger. onCreateView reads the
 * BoltCharger from the "chargerObj" argument and puts its charger id under "chargerId", the key
 * the progress fragment also reads. The button starts the activity with that bundle as extras.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.activities.BoltChargerOtaUpdateActivity

class OtaUpdateChargerStart : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ota_update_charger_start, container, false)
        val updateChargerOtaBtn = view.findViewById<MaterialButton>(R.id.updateChargerOtaBtn)
        // The cast throws when the "chargerObj" argument is missing; a charger with no inner
        // charger object yields a null id in the bundle.
        val args = arguments?.getParcelable<BoltCharger>("chargerObj") as BoltCharger
        val data: Bundle =
            bundleOf("chargerId" to args.charger?.chargerId)

        updateChargerOtaBtn.setOnClickListener {
            // Dismisses the sheet before starting the activity, so the sheet does not remain open
            // over the caller.
            dismiss()
            val intent =
                Intent(requireActivity(), BoltChargerOtaUpdateActivity::class.java)
            intent.putExtras(data)
            startActivity(intent)
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate because setStyle has to run before the dialog is created.
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

}
