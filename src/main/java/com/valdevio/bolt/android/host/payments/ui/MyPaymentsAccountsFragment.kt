/*
 * Shows the signed-in host's payment accounts and sends taps to a details screen or an add-account
 * screen. onCreateView reads the stored user and token synchronously, inflates the layout, and
 * wires up the toolbar, back and add-button clicks. onViewCreated starts collecting the payment
 * manager's view-state flow, then asks the manager for the account list using that token and id.
 * Each successful state rebuilds the list adapter, and a failure shows the no-accounts text; both
 * paths touch views only while the fragment is added.
 */
package com.valdevio.bolt.android.host.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.data.User
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAllPaymentsAccountsBinding
import com.valdevio.bolt.android.host.payments.PaymentViewState
import com.valdevio.bolt.android.host.payments.api.HostPaymentManager
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.adapters.PaymentAccountAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class MyPaymentsAccountsFragment : Hilt_MyPaymentsAccountsFragment() {

    @Inject
    lateinit var paymentApiManager: HostPaymentManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    lateinit var binding: FragmentAllPaymentsAccountsBinding
    private lateinit var user: User
    private lateinit var userToken: String
    /**
     * Stays "NA" when the stored user has no id, and is then sent as the user id in the list
     * request.
     */
    private var userId: String = "NA"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Blocks until the first stored user is emitted; the non-null assertion throws if that
        // value is null.
        user = runBlocking { dataStoreManager.getUser().first() }!!
        user.id?.let { userId = it }
        // A missing token becomes an empty string, which is what the list request then receives.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()

        binding = FragmentAllPaymentsAccountsBinding.inflate(layoutInflater)

        //Hook up clicks
        binding.myPaymentsToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // The callback is registered against viewLifecycleOwner, so it is removed along with the
        // view. Back closes the whole activity, the same as the toolbar's navigation button,
        // rather than popping a back stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        binding.allPaymentAccountsListRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.addBankAccount.setOnClickListener {
            addNewAccount()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is launched first and the request follows, using the token and id read in
        // onCreateView.
        observeViewStates()

        paymentApiManager.getMyPaymentAccountList(userToken, userId)
    }

    private fun observeViewStates() {
        // Runs in the view's scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentApiManager.paymentViewStateFlow.collect { state ->
                if (state is PaymentViewState.PaymentListSuccessful) {
                    state.paymentList.let {
                        setPaymentList(it.toMutableList())
                    }
                } else if (state is PaymentViewState.PaymentListFailed) {
                    Timber.d("onError ${state.error}")
                    // Skips the view changes once the fragment is no longer added, since the flow
                    // can emit after it detaches.
                    if(isAdded){
                        binding.allPaymentAccountsTotalAccountsConstraintLayout.visibility =
                            View.GONE
                        binding.allPaymentAccountsListNoAccountsTextView.visibility = View.VISIBLE
                    }
                } else {
                    Timber.d("No response found")
                }
            }
        }
    }

    /**
     * Example: an empty list leaves only the no-accounts text visible, while three accounts show
     * the recycler with three rows. Each non-empty list builds and sets a new adapter, replacing
     * any earlier one, and leaves the title's visibility unchanged.
     */
    private fun setPaymentList(hostPaymentAccounts: MutableList<HostPaymentAccount>) {
        if(!isAdded) return
        // An empty list hides the list, loaders and title, and shows the no-accounts text.
        if (hostPaymentAccounts.isEmpty()) {
            binding.allPaymentAccountsListNoAccountsTextView.visibility = View.VISIBLE
            binding.allPaymentAccountsTitleTextView.visibility = View.GONE
            binding.allPaymentAccountsFetchingProgressBar.visibility = View.GONE
            binding.allPaymentAccountsListFetchingTextView.visibility = View.GONE
            binding.allPaymentAccountsListRecyclerView.visibility = View.GONE
        } else {
            binding.allPaymentAccountsListNoAccountsTextView.visibility = View.GONE
            binding.allPaymentAccountsFetchingProgressBar.visibility = View.GONE
            binding.allPaymentAccountsListFetchingTextView.visibility = View.GONE
            binding.allPaymentAccountsListRecyclerView.visibility = View.VISIBLE
            val adapter = PaymentAccountAdapter(hostPaymentAccounts, accountItemClickListener)
            binding.allPaymentAccountsListRecyclerView.adapter = adapter
        }
    }

    /**
     * Opens account details with the tapped account stored under "paymentAccount". bundleOf throws
     * IllegalArgumentException if the account's type is not one a Bundle can hold.
     */
    private val accountItemClickListener: PaymentAccountAdapter.OnClickListener =
        object : PaymentAccountAdapter.OnClickListener {
            override fun onClick(account: HostPaymentAccount) {
                val bundle = bundleOf("paymentAccount" to account)
                safeNavigateFromNavController(
                    R.id.action_allPaymentAccountsFragment_to_accountDetailsFragment,
                    bundle
                )
            }
        }

    /**
     * Opens the add-account destination with "addPaymentAccount" set to true. It is public and is
     * also reached through the add-bank-account button.
     */
    fun addNewAccount() {
        val bundle = bundleOf("addPaymentAccount" to true)
        safeNavigateFromNavController(R.id.action_allPaymentAccountsFragment_to_addNewAccount,bundle)
    }
}
