/*
 * Shows a success screen for a newly set-up charger, then moves on to the KYC activity on a timer.
 * onCreateView inflates the binding and calls setView. setView first fills the title, image, ID,
 * ratings and level from the charger held by the activity-scoped ChargerSetupViewModel, using
 * setChargerData. It then posts two chained main-thread delays. After 2 s the success layout is
 * swapped for the image layout; 4 s later the KYC activity starts with the charger ID and lite
 * flag as extras, and this activity finishes.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerInitialisationSuccessBinding
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

class ChargerInitialisationSuccessFragment : Fragment() {
    private lateinit var binding: FragmentChargerInitialisationSuccessBinding
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    /**
     * Set only in setChargerData, which runs before the delayed callbacks read it, so the extra
     * sent on always matches the model already shown.
     */
    private var isLiteChargerInitialised = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerInitialisationSuccessBinding.inflate(layoutInflater)
        setView()
        return binding.root
    }

    private fun setView() {
        setChargerData(viewModel.charger)
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted callbacks are not cancelled when the view goes away, so each checks
            // isAdded first; without it requireActivity would throw once the fragment is detached.
            if (isAdded) {
                binding.chargerSuccessLayout.visibility = View.GONE
                binding.chargerImageLayout.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) {
                        // The charger ID may be null when the charger has no inner charger record;
                        // the lite flag is whatever setChargerData left.
                        val bundle = bundleOf(
                            Pair(
                                "chargerId",
                                viewModel.charger.charger?.chargerId
                            ) ,
                            Pair("isLiteChargerInitialised", isLiteChargerInitialised)
                        )
                        val intent =
                            Intent(requireActivity(), ChargerKycActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        // Finishing removes this activity, so going back from the KYC screen does
                        // not return here.
                        requireActivity().finish()
                    }
                }, 4000)
            }
        }, 2000)

    }

    private fun setChargerData(chargerRegisteredData: BoltCharger) {
        // Model IDs pick the title and image; only the first group sets the lite flag. An unknown
        // or null modelId falls to the else branch, which shows the lite title and image but
        // leaves the flag false.
        when (chargerRegisteredData.charger?.modelId) {
            "BOLT_LITE_BLE", "BOLT_LITE_WIFI", "BOLT_LITE_SIM", "OCPP_LEVEL_2", "OCPP_LEVEL_3" -> {
                isLiteChargerInitialised = true
                binding.chargerTypeTitle.text = getString(R.string.charger_name_lite)
                binding.chargerIvBolt.setImageResource(R.drawable.ic_bolt_lite_demo_img)
            }
            "BOLT_16A_SIM", "BOLT_16A_LITE", "BOLT_16A_WIFI" -> {
                binding.chargerTypeTitle.text = getString(R.string.charger_name_v6)
                binding.chargerIvBolt.setImageResource(R.drawable.ic_bolt_pro_demo_img)
            }
            "LEVAC_BLE_LEVEL_1" ->{
                binding.chargerTypeTitle.text = getString(R.string.bolt_earth_levac)
                binding.chargerIvBolt.setImageResource(R.drawable.ic_bolt_levac_demo_img)
            }
            else ->{
                binding.chargerTypeTitle.text = getString(R.string.charger_name_lite)
                binding.chargerIvBolt.setImageResource(R.drawable.ic_bolt_lite_demo_img)
            }
        }
        binding.chargerIdTitle.text = chargerRegisteredData.charger?.chargerId
        // Each value is formatted to one decimal in the default locale and followed by its unit.
        // For example, power 7.4 with unit kW and current 32 with unit A give "7.4kW, 32.0A".
        binding.chargerPowerRatingTv.text = "${String.format(
            "%.1f",
            chargerRegisteredData.chargerType?.powerRating?.value
        )}${chargerRegisteredData.chargerType?.powerRating?.unit}, ${
            String.format(
                "%.1f",
                chargerRegisteredData.chargerType?.current?.value
            )
        }${chargerRegisteredData.chargerType?.current?.unit}"
        // The OCPP model checks come before isBlazeCharger, so OCPP_LEVEL_2 and OCPP_LEVEL_3
        // chargers get their level label whatever that check returns.
        binding.chargerLevelTv.text = when {
            chargerRegisteredData.charger?.modelId == "OCPP_LEVEL_2" -> getString(R.string.charger_level_l2_fast)
            chargerRegisteredData.charger?.modelId == "OCPP_LEVEL_3" -> getString(R.string.charger_level_l3_super_fast)
            chargerRegisteredData.isBlazeCharger() -> getString(R.string.l1_dc_fast)
            else -> getString(R.string.ev_charging_sockets)
        }
    }
}
