/*
 * Shows the charger station's city and address in a bottom sheet and collects a plot number and an
 * optional landmark. The view model is shared with the host activity, so values written into its
 * station reach the following screen. Typing in the plot number field toggles the save button, and
 * tapping save stores both fields, closes the sheet and navigates to the location details screen.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentBottomSheetAddressEntryBinding
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

class BottomSheetInitialisationAddressEntryFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetAddressEntryBinding
    /**
     * Scoped to the activity, so every fragment in it gets the same instance and edits made here
     * remain after this sheet closes.
     */
    private val viewModel : ChargerSetupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBottomSheetAddressEntryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    private fun setViews(){
        binding.addressLocalityTv.text = viewModel.charger.station?.city
        binding.addressFullTv.text = viewModel.charger.station?.address

        binding.plotNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Any non-empty text, even a single space, enables saving; clearing the field
                // disables it again and swaps the background to match.
                binding.saveAddressBtn.isEnabled = editable.toString().isNotEmpty()
                if (binding.saveAddressBtn.isEnabled){
                    binding.saveAddressBtn.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_curved)
                } else{
                    binding.saveAddressBtn.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_disabled_color_bg)
                }
            }

        })
        binding.saveAddressBtn.setOnClickListener {
            val plotNo = binding.plotNumberEditText.text.toString()
            val landmark = binding.landMarkEt.text.toString()
            // With a null station both writes are skipped, yet the sheet still closes and
            // navigates.
            viewModel.charger.station?.plotNumber = plotNo
            viewModel.charger.station?.landmark = landmark
            // Dismisses even if the fragment state was already saved, rather than throwing.
            dismissAllowingStateLoss()
            safeNavigateFromNavController(R.id.action_showAddressEntryScreen_to_chargerInitialisationLocationDetailsFragment)
        }
    }

}
