/*
 * Shows a host's settlement summary and a paged list of past settlements. Creating the view reads
 * the user id from preferences and collects the details flow from the activity-scoped view model.
 * On each success it fills the summary, rebuilds the list adapter and starts a job that feeds
 * history pages into it. The adapter's load states then decide whether the list, an empty message
 * or a footer state shows, and tapping a row or the edit button navigates with the chosen data in
 * a bundle.
 */
package com.valdevio.bolt.android.host.settlements.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSettlementBinding
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.host.settlements.vm.SettlementViewModel
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.convertTimeDateFormat
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.wallet.ListFooterState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettlementFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: FragmentSettlementBinding
    /**
     * Replaced with a new instance each time the history is loaded.
     */
    lateinit var settlementAdapter: SettlementInfoAdapter
    private var userId: String? = null
    /**
     * Holds the collector that feeds pages to the current adapter, so a reload can cancel it.
     */
    private var settlementHistoryJob: Job? = null
    /**
     * Scoped to the activity, so its state outlives this fragment's views.
     */
    private val viewModel: SettlementViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettlementBinding.inflate(inflater)
        hideBottomNav()
        binding.settlementToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Null when no user is stored, which later stops the details request.
        userId = getUserFromPrefs(requireActivity())?.id
        getHostSettlementDetail()
        return binding.root
    }

    private fun getHostSettlementDetail() {
        // Tied to the view's lifecycle, so each new view starts one collector and the old one ends.
        viewLifecycleOwner.lifecycleScope.launch {
            // Returns early, with nothing shown, when there is no user id or the view model gives
            // no flow.
            val response = viewModel.getHostSettlementDetails(
                hostId = userId ?: return@launch
            )
                ?: return@launch
            response.collect {
                when (it) {
                    is HostSettlementUiState.Success -> {
                        // Runs on every success emission, so each update rebuilds the adapter and
                        // restarts the history collector.
                        getSettlementHistory()
                        binding.settlementDetailsFetchingProgressBar.setVisibility(View.GONE)
                        binding.settlementDetailsFetchingFetchingTextView.setVisibility(View.GONE)
                        binding.settlementViewGroup.setVisibility(View.VISIBLE)
                        binding.failedMessage.setVisibility(View.GONE)
                        val settlementDetails = it.hostSettlementDetails

                        //set total earnings
                        binding.totalEarnings.setText(
                            getString(
                                R.string.rupee_amount_only,
                                (settlementDetails.totalPayoutAmount ?: 0).toInt().toString()
                            )
                        )

                        //set date of processing next settlement
                        settlementDetails.processingDate?.let {
                            binding.processingDate.setText(convertTimeDateFormat(it))
                        }
                        //set total booking
                        binding.totalBookings.setText(
                            (settlementDetails.bookingsCount ?: 0).toString()
                        )

                        //set settlement frequency
                        val cycle = getCycle(settlementDetails.cycle)
                        val stringWithPlaceholder =
                            getString(R.string.your_earnings_will_be_transferred_to_your_bank_account_on_a_selected_frequency_basis, cycle)
                        // Wraps every occurrence of the cycle label in bold green markup, which
                        // fromHtml then renders as styled text.
                        val highlighted =
                            stringWithPlaceholder.replace(cycle, "<b><font color='#26C72D'>$cycle</font></b>")
                        binding.settlementFrequency.setText(HtmlCompat.fromHtml(highlighted, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        // Only an explicit true hides the button, so a null flag leaves it
                        // visible.
                        binding.editSettlementFrequency.setVisibility(if (settlementDetails.disableEditButton != true) View.VISIBLE else View.GONE)
                        binding.editSettlementFrequency.setOnClickListener {
                            // Passes the raw cycle code, not the translated label, along with
                            // whether it may be changed.
                            val bundle = bundleOf(
                                "settlementCycleEditable" to settlementDetails.canChangeSettlementCycle,
                                "currentSettlementCycle" to settlementDetails.cycle
                            )
                            safeNavigateFromNavController(R.id.action_settlementFragment_to_editSettlementCycleFragment, bundle = bundle)
                        }
                    }

                    is HostSettlementUiState.Failed -> {
                        binding.settlementDetailsFetchingProgressBar.setVisibility(View.GONE)
                        binding.settlementDetailsFetchingFetchingTextView.setVisibility(View.GONE)
                        binding.failedMessage.setVisibility(View.VISIBLE)

                    }
                }
            }


        }
    }

    /**
     * Sends the tapped row's data to the details screen under the key settlementDetails.
     */
    private val onItemClickListener = object : SettlementInfoAdapter.OnClickListener {
        override fun onClick(settlementDetails: SettlementModel.SettlementData) {
            safeNavigateFromNavController(
                R.id.action_settlementFragment_to_settlementDetailsFragment,
                bundle = bundleOf(
                    "settlementDetails"
                            to settlementDetails
                )
            )
        }

    }

    /**
     * Turns the cycle code into a localized label; null or an unknown code gives an empty string.
     */
    fun getCycle(cycle: String?): String {
        return cycle?.let {
            when (it) {
                "WEEKLY" -> {
                    getString(R.string.weekly)
                }

                "BIWEEKLY" -> {
                    getString(R.string.bi_weekly)
                }

                "MONTHLY" -> {
                    getString(R.string.monthly)
                }
                else -> ""
            }
        } ?: ""
    }

fun getSettlementHistory(){
    binding. settlementsRv.layoutManager = LinearLayoutManager(requireActivity())
    settlementAdapter = SettlementInfoAdapter(onItemClickListener)
    binding.settlementsRv.adapter = settlementAdapter
    // The isAdded check skips view updates once the fragment is detached.
    settlementAdapter.addLoadStateListener {
        if (isAdded) {
            renderUi(it)
        }
    }
    //submitting settlement history pages to the adapter
    settlementHistoryJob?.cancel()
    // Uses the fragment's scope, not the view's, so this job is cancelled by hand before each
    // restart.
    settlementHistoryJob = lifecycleScope.launch {
        viewModel.settlementHistory.collect {
            settlementAdapter.submitData(it)
        }
    }
}
    /**
     * Chooses what the list area shows from the adapter's combined load states and item count.
     */
    private fun renderUi(result: CombinedLoadStates) {
        // True only after a refresh has finished with no rows, e.g. NotLoading with itemCount 0.
        val showNoSettlementFoundTextView =
            result.refresh is LoadState.NotLoading && settlementAdapter.itemCount == 0
        binding.settlementListView.setVisibility(View.VISIBLE)
        binding.settlementsRv.setVisibility(if (showNoSettlementFoundTextView) View.GONE else View.VISIBLE)
        binding.noSettlements.setVisibility(if (showNoSettlementFoundTextView) View.VISIBLE else View.GONE)
        // This call overrides the one two lines above, so the list's visibility ends up set by the
        // source refresh state alone.
        binding.settlementsRv.setVisibility(if (result.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE)
        if (!showNoSettlementFoundTextView) {
            // Maps the source refresh state to the footer: finished gives DONE, loading gives
            // LOADING and a failure gives ERROR.
            settlementAdapter.setState(
                when (result.source.refresh) {
                    is LoadState.NotLoading -> ListFooterState.DONE
                    is LoadState.Loading -> ListFooterState.LOADING
                    is LoadState.Error -> ListFooterState.ERROR
                }
            )

        }
    }


}
