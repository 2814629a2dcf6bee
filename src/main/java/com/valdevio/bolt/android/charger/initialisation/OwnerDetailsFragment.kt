/*
 * This fragment edits a charger's name and its owner's name, phone number and email, checks them
 * as the user types, and writes them into the activity-scoped ChargerSetupViewModel. In the setup
 * flow, a valid form is stored on viewModel.charger and the app moves to the charger details
 * screen. In the edit flow, the form is sent through viewModel.updateCharger, and the result
 * arrives on chargerInitialisationViewStateFlow. The same flow also reports back or tab clicks
 * made during editing, which open a save-changes dialog; that dialog and a successful save both
 * end by emitting GotToScreen with the stored userAction. Every text or focus change runs
 * enableButton, which keeps the buttons and viewModel.saveChanges in line with isValid.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.databinding.FragmentOwnerDetailsBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.utilities.isValidEmail
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel.USER_ACTION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OwnerDetailsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the binding getter
     * throws.
     */
    private var ownerDetailsBinding: FragmentOwnerDetailsBinding? = null
    private val binding get() = ownerDetailsBinding!!
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    /**
     * Records which action opened the save dialog, so GotToScreen can be emitted with it after a
     * successful update or a cancel; the edit button resets it to NONE.
     */
    var userAction = USER_ACTION.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ownerDetailsBinding = FragmentOwnerDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference once the view is gone, so any later binding access throws instead of
        // touching a dead view.
        ownerDetailsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only when a chargerId argument exists, and asks the view model about the campaign
        // only when the device is online.
        arguments?.getString("chargerId")?.let { chargerId ->
            when {
                isOnline(requireContext()) -> {
                    viewModel.isRupeeCampaignCharger(chargerId)
                }

                else -> {
                    DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
                }
            }
        }
        // The collector only runs once the view reaches STARTED, which is after initView has set
        // up saveChangesFragment, so openSaveChangesDialog never meets the uninitialised lateinit.
        observeChargerUpdateStates()
        initView()
        initValidation()
    }

    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {
                    when (it) {
                        is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                            onChargerUpdated(it.boltCharger)
                        }
                        is InitialisationViewState.ClickedBackWhileEditing -> {
                            openSaveChangesDialog(USER_ACTION.GO_BACK)
                        }
                        is InitialisationViewState.ClickedTabWhileEditing -> {
                            openSaveChangesDialog(USER_ACTION.SWITCH_TAB)
                        }
                        is InitialisationViewState.ChargerDataUpdateFailed -> {
                            DialogUtils.showError(binding.root, it.message)
                            binding.editOwnerDetails.hideProgress(getString(R.string.save_changes))
                        }
                        else -> {
                            binding.editOwnerDetails.hideProgress(getString(R.string.save_changes))
                        }
                    }
                }
            }
        }
    }

    fun openSaveChangesDialog(userAction: USER_ACTION) {
        // The dialog is shown through childFragmentManager, which needs an attached fragment, so
        // the call does nothing when the fragment is detached.
        if (!isAdded) return
        this.userAction = userAction
        // The dialog's tag is the action's name, for example "GO_BACK".
        saveChangesFragment.show(childFragmentManager, userAction.name)
    }

    fun onChargerUpdated(boltCharger: BoltCharger) {
        if (!isAdded) return
        // Clearing focus fires the focus listeners, which call enableButton; the lines after it
        // then force both buttons off, because the saved data now matches the form.
        removeAllWidgetFocus()
        binding.editOwnerDetails.hideProgress(getString(R.string.save_changes))
        (activity as ChargerSetupActivity).showSuccessMessage(getString(R.string.save_changes_message))
        binding.let {
            it.editOwnerDetails.isEnabled = false
            it.undoOwnerDetails.isEnabled = false
        }
        viewModel.saveChanges = false
        // Emits on a new IO scope that is not tied to the view's lifecycle; userAction is NONE
        // when the save came from the edit button.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.chargerInitialisationViewStateFlow.emit(
                InitialisationViewState.GotToScreen(userAction)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Refills the fields from viewModel.charger every time the fragment resumes, which
        // overwrites any edits that were not saved.
        setChargerData(viewModel.charger)
    }

    private fun initView() {
        // openSaveChangesDialog and the dialog callback both depend on this instance being created
        // here.
        saveChangesFragment = ChargerSaveChangesDialogFragment()
        saveChangesFragment.setDialogCallback(customDialogCallback)
        if (viewModel.isChargerEditFlow) {
            binding.editOwnerDetails.visibility = View.VISIBLE
            binding.undoOwnerDetails.visibility = View.VISIBLE
            binding.saveOwnerDetails.visibility = View.GONE
        }
        binding.let {
            it.chargerNameEt.addTextChangedListener(textWatcher)
            it.ownerNameEt.addTextChangedListener(textWatcher)
            it.ownerPhoneNumberEt.addTextChangedListener(textWatcher)
            it.ownerEmailEt.addTextChangedListener(textWatcher)
            // After this link, the country code picker reads the phone number from this field,
            // which is where isValidFullNumber and fullNumberWithPlus get their values.
            it.ownerNumberCcp.registerCarrierNumberEditText(it.ownerPhoneNumberEt)
            it.saveOwnerDetails.setOnClickListener {
                saveOwnerDetails()
            }
            it.undoOwnerDetails.setOnClickListener {
                // Restores the view model's data first, so setChargerData writes the restored
                // values back into the fields.
                viewModel.resetData()
                setChargerData(viewModel.charger)
                removeAllWidgetFocus()
                // Runs half a second later so it lands after the enableButton calls triggered by
                // the reset and by clearing focus, which could otherwise re-enable the buttons.
                // The checks matter because the fragment may be detached or its view destroyed by
                // then, and binding would throw.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && ownerDetailsBinding != null) {
                        binding.editOwnerDetails.isEnabled = false
                        binding.undoOwnerDetails.isEnabled = false
                        viewModel.saveChanges = false
                    }
                }, 500)
            }
            it.editOwnerDetails.setOnClickListener {
                userAction = USER_ACTION.NONE
                updateOwnerDetails()
            }
        }
    }

    private fun removeAllWidgetFocus() {
        binding.let {
            it.chargerNameEt.clearFocus()
            it.ownerNameEt.clearFocus()
            it.ownerPhoneNumberEt.clearFocus()
            it.ownerEmailEt.clearFocus()
            it.ownerPhoneNumberEt.clearFocus()
        }
    }

    private fun updateOwnerDetails() {
        val validationStatus = isValid()
        if (validationStatus) {
            // Incharge takes its values by position: name, email, then the full number with a
            // leading plus.
            viewModel.charger.incharge = BoltCharger.Incharge(
                binding.ownerNameEt.text.toString(),
                binding.ownerEmailEt.text.toString(),
                binding.ownerNumberCcp.fullNumberWithPlus
            )
            // The name is written only when the nested charger object is not null.
            viewModel.charger.charger?.chargerName = binding.chargerNameEt.text.toString()
            // The spinner stays until the state flow reports success, failure or any other state,
            // each of which hides it.
            binding.editOwnerDetails.showProgress()
            viewModel.updateCharger()
        }
    }

    private fun initValidation() {
        binding.apply {
            chargerNameEt.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    enableButton()
                    view as EditText
                    val inputText = view.text.toString()
                    // Errors are shown only when the field loses focus, so an empty field is not
                    // flagged while the user is still in it.
                    if (!hasFocus && inputText.isEmpty()) {
                        view.error = getString(
                            R.string.please_enter_charger_name
                        )
                    }
                }
            ownerNameEt.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    enableButton()
                    view as EditText
                    val inputText = view.text.toString()
                    if (!hasFocus && inputText.isEmpty()) {
                        view.error = getString(
                            R.string.please_enter_owner_name
                        )
                    }
                }
            ownerPhoneNumberEt.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    enableButton()
                    // Phone validity comes from the country code picker's parsed number, not from
                    // the raw text.
                    if (!hasFocus && !binding.ownerNumberCcp.isValidFullNumber) {
                        view as EditText
                        view.error = getString(
                            R.string.enter_valid_phone_number
                        )
                    }
                }
            ownerEmailEt.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    enableButton()
                    view as EditText
                    val validEmail = isValidEmail(view.text.toString())
                    // The status from isValidEmail picks the message: Empty and Invalid each get
                    // their own error, and Valid gets none.
                    if (!hasFocus && validEmail == Status.Empty) {
                        view.error = getString(
                            R.string.enter_incharge_email_id
                        )
                    } else if (!hasFocus && validEmail == Status.Invalid) {
                        view.error = getString(
                            R.string.enter_valid_email_id
                        )
                    }
                }
        }
    }

    private fun setChargerData(charger: BoltCharger) {
        binding.apply {
            chargerNameEt.setText(charger.charger?.chargerName)
            ownerNameEt.setText(charger.incharge?.name)
            // The field is registered again before fullNumber is set, so the number is written
            // into this view's EditText.
            binding.ownerNumberCcp.registerCarrierNumberEditText(ownerPhoneNumberEt)
            // An empty or missing stored number leaves whatever the phone field already holds.
            if (!charger.incharge?.phoneNumber.isNullOrEmpty()) {
                ownerNumberCcp.fullNumber = charger.incharge?.phoneNumber!!
            }
            ownerEmailEt.setText(charger.incharge?.email)
            // Calling setText fires the textWatcher, which may turn the buttons on; disabling them
            // after the fields are filled means freshly loaded data counts as unchanged.
            if (viewModel.isChargerEditFlow) {
                binding.editOwnerDetails.isEnabled = false
                binding.undoOwnerDetails.isEnabled = false
                viewModel.saveChanges = false
            }
        }
    }

    /**
     * In the edit flow, both buttons and the unsaved-changes flag follow validity; in the setup
     * flow only the save button does.
     */
    private fun enableButton() {
        if (viewModel.isChargerEditFlow) {
            val valid = isValid()
            binding.editOwnerDetails.isEnabled = valid
            binding.undoOwnerDetails.isEnabled = valid
            viewModel.saveChanges = valid
        } else {
            binding.saveOwnerDetails.isEnabled = isValid()
        }
    }

    /**
     * Returns false at the first failing check; all four must pass: a non-empty charger name, a
     * non-empty owner name, a valid full number and an email with status Valid.
     */
    private fun isValid(): Boolean {
        if (binding.chargerNameEt.text.isNullOrEmpty()) return false
        if (binding.ownerNameEt.text.isNullOrEmpty()) return false
        if (binding.ownerNumberCcp.isValidFullNumber.not()) return false
        if (isValidEmail(binding.ownerEmailEt.text.toString()) != Status.Valid) return false
        return true
    }

    private fun saveOwnerDetails() {
        if (isValid()) {
            viewModel.charger.incharge = BoltCharger.Incharge(
                binding.ownerNameEt.text.toString(),
                binding.ownerEmailEt.text.toString(),
                binding.ownerNumberCcp.fullNumberWithPlus
            )
            viewModel.charger.charger?.chargerName = binding.chargerNameEt.text.toString()
            // The id comes from the fragment arguments and is null when that argument is absent.
            viewModel.charger.charger?.chargerId = arguments?.getString("chargerId")
            // The button is turned off before navigating, so a second tap during the transition
            // cannot run the save again.
            binding.saveOwnerDetails.isEnabled = false
            safeNavigateFromNavController(R.id.action_ownerDetailsFragment_to_chargerDetailsFragment)
        }
    }

    /**
     * Only afterTextChanged does anything, and it refreshes button state after every edit in any
     * of the four fields.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            enableButton()
        }
    }

    private val customDialogCallback = object : ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
        // Saving goes through updateOwnerDetails, and on success onChargerUpdated emits
        // GotToScreen; if validation fails, the dialog just closes and nothing is sent.
        override fun onPositiveClick() {
            saveChangesFragment.dismiss()
            updateOwnerDetails()
        }

        // Throws away the edits by clearing saveChanges and moving to the pending screen without
        // saving anything.
        override fun onCancelClick() {
            saveChangesFragment.dismiss()
            viewModel.saveChanges = false
            removeAllWidgetFocus()
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.chargerInitialisationViewStateFlow.emit(
                    InitialisationViewState.GotToScreen(userAction)
                )
            }
        }
    }
}
