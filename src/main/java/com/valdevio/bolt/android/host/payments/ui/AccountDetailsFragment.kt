/*
 * Shows one host payment account's bank, contact and tax details, passed in as a Parcelable
 * argument, and lets the host edit or delete it. Editing opens the add-account screen with the
 * same account and an "addPaymentAccount" flag of false. Deleting opens a confirmation dialog
 * whose "confirm" answer comes back through this back stack entry's saved state handle. A true
 * answer shows the progress bar and asks HostPaymentManager to delete the account. The outcome
 * arrives later on the manager's view state flow, which either returns to the account list or
 * shows the error.
 */
package com.valdevio.bolt.android.host.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selviLix.android.data.User
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAccountDetailsBinding
import com.valdevio.bolt.android.host.payments.PaymentViewState
import com.valdevio.bolt.android.host.payments.api.HostPaymentManager
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class AccountDetailsFragment : Hilt_AccountDetailsFragment() {
    private lateinit var user: User
    private lateinit var userToken: String
    private lateinit var userId: String
    lateinit var binding: FragmentAccountDetailsBinding
    private lateinit var hostPaymentAccount: HostPaymentAccount

    @Inject
    lateinit var paymentApiManager: HostPaymentManager
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // runBlocking holds the main thread until the store emits its first user, and the !!
        // throws if that user is null, so the screen can only open for a signed-in user.
        user = runBlocking {  dataStoreManager.getUser().first() }!!
        userId = user.id.toString()
        // A missing token becomes an empty string rather than null; it is passed unchanged to the
        // delete request.
        userToken = runBlocking {  dataStoreManager.getUserToken().first() }.orEmpty()
        binding = FragmentAccountDetailsBinding.inflate(layoutInflater)
        // The cast throws if the "paymentAccount" argument is absent, so every navigation into
        // this screen must supply it.
        hostPaymentAccount = arguments?.getParcelable<HostPaymentAccount>("paymentAccount") as HostPaymentAccount
        binding.bankInfoToolbar.setNavigationOnClickListener {
            safeNavigateFromNavController(R.id.action_accountDetailsFragment_to_allPaymentAccountsFragment)
        }
        // Back presses go to the same account-list action as the toolbar's navigation icon instead
        // of a plain pop. Because the callback is bound to viewLifecycleOwner, it is removed when
        // the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                safeNavigateFromNavController(R.id.action_accountDetailsFragment_to_allPaymentAccountsFragment)
            }
        })
        binding.bankInfoToolbar.setOnMenuItemClickListener {
            // Any item other than edit or delete is still reported as handled, so the click is
            // consumed.
            when (it.itemId) {
                R.id.menu_edit_payment_account -> {
                    val bundle = bundleOf(
                        "paymentAccount" to hostPaymentAccount,
                        "addPaymentAccount" to false
                    )
                    safeNavigateFromNavController(R.id.action_accountDetailsFragment_to_addNewAccount, bundle)
                    true
                }

                R.id.menu_delete_payment_account -> {
                    val bundle = bundleOf(
                        "title" to getString(R.string.delete_payment_account_confirmation),
                        "desc" to ""
                    )
                    safeNavigateFromNavController(R.id.action_accountDetailsFragment_to_deleteDialog, bundle)
                    true
                }

                else -> true
            }
        }

        // Result of the delete confirmation dialog
        val confirmStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // The dialog writes its answer under "confirm" on this entry's saved state handle, and
        // this LiveData delivers it once the fragment's view is active again.
        confirmStateHandle?.getLiveData<Boolean>("confirm")
            ?.observe(viewLifecycleOwner, Observer { result ->
                if (result) {
                    // Resetting the key to false before deleting means a redelivered or
                    // re-observed true cannot start a second delete request, for example after the
                    // view is recreated.
                    confirmStateHandle?.set("confirm", false)
                    deleteAccount()
                }
            })
        binding.bankNickNameDesc.text = hostPaymentAccount.bankInfo?.accountNickName
        binding.bankAccountDesc.text = hostPaymentAccount.bankInfo?.accountNumber
        binding.beneficiaryEmailDesc.text = hostPaymentAccount.contactInfo?.beneficiaryEmail
        binding.bankNameDesc.text = hostPaymentAccount.bankInfo?.bankName
        binding.bankIFSCDesc.text = hostPaymentAccount.bankInfo?.ifsc
        binding.beneficiaryAddressDesc.text = hostPaymentAccount.contactInfo?.address1
        binding.beneficiaryCityDesc.text = hostPaymentAccount.contactInfo?.city
        binding.beneficiaryNameDesc.text = hostPaymentAccount.contactInfo?.beneficiaryName
        binding.beneficiaryPhoneDesc.text = hostPaymentAccount.contactInfo?.beneficiaryPhone
        binding.beneficiaryStateDesc.text = hostPaymentAccount.contactInfo?.state
        binding.beneficiaryPinCodeDesc.text = hostPaymentAccount.contactInfo?.pinCode
        val pan= hostPaymentAccount.additionalInfo?.pan
        // A null or empty PAN shows the not-applicable string; otherwise the stored PAN is shown.
        // GSTIN below follows the same rule.
        binding.panCardDesc.text = if (pan.isNullOrEmpty()) getString(R.string.not_applicable)
        else hostPaymentAccount.additionalInfo?.pan
        val gst= hostPaymentAccount.additionalInfo?.gstin
        binding.gstDesc.text = if (gst.isNullOrEmpty()) getString(R.string.not_applicable)
        else hostPaymentAccount.additionalInfo?.gstin
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewStates()
    }

    private fun observeViewStates() {
        // Collection runs only while the view exists and is cancelled with the view's lifecycle
        // scope, so a result emitted after the view is gone is not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentApiManager.paymentViewStateFlow
                .collect { response ->
                    when (response) {
                        is PaymentViewState.PaymentAccountDeletedSuccessfully -> {
                            gotoPaymentList()
                        }

                        is PaymentViewState.PaymentAccountDeleteFailed -> {
                            // The isAdded check keeps the error dialog and the binding access from
                            // running once the fragment is detached.
                            if (isAdded) {
                                DialogUtils.showError(
                                    binding.root,
                                    response.errorMessage
                                )
                                binding.progressBarAccountInfo.visibility = View.GONE
                                Timber.d("Failed to delete account ${response.errorMessage}")
                            }
                        }

                        else -> {
                            // Any other view state is only logged and leaves the progress bar
                            // unchanged.
                            Timber.d("No response found")
                        }
                    }
                }
        }
    }

    /**
     * Returns early when the fragment is detached; otherwise it hides the progress bar and then
     * navigates to the account list.
     */
    internal fun gotoPaymentList() {
        if (!isAdded) return
        binding.progressBarAccountInfo.visibility = View.GONE
        safeNavigateFromNavController(R.id.action_accountDetailsFragment_to_allPaymentAccountsFragment)
    }

    private fun deleteAccount() {
        // Nothing is returned here. The progress bar stays visible until observeViewStates
        // receives a delete success or failure state.
        binding.progressBarAccountInfo.visibility = View.VISIBLE
        paymentApiManager.deleteThisAccount(hostPaymentAccount.id, userId,userToken)
    }
}
