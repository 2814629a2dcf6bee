/*
 * Shows a dialog describing one of two charger connection kinds, chosen by the ChargerType passed
 * to newInstance. The type travels through the fragment arguments as its enum name, and setupView
 * matches that string to fill the title, body text, button label and image. A caller may register
 * a BoltChargerDialogListener through setDialogCallback; the positive button calls it only if one
 * was set, then dismisses. onStart widens the window to full width and gives it a transparent
 * background.
 */
package com.selviLix.android.ui.fragments.charger_details

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selviLix.android.R
import com.selviLix.android.databinding.FragmentBoltChargerTypeFragmentDialogBinding

class BoltChargerDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentBoltChargerTypeFragmentDialogBinding

    interface BoltChargerDialogListener {
        fun onPositiveClick()
    }

    enum class ChargerType {
        WIFI,
        BLUETOOTH
    }

    companion object {
        const val TAG = "BoltChargerDialogFragment"
        private const val KEY_TYPE_DIALOG = "KEY_TYPE_DIALOG"

        fun newInstance(
            type: ChargerType
        ): BoltChargerDialogFragment {
            val args = Bundle().apply {
                // The type is stored as its enum name string, and setupView compares it against
                // the ChargerType names.
                putString(KEY_TYPE_DIALOG, type.name)
            }

            val fragment = BoltChargerDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The listener is not kept in the arguments, so a fragment the system recreates has no
     * listener, and its positive button then only dismisses.
     */
    lateinit var callBack: BoltChargerDialogListener

    fun setDialogCallback(callback: BoltChargerDialogListener) {
        this.callBack = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBoltChargerTypeFragmentDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    /** Makes the dialog background transparent and stretches the dialog to full width **/
    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupView() {
        val chargerType = arguments?.getString(KEY_TYPE_DIALOG)

        // A missing or unrecognised argument matches neither branch, which leaves the layout's
        // default texts and image in place.
        when (chargerType) {

            ChargerType.BLUETOOTH.name -> {
                binding.customDialogTitle.text =
                    getString(R.string.bolt_bluetooth_powered_charger_title)
                binding.customDialogContent.text =
                    getString(R.string.bolt_bluetooth_powered_charger_sib_content)
                binding.positiveBtn.text = getString(R.string.okay)
                binding.boltChargerTypeImg.setImageResource(R.drawable.bolt_charger_type_ble)
            }

            ChargerType.WIFI.name -> {
                binding.customDialogTitle.text =
                    getString(R.string.bolt_internet_powered_wifi_charger_title)
                binding.customDialogContent.text =
                    getString(R.string.bolt_internet_powered_wifi_charger_sub_content)
                binding.positiveBtn.text = getString(R.string.okay)
                binding.boltChargerTypeImg.setImageResource(R.drawable.bolt_charger_type_wifi)
            }

        }
    }

    private fun setupClickListeners() {
        // The positive button notifies a registered listener and dismisses; the close button only dismisses.
        binding.positiveBtn.setOnClickListener {
            // Without the isInitialized check, a click with no registered listener would throw
            // UninitializedPropertyAccessException.
            if (::callBack.isInitialized) callBack.onPositiveClick()
            dismiss()
        }
        binding.close.setOnClickListener { dismiss() }
    }
}
