/*
 * Shows one settlement's details, read from a parcelable in the fragment arguments, and lets the
 * host open its invoice. onCreateView fills the status, amount, tax, transaction and date fields,
 * then starts collecting invoice states from the activity-scoped view model. A Success state
 * stores the URL that the download button opens, and a Failed state hides the button. invoiceURL
 * and isInvoiceInProgress are shared between that collector and the click handler, so a tap before
 * any state arrives only shows a waiting message. A download-complete receiver is registered in
 * onStart and unregistered in onStop, so those two calls must stay paired.
 */
package com.valdevio.bolt.android.host.settlements.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSettlementDetailsBinding
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.host.settlements.vm.SettlementViewModel
import com.valdevio.bolt.android.utilities.SettlementValueType
import com.valdevio.bolt.android.utilities.convertToShowDateTime
import kotlinx.coroutines.launch

class SettlementDetailsFragment : Fragment() {
    lateinit var binding: FragmentSettlementDetailsBinding
    private var settlementId: String? = null
    private val viewModel: SettlementViewModel by activityViewModels()
    /**
     * Stays empty until a Success state arrives, and downloadInvoice treats an empty value as not
     * ready.
     */
    var invoiceURL = ""
    /**
     * Starts true so that a tap before any state arrives shows the waiting toast. Either Success
     * or Failed sets it false.
     */
    var isInvoiceInProgress = true

    /**
     * Active only between onStart and onStop, and it shows the toast only when the broadcast
     * carries extras.
     */
    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                if (intent.extras != null) {
                    Toast.makeText(requireActivity(), getString(R.string.invoice_download_successfully), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettlementDetailsBinding.inflate(inflater)

        binding.settlementDetailsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // API 33 and above use the typed getParcelable, while older versions use the untyped call
        // with a safe cast. The non-null cast at the end throws if the arguments or the
        // "settlementDetails" key are missing, so callers must supply that parcelable.
        val args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "settlementDetails",
                    SettlementModel.SettlementData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("settlementDetails") as? SettlementModel.SettlementData
            }
        } as SettlementModel.SettlementData

        // Only the exact string "SUCCESS" counts as processed. Any other value, including
        // lowercase or null, is shown as failed.
        binding.settlementStatus.text = if (args.settlementStatus == "SUCCESS") {
            getString(R.string.settlement_processed)
        } else {
            getString(R.string.settlement_failed)
        }


        val statusDrawableRes = if (args.settlementStatus == "SUCCESS") {
            R.drawable.ic_wallet_transaction_success
        } else {
            R.drawable.ic_wallet_transaction_failed
        }

        settlementId = args.id

        binding.settlementDetailStatusIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), statusDrawableRes)
        )

        binding.settlementHostFeesHeading.text = getSettlementTitle(args.valueType)

        binding.settlementEarnings.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                args.earnings
            )

        // Joins the rate's string form with the tax type, so an integer rate of 18 with type GST
        // gives "18% (GST)".
        binding.settlementTaxApplicable.text = args.taxApplicable.toString() + "% (${args.taxType})"
        binding.settlementTaxPayableBy.text = args.taxPayableBy
        binding.settlementTaxDeduction.text = args.taxDeduction?.let {
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                it
            )
        } ?: getString(
            R.string.not_applicable
        )
        // A missing host fee is shown as an amount of 0.00, unlike a missing tax deduction, which
        // shows "not applicable".
        binding.settlementHostFees.text = if (args.hostFeesPayable != null) {
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                args.hostFeesPayable
            )
        } else {
            getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), 0.0f)
        }
        binding.settledAmount.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                args.settledAmount
            )
        // A null transaction id or a null bank account number falls back to the same "not
        // applicable" text.
        binding.settlementTransactionId.text = args.transactionId?.let {
            getString(R.string.utr_number, it)
        } ?: getString(
            R.string.not_applicable
        )
        binding.settlementTransactionInfo.text = args.bankAccountNumber?.let {
            getString(R.string.amount_deposited_to_account, it)
        } ?: getString(R.string.not_applicable)

        binding.settlementDateTime.text = convertToShowDateTime(args.settlementDate)

        binding.settlementTotalBookings.text = args.totalBookings.toString()

        // The fetch starts for every status, even for failed settlements whose button is hidden.
        getHostSettlementInvoice(args.id)

        // Show download invoice button only for successful settlements
        binding.downloadInvoice.visibility = if (args.settlementStatus == "SUCCESS") {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.downloadInvoice.setOnClickListener {
            downloadInvoice()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver. It must be matched
        // by the unregister in onStop, because registering again on the next onStart without that
        // would leak the receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onStart having run first.
        requireContext().unregisterReceiver(onComplete)
    }

    private fun getHostSettlementInvoice(settlementId: String) {
        // Tied to the view's lifecycle, so each new view starts one collector and the old one ends.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state overwrites the shared fields. A later Success replaces the stored
            // URL.
            viewModel.getHostSettlementInvoice(settlementId).collect { state ->
                when (state) {
                    is GetHostSettlementInvoiceUiState.Success -> {
                        isInvoiceInProgress = false
                        invoiceURL = state.invoiceUrl
                    }
                    is GetHostSettlementInvoiceUiState.Failed -> {
                        // The isAdded check skips touching binding once the fragment is detached.
                        if (isAdded) {
                            isInvoiceInProgress = false
                            binding.downloadInvoice.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun downloadInvoice() {
        // With an empty URL the code shows the waiting toast while the fetch is pending, and does
        // nothing after a failure.
        if (invoiceURL.isNotEmpty()) {
            try {
                // Open the invoice URL in an external app picked through a chooser
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(invoiceURL)
                // NEW_TASK lets the viewer open in its own task, outside this activity's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val chooser = Intent.createChooser(intent, getString(R.string.open_pdf_with))
                // The check runs on the bare VIEW intent rather than on the chooser, because a
                // chooser intent nearly always resolves.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(chooser)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_app_found_to_open_pdf), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Any error from parsing or from starting the activity, such as
                // ActivityNotFoundException, ends here as a generic error toast.
                Toast.makeText(requireContext(), getString(R.string.error_opening_pdf), Toast.LENGTH_LONG).show()
            }
        } else if (isInvoiceInProgress) {
            Toast.makeText(requireContext(), getString(R.string.generating_invoice_waiting), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Maps a value-type string to its enum case without case sensitivity. A null value, or a
     * string that matches no constant (for example "xyz"), becomes UNKNOWN, since valueOf throws
     * IllegalArgumentException for an unmatched name.
     */
    fun getSettlementTitle(valueType: String?): String {
        val settlementValueType = try {
            SettlementValueType.valueOf(valueType?.uppercase() ?: "UNKNOWN")
        } catch (e: IllegalArgumentException) {
            SettlementValueType.UNKNOWN
        }
        return settlementValueType.getTitle(requireContext())
    }

}
