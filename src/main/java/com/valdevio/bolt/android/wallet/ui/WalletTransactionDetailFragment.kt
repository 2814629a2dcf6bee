/*
 * Loads and displays the details of one wallet transaction. onCreateView inflates the binding and
 * reads the stored token and user from DataStoreManager. It then asks the activity-scoped
 * MyWalletViewModel to fetch the detail and starts collecting that view model's detail view-state
 * flow. A detail state is passed to showTransactionDetails, which fills in the balances, the
 * status icon and text, the signed amount, its colour and the optional rows. An error state, or a
 * detail whose status is UNKNOWN, replaces the loading text with an error message. Every view
 * write goes through binding, which is only valid between onCreateView and onDestroyView.
 */
package com.valdevio.bolt.android.wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selviLix.android.api.v3.data.TransactionDetail
import com.selviLix.android.api.v3.data.TransactionStatus
import com.selviLix.android.data.User
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentWalletTransactionDetailBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.viewmodels.MyWalletViewModel
import com.valdevio.bolt.android.wallet.WalletTransactionDetailViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Hilt injects dataStoreManager when the fragment attaches, so it is already set by the time
 * onCreateView reads it.
 */
@AndroidEntryPoint
class WalletTransactionDetailFragment : Hilt_WalletTransactionDetailFragment() {

    /**
     * Holds the inflated layout while the view exists. onDestroyView sets it back to null so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentWalletTransactionDetailBinding? = null
    /**
     * Non-null accessor for the views. It throws NullPointerException if it is read before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this instance and its state are shared with other fragments
     * of that activity. No transaction identifier is passed from this fragment when the detail is
     * requested.
     */
    private val walletViewModel: MyWalletViewModel by activityViewModels()

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Both values are assigned in onCreateView before the detail request uses them.
     */
    private lateinit var userToken: String
    private lateinit var user: User

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletTransactionDetailBinding.inflate(inflater)
        // runBlocking waits on the calling thread until the token flow emits its first value. A
        // null token becomes an empty string.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        // Reads the first stored user synchronously. The !! here, and user.id!! on the next line,
        // throw if either value is null.
        user = runBlocking { dataStoreManager.getUser().first() }!!
        // Starts the fetch before the collector is attached. The result reaches the screen only
        // through walletTransactionDetailViewState, which observeViewStates collects.
        walletViewModel.getTransactionDetail(user.id!!, userToken)
        // The toolbar's navigation button pops back to the previous destination.
        binding.walletTransactionDetailToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        observeViewStates()
        return binding.root
    }

    /**
     * Releases the binding once the view is gone, so later reads of binding fail fast instead of
     * touching dead views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Collects the shared detail state in the view lifecycle scope and routes each emission to
     * either the detail renderer or the error display. Collection restarts each time a new view is
     * created, because onCreateView calls this every time.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            walletViewModel.walletTransactionDetailViewState.collect {
                when (it) {
                    is WalletTransactionDetailViewState.WalletTransactionViewDetail -> {
                        // Updates are applied only while the fragment is attached. This collector
                        // runs in the view's lifecycle scope, so it ends when the view is destroyed.
                        if (isAdded)
                            showTransactionDetails(it.detail)
                    }
                    // On a failed fetch, the spinner is hidden and the same TextView that shows
                    // the loading message is reused for the error text. The detail container is
                    // not touched.
                    WalletTransactionDetailViewState.WalletTransactionViewDetailError -> {
                        if (isAdded) {
                            binding.fetchingWalletTransactionDetailProgressBar.visibility =
                                View.GONE
                            binding.fetchingWalletTransactionDetail.text =
                                getString(R.string.wallet_transaction_detail_error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the screen in a fixed order: summary balances first, then the status-specific block,
     * then the common rows, and finally the container is revealed and the loading views are
     * hidden. The UNKNOWN status returns from the middle, so that last reveal step runs only for
     * SUCCESS, FAILED and PENDING.
     */
    private fun showTransactionDetails(transactionDetail: TransactionDetail) {

        binding.walletTransactionSummaryInitialBalanceTitle.text =
            getString(R.string.wallet_transaction_detail_initial_balance)
        binding.walletTransactionSummaryClosingBalanceTitle.text =
            getString(R.string.wallet_transaction_detail_closing_balance)
        // intermediateTransactionDescription is used as a string resource id.
        binding.walletTransactionSummaryUserActionTitle.text =
            getString(transactionDetail.intermediateTransactionDescription)
        // The initial balance is formatted with an empty prefix and passed exactly as received,
        // with no fallback for null.
        binding.walletTransactionSummaryInitialBalanceValue.text = getString(
            R.string.wallet_transaction_detail_balance,
            "",
            transactionDetail.initialWalletBalance
        )
        // The closing balance uses a single-space prefix, and a null value falls back to 0.0F. For
        // example, a null closingWalletBalance is formatted as 0.0. PENDING rewrites this same
        // view further down.
        val closingBalance = getString(
            R.string.wallet_transaction_detail_balance,
            " ",
            transactionDetail.closingWalletBalance ?:0.0F
        )
        binding.walletTransactionSummaryClosingBalanceValue.text = closingBalance

        // The balance summary appears only when both balances are present. If either one is null,
        // the walletSummaryNa placeholder is shown in its place.
        if (transactionDetail.initialWalletBalance != null && transactionDetail.closingWalletBalance != null) {
            binding.walletSummaryNa.visibility = View.GONE
            binding.walletSummary.visibility = View.VISIBLE
        } else {
            binding.walletSummaryNa.visibility = View.VISIBLE
            binding.walletSummary.visibility = View.GONE
        }

        // Chooses the status icon and label, the amount icon, the sign passed to the balance
        // format and the amount colour, according to status and then category.
        when (transactionDetail.transactionStatus) {
            TransactionStatus.SUCCESS -> {
                binding.walletTransactionDetailStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_transaction_success
                    )
                )
                binding.walletTransactionDetailStatus.text =
                    getString(R.string.wallet_transaction_detail_success_status)
                binding.walletTransactionDetailStatusIcon.visibility = View.VISIBLE
                binding.walletTransactionDetailStatus.visibility = View.VISIBLE
                // For successful transactions, REFUND and CREDIT are shown with "+" in green_46,
                // while EXPIRED and DEBIT are shown with "-" in text_charger_status_title. Any
                // other category matches no branch here, so the amount icon, text and colour keep
                // the values from the layout.
                when (transactionDetail.category) {
                    "REFUND", "CREDIT" -> {
                        binding.walletTransactionDetailIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_wallet_details_amount_credited
                            )
                        )
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                        binding.walletTransactionDetailValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green_46
                            )
                        )
                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                    }
                    "EXPIRED", "DEBIT" -> {
                        binding.walletTransactionDetailIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_wallet_details_amount_debited
                            )
                        )

                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                        binding.walletTransactionDetailValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_charger_status_title
                            )
                        )
                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                    }
                }

            }
            // A failed transaction always uses the failed amount icon, whatever its category. Only
            // the sign still depends on the category.
            TransactionStatus.FAILED -> {
                binding.walletTransactionDetailStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_transaction_failed
                    )
                )
                binding.walletTransactionDetailStatus.text =
                    getString(R.string.wallet_transaction_detail_failure_status)
                binding.walletTransactionDetailStatusIcon.visibility = View.VISIBLE
                binding.walletTransactionDetailStatus.visibility = View.VISIBLE
                binding.walletTransactionDetailIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_details_amount_failed
                    )
                )
                binding.walletTransactionDetailStatusIcon.visibility = View.VISIBLE
                binding.walletTransactionDetailStatus.visibility = View.VISIBLE
                // The category-to-sign mapping is the same as for SUCCESS: REFUND and CREDIT get
                // "+", EXPIRED and DEBIT get "-". For example, a failed DEBIT of 12.5 passes "-"
                // and 12.5 to wallet_transaction_detail_balance.
                when (transactionDetail.category) {
                    "REFUND" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                    }
                    "EXPIRED" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                    }
                    "DEBIT"-> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                    }
                    "CREDIT" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                    }
                }
                // The colour is applied after the category branch, so every failed amount is drawn
                // in black_40, including categories that matched no branch.
                binding.walletTransactionDetailValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_40
                    )
                )
            }

            // A pending transaction gets the processing icons. The sign follows the same category
            // mapping, and the amount colour is black_40.
            TransactionStatus.PENDING -> {
                binding.walletTransactionDetailStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_transaction_processing
                    )
                )
                binding.walletTransactionDetailStatus.text =
                    getString(R.string.wallet_transaction_detail_processing_status)
                binding.walletTransactionDetailStatusIcon.visibility = View.VISIBLE
                binding.walletTransactionDetailStatus.visibility = View.VISIBLE
                binding.walletTransactionDetailIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_details_amount_processing
                    )
                )

                // Replaces the closing balance set above, this time with an empty prefix instead
                // of a space. A null balance still falls back to 0.0F.
                val closingWalletBalanceText = transactionDetail.closingWalletBalance ?:0.0F
                binding.walletTransactionSummaryClosingBalanceValue.text = getString(
                    R.string.wallet_transaction_detail_balance,
                    "",
                    closingWalletBalanceText
                )
                binding.walletTransactionDetailStatus.visibility = View.VISIBLE
                when (transactionDetail.category) {
                    "REFUND" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                    }
                    "EXPIRED" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                    }
                    "DEBIT"-> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "-",
                            transactionDetail.transactionAmount
                        )
                    }
                    "CREDIT" -> {
                        binding.walletTransactionSummaryUserActionValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )

                        binding.walletTransactionDetailValue.text = getString(
                            R.string.wallet_transaction_detail_balance,
                            "+",
                            transactionDetail.transactionAmount
                        )
                    }
                }
                // As in FAILED, this colour is applied for every category.
                binding.walletTransactionDetailValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_40
                    )
                )
            }

            // An UNKNOWN status is treated like a fetch error. The method returns here, so the
            // title, paid-via, booking and transaction rows are never filled, and
            // walletTransactionDetail is not made visible.
            TransactionStatus.UNKNOWN -> {
                binding.fetchingWalletTransactionDetailProgressBar.visibility =
                    View.GONE
                binding.fetchingWalletTransactionDetail.text =
                    getString(R.string.wallet_transaction_detail_error)
                return
            }
        }
        // transactionTitle is used as a string resource id.
        binding.walletTransactionDetailTitle.text =
            getString(transactionDetail.transactionTitle)
        // The paid-via row is filled from the paidViaDescription resource for REFUND and CREDIT,
        // and hidden completely for EXPIRED and DEBIT. Any other category leaves the row as it is
        // in the layout.
        when (transactionDetail.category) {
            "REFUND" -> {
                binding.walletTransactionDetailPaidViaValue.text =
                    getString(transactionDetail.paidViaDescription)
            }
            "EXPIRED" -> {
                binding.walletTransactionDetailPaidViaTitle.visibility = View.GONE
                binding.walletTransactionDetailPaidViaValue.visibility = View.GONE
            }

            "DEBIT"-> {
                binding.walletTransactionDetailPaidViaTitle.visibility = View.GONE
                binding.walletTransactionDetailPaidViaValue.visibility = View.GONE
            }

            "CREDIT" -> {
                binding.walletTransactionDetailPaidViaValue.text =
                    getString(transactionDetail.paidViaDescription)
            }
        }
        // The booking id row is shown only when the detail carries a booking id. Otherwise both
        // its title and its value are hidden.
        if (transactionDetail.bookingId != null)
            binding.walletTransactionDetailBookingIdValue.text =
                transactionDetail.bookingId
        else {
            binding.walletTransactionDetailBookingIdTitle.visibility = View.GONE
            binding.walletTransactionDetailBookingIdValue.visibility = View.GONE
        }

        binding.walletTransactionDetailTransactionIdValue.text =
            transactionDetail.transactionId
        // transactionInfo is an optional string resource id. When it is null, the value view keeps
        // the text it had in the layout.
        transactionDetail.transactionInfo?.let {
            binding.walletTransactionDetailTransactionInfoValue.text = getString(it)
        }
        binding.walletTransactionDateAndTimeValue.text =
            transactionDetail.transactionDateAndTime

        // The container is revealed only after every field has been written, so the user never
        // sees a partly filled screen. At the same time the spinner and the loading message are
        // hidden.
        binding.walletTransactionDetail.visibility = View.VISIBLE
        binding.fetchingWalletTransactionDetailProgressBar.visibility =
            View.GONE
        binding.fetchingWalletTransactionDetail.visibility = View.GONE
    }
}
