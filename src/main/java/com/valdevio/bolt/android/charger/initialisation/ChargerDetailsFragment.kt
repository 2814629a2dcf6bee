package com.valdevio.bolt.android.charger.initialisation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.hideProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.dialogs.ChargerReconnectDialogFragment
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen in the charger setup flow that edits charger details, asks whether to save before
 * leaving, and shows payment accounts for paid chargers.
 */
@AndroidEntryPoint
class ChargerDetailsFragment : Hilt_ChargerDetailsFragment() {

    private lateinit var binding: FragmentChargerDetailsBinding

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Scoped to the activity, so charger data, the saveChanges flag and the navigation flow are
     * shared with the rest of the setup flow.
     */
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    private lateinit var customProgressDialogFragment: CustomProgressDialogFragment
    private var daysList = mutableListOf<BoltCharger.Availability.Day>()
    private var userAction: ChargerSetupViewModel.USER_ACTION = ChargerSetupViewModel.USER_ACTION.NONE

    private var selectedAccount: HostPaymentAccount? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, after onViewCreated has set
            // customProgressDialogFragment, so the lateinit is ready before any state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerUpdateStateFlow.collect {
                    when (it) {
                        ChargerUpdateViewState.ChargerUpdating -> {
                            customProgressDialogFragment.show(
                                childFragmentManager,
                                "CustomProgressDialogFragment"
                            )
                        }


                        is ChargerUpdateViewState.ChargerUpdateSuccess -> {
                            val data = (it as ChargerUpdateViewState.ChargerUpdateSuccess).data
                            closeConnectingDialog()
                            paymentAccountListLoaded(data.paymentAccounts)
                        }

                        is ChargerUpdateViewState.ChargerUpdateComplete -> {
                            closeConnectingDialog()
                            val charger = (it as ChargerUpdateViewState.ChargerUpdateComplete).data
                            onChargerUpdate(charger)
                        }

                        is ChargerUpdateViewState.ChargerUpdateFailed -> {
                            closeConnectingDialog()
                            val error =
                                (it as ChargerUpdateViewState.ChargerUpdateFailed).errorMsg
                            (activity as ChargerSetupActivity).showErrorMessage(error)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Dismissal is skipped when this fragment is detached or the dialog was never shown.
     */
    private fun closeConnectingDialog() {
        if (!isAdded) {
            return
        }
        if (customProgressDialogFragment.isAdded) {
            customProgressDialogFragment.dismiss()
        }
    }


    private fun openSaveChangesDialog(actionEnum: ChargerSetupViewModel.USER_ACTION) {
        if (!isAdded) {
            return
        }
        // Remembered so that cancelling, or finishing a save, can still navigate to the screen the
        // user chose. The action name doubles as the dialog tag.
        userAction = actionEnum
        saveChangesFragment.show(childFragmentManager, actionEnum.name)
    }

    private val customDialogCallback =
        object : ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
            override fun onPositiveClick() {
                saveChangesFragment.dismiss()
                //save changes
                updateChargerDetails()
            }

            override fun onCancelClick() {
                saveChangesFragment.dismiss()
                // Pending edits are dropped before navigating away.
                viewModel.saveChanges = false
                // emit suspends, so it needs a coroutine. This scope is not tied to the view, so
                // the emission is not cancelled if the fragment is destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    val screen = InitialisationViewState.GotToScreen(userAction)
                    viewModel.chargerInitialisationViewStateFlow.emit(screen)
                }
            }
        }

    private val chargerReconnectDialogCallback =
        object : ChargerReconnectDialogFragment.ChargerReconnectDialogListener {
            // An already showing progress dialog means a connection attempt is under way; this
            // avoids a second show and a second connect call.
            override fun onScanAgain() {
                if (customProgressDialogFragment.isAdded) {
                    return
                }
                customProgressDialogFragment.show(
                    childFragmentManager,
                    "CustomProgressDialogFragment"
                )
                viewModel.connectToCharger()
            }

            override fun onChargerReconnectClosed() {
                if (chargerReconnectDialogFragment.isAdded) {
                    chargerReconnectDialogFragment.dismiss()
                }
            }
        }

    /**
     * The callback above reads this field when it runs, not when it is built, so declaring it
     * later is fine.
     */
    private lateinit var chargerReconnectDialogFragment: ChargerReconnectDialogFragment

    private val chargerConnectingDialogCallback =
        object : CustomProgressDialogFragment.ChargerConnectingDialogListener {
            // Cancelling the connecting dialog drops the charger connection.
            override fun OnChargerConnectingCancelled() {
                viewModel.disconnectCharger()
            }
        }

    private fun paymentAccountListLoaded(list: List<HostPaymentAccount>) {
        if (!isAdded) {
            return
        }
        // Accounts are listed only for the two paid usage types. An empty list shows nothing. With
        // no saved payment method, the first account is preselected.
        if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PRIVATE_SHARABLE_PAID") {
            if (list.isNotEmpty()) {
                if (viewModel.charger.paymentDetails?.paymentMethodId == null) {
                    showPaymentAccounts(list, list[0].id)
                } else {
                    showPaymentAccounts(list, viewModel.charger.paymentDetails?.paymentMethodId!!)
                }
            }
        }


    }

    private fun onChargerUpdate(data: BoltCharger) {
        if (!isAdded) {
            return
        }
        binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
        (activity as ChargerSetupActivity).showSuccessMessage(getString(R.string.save_changes_message))

        // After a successful save nothing is pending, so save and undo stay disabled until
        // checkAndEnableButton runs on the next edit.
        binding.editChargerDetails.isEnabled = false
        binding.undoChargerDetails.isEnabled = false
        viewModel.saveChanges = false

        CoroutineScope(Dispatchers.IO).launch {
            val screenEvent = InitialisationViewState.GotToScreen(userAction)
            viewModel.chargerInitialisationViewStateFlow.emit(screenEvent)
        }
    }


    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Every edit re-checks whether save and undo should be enabled.
        override fun afterTextChanged(s: Editable) {
            checkAndEnableButton()
        }
    }

    //clears the "00" placeholder when the user clicks the EditText
    private val clearTextIf0 = View.OnClickListener {
        // The cast throws unless this listener is attached to an EditText.
        val editText = it as EditText
        if (editText.text.toString() == "00") editText.text.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeChargerUpdateStates()


        setConnectionProgressViews()

        initView()
    }

    private fun setConnectionProgressViews() {
        val title = getString(R.string.connecting_to_charger)
        val description = getString(R.string.charger_init_processing)

        customProgressDialogFragment = CustomProgressDialogFragment.newInstance(title, description)
        customProgressDialogFragment.setDialogCallback(
            chargerConnectingDialogCallback
        )
        // Back press and outside taps cannot close it. It closes through closeConnectingDialog or
        // its own cancel callback.
        customProgressDialogFragment.isCancelable = false
    }

    override fun onResume() {
        super.onResume()

        // Accounts are fetched again on every resume. When offline, only an error is shown and no
        // fetch is made.
        if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PRIVATE_SHARABLE_PAID") {
            if (!isOnline(requireContext())) {
                DialogUtils.showError(
                    binding.root,
                    getString(R.string.not_connected_to_internet)
                )
            } else {
                viewModel.getPaymentAccounts()
            }
        }

        // Views are filled from the shared charger each time the screen resumes.
        setChargerData(viewModel.charger)
    }

}
