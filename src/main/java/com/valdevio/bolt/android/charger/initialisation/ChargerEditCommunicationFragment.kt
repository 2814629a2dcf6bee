/*
 * Lets the user switch a charger between BLE, WIFI and SIM communication and save the change
 * through the activity-scoped ChargerSetupViewModel. A mode-card tap goes to setSelectedView,
 * which accepts the mode only while the BLE manager is connected and otherwise opens a reconnect
 * dialog. Save, whether pressed directly or confirmed in the save-changes dialog, ends in
 * viewModel.updateCommunicationCharger; for WIFI and SIM the two text fields are first validated
 * and stored with setWifiCredentials. Progress comes back on a view-state flow and on two LiveData
 * streams, which drive a six-step checklist, a reconnect through the non-cancelable progress
 * dialog and a final GotToScreen emission. setConnectionProgressViews must run in onCreateView
 * before any observer or callback touches the lateinit dialogs.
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
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.dialogs.ChargerReconnectDialogFragment
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.databinding.FragmentChargerEditCommunicationBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel.USER_ACTION

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargerEditCommunicationFragment : Fragment() {

    /**
     * Scoped to the hosting activity through activityViewModels, so the charger, the saveChanges
     * flag and the state streams are the same instance that other fragments of that activity see.
     */
    val viewModel: ChargerSetupViewModel by activityViewModels()
    lateinit var binding: FragmentChargerEditCommunicationBinding
    /**
     * Built in setConnectionProgressViews; its positive button replays the same mode dispatch as
     * the Save button.
     */
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    /**
     * Assigned only by setSelectedView while the BLE manager is connected; reading it before then,
     * for example on a Save tap with no mode applied, throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedMode: String
    /**
     * Recreated by setBluetoothRestartDialogFragment on each unconnected mode selection, so
     * onChargerReconnectClosed may only run after at least one such call.
     */
    lateinit var chargerReconnectDialogFragment: ChargerReconnectDialogFragment
    /**
     * The non-cancelable connecting dialog; shown before every connectToCharger call here and
     * dismissed by dismissOpenDialogAndRedirect or onPause.
     */
    private lateinit var customProgressDialogFragment: CustomProgressDialogFragment
    /**
     * Set to true before each reconnect that follows a save; dismissOpenDialogAndRedirect forwards
     * GotToScreen only when it is true, and nothing in this class sets it back to false.
     */
    private var isChargerUpdateApiCalled = false

    // Wifi credentials for WIFI / WIFI-BLE chargers
    private lateinit var wifiSSIDName: String
    /**
     * Trimmed copies of the validated inputs, kept after they are passed to setWifiCredentials.
     */
    private lateinit var wifiSSIDPassword: String
    /**
     * NONE for a direct Save tap; openSaveChangesDialog replaces it with the action that raised
     * the prompt, and GotToScreen carries it on.
     */
    var userAction: USER_ACTION = USER_ACTION.NONE


    /**
     * WIFI and SIM both take the credential path, so both text fields must be non-empty for SIM as
     * well; any other mode, BLE included, takes updateBleCharger.
     */
    private val customDialogCallback = object : ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
        override fun onPositiveClick() {
            saveChangesFragment.dismiss()
            when (selectedMode) {
                "WIFI", "SIM" -> {
                    updateWifiCharger()
                }

                else -> {
                    updateBleCharger()
                }
            }
        }

        // Drops the pending-changes flag at once; the view reset runs through onCancelClickAction,
        // which switches back to Main because it touches views.
        override fun onCancelClick() {
            saveChangesFragment.dismiss()
            viewModel.saveChanges = false
            CoroutineScope(Dispatchers.IO).launch {
                onCancelClickAction()
            }
        }
    }


    /**
     * An extension on CoroutineScope so it can launch into the caller's scope. For WIFI and SIM it
     * empties both fields, which also fires the text watchers, and those leave Save and Undo
     * disabled; a BLE selection is left untouched.
     */
    private fun CoroutineScope.onCancelClickAction() {
        launch(Dispatchers.Main) {
            binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            when (selectedMode) {
                "WIFI", "SIM" -> {
                    binding.editCommDetails.isEnabled = false
                    binding.undoCommDetails.isEnabled = false
                    binding.wifiNetworkNameEditText.setText("")
                    binding.wifiPasswordEditText.setText("")
                }

                else -> {}
            }
        }
    }

    /**
     * BLE needs no credentials, only connectivity; the button spinner stays on until a view state
     * or onChargerUpdate hides it.
     */
    private fun updateBleCharger() {
        if (!isOnline(requireContext())) {
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
            return
        } else {
            binding.editCommDetails.showProgress()
            viewModel.updateCommunicationCharger()
        }
    }

    /**
     * The spinner starts before validation, so each early return in writeWifiCredentials has to
     * hide it again.
     */
    private fun updateWifiCharger() {
        binding.editCommDetails.showProgress()
        writeWifiCredentials()
    }

    /**
     * Checks run in order (online, then name, then password), and the first failure stops the
     * rest: a name of "  " trims to empty and shows the name error while the password is never
     * checked. setWifiCredentials runs before updateCommunicationCharger, so the ViewModel already
     * holds the credentials when the update starts.
     */
    private fun writeWifiCredentials() {
        if (!isOnline(requireContext())) {
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
            binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            return
        }

        val wifiName = binding.wifiNetworkNameEditText.text.toString().trim()
        if (wifiName.isEmpty()) {
            binding.wifiNetworkNameEditText.error = getString(R.string.enter_wifi_name)
            binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            return
        } else {
            binding.wifiNetworkNameEditText.error = null
        }

        val wifiPassword = binding.wifiPasswordEditText.text.toString().trim()
        if (wifiPassword.isEmpty()) {
            binding.wifiPasswordEditText.error = getString(R.string.enter_wifi_password)
            binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            return
        } else {
            binding.wifiPasswordEditText.error = null
        }

        wifiSSIDName = wifiName
        wifiSSIDPassword = wifiPassword

        viewModel.setWifiCredentials(wifiSSIDName, wifiSSIDPassword)
        binding.editCommDetails.showProgress()
        viewModel.updateCommunicationCharger()
    }

    /**
     * The two watchers mirror each other: Save, Undo and viewModel.saveChanges all follow "both
     * fields non-empty". With name "Home" and an empty password the buttons stay off; typing "x"
     * as the password turns both on, sets saveChanges and clears the red error. These checks do
     * not trim, so a password of "   " enables Save, but writeWifiCredentials then rejects it.
     */
    private fun addCredentialListener() {
        binding.wifiNetworkNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Emptying either field disables both buttons but leaves viewModel.saveChanges at its
            // last value.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    binding.editCommDetails.isEnabled = false
                    binding.undoCommDetails.isEnabled = false
                } else {
                    binding.editCommDetails.isEnabled = binding.wifiPasswordEditText.text.isNotEmpty()
                    binding.undoCommDetails.isEnabled = binding.wifiPasswordEditText.text.isNotEmpty()
                    viewModel.saveChanges = binding.wifiPasswordEditText.text.isNotEmpty()
                    if (binding.editCommDetails.isEnabled) {
                        hideWifiError()
                    }
                }
            }
        })

        binding.wifiPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    binding.editCommDetails.isEnabled = false
                    binding.undoCommDetails.isEnabled = false
                } else {
                    binding.editCommDetails.isEnabled = binding.wifiNetworkNameEditText.text.isNotEmpty()
                    binding.undoCommDetails.isEnabled = binding.wifiNetworkNameEditText.text.isNotEmpty()
                    viewModel.saveChanges = binding.wifiNetworkNameEditText.text.isNotEmpty()
                    if (binding.editCommDetails.isEnabled) {
                        hideWifiError()
                    }
                }
            }
        })
    }

    /**
     * Runs once per view creation and before the observers are registered, because they show these
     * dialogs. isCancelable = false blocks dismissal by back press or an outside tap.
     */
    private fun setConnectionProgressViews() {
        customProgressDialogFragment = CustomProgressDialogFragment.newInstance(
            getString(R.string.connecting_to_charger),
            getString(R.string.charger_init_processing)
        )
        customProgressDialogFragment.setDialogCallback(chargerConnectingDialogCallback)
        customProgressDialogFragment.isCancelable = false

        saveChangesFragment = ChargerSaveChangesDialogFragment()
        saveChangesFragment.setDialogCallback(customDialogCallback)
    }

    /**
     * The isAdded guard stops a second show() of a dialog that is already added, which would throw
     * IllegalStateException. The isChargerUpdateApiCalled flag is left unchanged here, so this
     * rescan does not set it.
     */
    private val chargerReconnectDialogCallback = object : ChargerReconnectDialogFragment.ChargerReconnectDialogListener {
        override fun onScanAgain() {
            if (customProgressDialogFragment.isAdded) return
            viewModel.isRebootCalled = false
            customProgressDialogFragment.show(childFragmentManager, "CustomProgressDialogFragment")
            viewModel.connectToCharger()
        }

        // Dismisses only if the dialog is attached, so repeated close events are harmless.
        override fun onChargerReconnectClosed() {
            if (chargerReconnectDialogFragment.isAdded) {
                chargerReconnectDialogFragment.dismiss()
            }
        }
    }

    /**
     * Cancelling the connecting dialog asks the ViewModel to disconnect rather than wait for the
     * connection.
     */
    private val chargerConnectingDialogCallback = object : CustomProgressDialogFragment.ChargerConnectingDialogListener {
        override fun OnChargerConnectingCancelled() {
            viewModel.disconnectCharger()
        }
    }

    /**
     * repeatOnLifecycle(STARTED) collects only while the view is started and restarts collection
     * after each stop. Connected leads to dismissOpenDialogAndRedirect; a failed update first
     * stops the button spinner and then does the same; CertificateStartedWriting switches to the
     * checklist. Every other state, including GotToScreen, is ignored here.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {
                    when (it) {
                        is InitialisationViewState.ChargerConnectedWithDevice -> {
                            dismissOpenDialogAndRedirect()
                        }

                        is InitialisationViewState.ChargerDataUpdateFailed -> {
                            binding.editCommDetails.hideProgress(getString(R.string.save_changes))
                            dismissOpenDialogAndRedirect()
                        }

                        is InitialisationViewState.CertificateStartedWriting -> {
                            startWritingCertificate()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Uses the same STARTED-scoped collection as observeViewStates, with the handling in
     * collectChargerUpdateStates.
     */
    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectChargerUpdateStates()
            }
        }
    }

    /**
     * Two-stage timeline: at 9000 ms the form resets and a success message shows; 2500 ms later,
     * 11.5 s after the call, the flag is set and a reconnect starts, so the later
     * ChargerConnectedWithDevice leads to GotToScreen. Main-looper posts are not tied to the
     * lifecycle, so each stage checks isAdded before touching binding or childFragmentManager. The
     * cast requires the host activity to be ChargerSetupActivity.
     */
    internal fun onChargerUpdate(boltCharger: BoltCharger) {
        val delayDuration = 9000L
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isAdded) {
                    binding.editCommDetails.hideProgress(getString(R.string.save_changes))
                    binding.editCommDetails.isEnabled = false
                    binding.undoCommDetails.isEnabled = false
                    viewModel.saveChanges = false
                    binding.communicationView.visibility = View.VISIBLE
                    binding.certificateWriteView.visibility = View.GONE
                    (activity as ChargerSetupActivity).showSuccessMessage(getString(R.string.save_changes_message))
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (isAdded) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    onChargerUpdateAction()
                                }
                                isChargerUpdateApiCalled = true
                                viewModel.isRebootCalled = false
                                customProgressDialogFragment.show(childFragmentManager, "CustomProgressDialogFragment")
                                viewModel.connectToCharger()
                            }
                        },
                        2500L
                    )
                }
            },
            delayDuration
        )
    }

    private fun CoroutineScope.onChargerUpdateAction() {
        launch(Dispatchers.Main) {
            isChargerUpdateApiCalled = true
        }
    }

    /**
     * Swaps the form for the checklist. wifiChargerConfiguringInProgress is cleared by
     * CHARGER_OFFLINE and CHARGER_SAVED, and by onPause only while the progress dialog is showing.
     */
    internal fun startWritingCertificate() {
        if (!isAdded) return
        viewModel.wifiChargerConfiguringInProgress = true
        binding.editCommDetails.hideProgress(getString(R.string.save_changes))
        binding.editCommDetails.isEnabled = false
        binding.undoCommDetails.isEnabled = false
        binding.certificateWriteView.visibility = View.VISIBLE
        binding.communicationView.visibility = View.GONE
    }

    /**
     * Needs an attached fragment with saveChangesFragment already built; the action's name becomes
     * the dialog tag, and the stored action travels with the post-save GotToScreen.
     */
    internal fun openSaveChangesDialog(action: USER_ACTION) {
        if (!isAdded) return
        userAction = action
        saveChangesFragment.show(childFragmentManager,userAction.name)
    }

    /**
     * A new instance on each call, so a reconnect prompt is never reshown from a dismissed
     * fragment.
     */
    internal fun setBluetoothRestartDialogFragment() {
        val bodyText = getString(R.string.out_of_range_message_charger)
        chargerReconnectDialogFragment = ChargerReconnectDialogFragment.newInstance(
            bodyText
        )
        chargerReconnectDialogFragment.setDialogCallback(
            chargerReconnectDialogCallback
        )
    }

    /**
     * Each mode card marks the form dirty and enables Save and Undo before re-selecting, so even
     * re-tapping the current card counts as a change. Dialogs are set up before the four
     * observers, which may show them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerEditCommunicationBinding.inflate(layoutInflater)

        binding.commCardBle.setOnClickListener {
            binding.editCommDetails.isEnabled = true
            binding.undoCommDetails.isEnabled = true
            viewModel.saveChanges = true
            setSelectedView("BLE")
        }
        binding.commCardWifi.setOnClickListener {
            binding.editCommDetails.isEnabled = true
            binding.undoCommDetails.isEnabled = true
            viewModel.saveChanges = true
            setSelectedView("WIFI")
        }

        binding.commCardSim.setOnClickListener {
            binding.editCommDetails.isEnabled = true
            binding.undoCommDetails.isEnabled = true
            viewModel.saveChanges = true
            setSelectedView("SIM")
        }

        // Registers the button with the progressbutton library so that later showProgress and
        // hideProgress calls on it can draw.
        bindProgressButton(binding.editCommDetails)
        // Resets userAction so that an action from an earlier dialog is not forwarded after a
        // direct save.
        binding.editCommDetails.setOnClickListener {
            userAction = USER_ACTION.NONE
            when(selectedMode){
                "WIFI", "SIM" ->{
                    updateWifiCharger()
                }
                else ->{
                    updateBleCharger()
                }
            }
        }

        // resetData runs before viewModel.charger is read, so the redraw through setChargerData
        // reflects whatever the reset restored.
        binding.undoCommDetails.setOnClickListener {
            binding.editCommDetails.isEnabled = false
            binding.undoCommDetails.isEnabled = false
            viewModel.saveChanges = false
            viewModel.resetData()
            setChargerData(viewModel.charger)
        }

        setConnectionProgressViews()

        addCredentialListener()

        observeChargerUpdateStates()

        observeChargerState()

        observeViewStates()

        observeSaveChangesAction()

        return binding.root
    }

    /**
     * Red borders on both fields and the error block; hideWifiError restores the grey borders.
     */
    private fun showWifiError() {
        binding.wifiErrorLayout.visibility = View.VISIBLE
        binding.wifiNameOutlineBox.background = ContextCompat.getDrawable(requireContext(),R.drawable.rectangle_round_corners_red_boarder)
        binding.wifiPasswordOutlineBox.background = ContextCompat.getDrawable(requireContext(),R.drawable.rectangle_round_corners_red_boarder)
    }

    private fun hideWifiError() {
        binding.wifiErrorLayout.visibility = View.GONE
        binding.wifiNameOutlineBox.background = ContextCompat.getDrawable(requireContext(),R.drawable.rectangle_round_corners_light_grey_boarder)
        binding.wifiPasswordOutlineBox.background = ContextCompat.getDrawable(requireContext(),R.drawable.rectangle_round_corners_light_grey_boarder)
    }

    /**
     * Everything is gated on the BLE manager connection: when it is not connected, selectedMode
     * and the model id stay unchanged and only the reconnect dialog appears. A mode string other
     * than the three handled still sets selectedMode and the model id but leaves the detail panel
     * as it was.
     */
    private fun setSelectedView(mode: String) {
        if (viewModel.isBoltBleManagerConnected()) {
            selectedMode = mode
            updateViews(mode)
            viewModel.setChargerModelId(selectedMode)
            when (mode) {
                "WIFI" -> {
                    binding.commTitleSelected.text = getString(R.string.wifi_comm)
                    binding.commContentTvSelected.text = getString(R.string.comm_selected_wifi_instructions)
                    binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_wifi)
                    binding.initialiseWifiConfigLayout.visibility = View.VISIBLE
                }

                "SIM" -> {
                    binding.commTitleSelected.text = getString(R.string.network_sim_comm)
                    binding.commContentTvSelected.text = getString(R.string.comm_selected_sim_instructions)
                    binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_sim)
                    binding.initialiseWifiConfigLayout.visibility = View.GONE
                }

                "BLE" -> {
                    binding.commTitleSelected.text = getString(R.string.bluetooth_comm)
                    binding.commContentTvSelected.text =
                        getString(R.string.comm_selected_ble_instructions)
                    binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_ble)
                    binding.initialiseWifiConfigLayout.visibility = View.GONE
                }
            }
        } else if (!viewModel.isBoltBleManagerConnected()) {
            setBluetoothRestartDialogFragment()
            chargerReconnectDialogFragment.show(childFragmentManager, "ChargerReconnectDialogFragment")
        }

    }

    /**
     * Hides all cards, then shows only the alternative mode to switch to: a BLE-only charger gets
     * the BLE card; a BLE-WiFi charger gets WIFI when BLE is selected and BLE when WIFI is
     * selected. The SIM card is never made visible by this method.
     */
    private fun updateViews(mode: String) {
        binding.commCardBle.visibility = View.GONE
        binding.commCardWifi.visibility = View.GONE
        binding.commCardSim.visibility = View.GONE

        if (viewModel.isBleCharger()) {
            binding.commCardBle.visibility = View.VISIBLE
        } else if (viewModel.isBleWifiCharger()) {
            if (mode == "BLE") {
                binding.commCardWifi.visibility = View.VISIBLE
            } else if (mode == "WIFI") {
                binding.commCardBle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Skips the download phase: it resets all six steps and marks steps 1–4 done, then shows
     * reboot in progress and calls rebootCharger. After 9000 ms, if still attached, it marks the
     * reboot done and starts the connection-check timer.
     */
    internal fun updateBoltLiteWifiUI(charger: BoltCharger){
        if (!isAdded) return
        viewModel.wifiChargerConfiguringInProgress = true
        binding.editCommDetails.hideProgress(getString(R.string.save_changes))
        binding.editCommDetails.isEnabled = false
        binding.undoCommDetails.isEnabled = false
        viewModel.saveChanges = false
        binding.communicationView.visibility = View.GONE
        binding.certificateWriteView.visibility = View.VISIBLE

        clearCertificateProgressViews()
        downloadingCertificateOneCompleted()
        downloadingCertificateTwoCompleted()
        downloadingCertificateThreeCompleted()
        savingCredentialsCompleted()
        rebootingChargerProgress()

        viewModel.rebootCharger()

        val delayDuration  = 9000L
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isAdded) {
                    rebootingChargerCompleted()
                    checkingConnectionProgress()
                    viewModel.checkConnectionStatusTimer()
                }
            },
            delayDuration
        )
    }


    /**
     * Redraws from the charger's stored mode on every resume, which re-runs the connection gate
     * and may open the reconnect dialog.
     */
    override fun onResume() {
        super.onResume()
        setChargerData(viewModel.charger)
    }
    /**
     * Dismissing the connecting dialog also clears the configuring flag, but only when that dialog
     * was showing.
     */
    override fun onPause() {
        super.onPause()
        if(customProgressDialogFragment.isAdded){
            customProgressDialogFragment.dismiss()
            viewModel.wifiChargerConfiguringInProgress = false
        }
    }

    /**
     * Does nothing when chargerType or its mode is null.
     */
    private fun setChargerData(charger: BoltCharger) {
        charger.chargerType?.mode?.let { setSelectedView(it) }
    }

    /**
     * Maps string step codes to checklist steps: DOWN_PROGRESS_n starts step n and DOWN_COMPLETE_n
     * finishes it. The data is cast to String, which throws if a non-String arrives. Codes not
     * listed are ignored.
     */
    private fun observeChargerState() {
        viewModel.certificateWriteStateDataState.observe(viewLifecycleOwner) { certificateWriteState ->
            when (certificateWriteState) {
                is DataState.Success -> {
                    when (certificateWriteState.data as String) {
                        "DOWN_COMPLETE_1" -> {
                            downloadingCertificateOneCompleted()
                        }

                        "DOWN_COMPLETE_2" -> {
                            downloadingCertificateTwoCompleted()
                        }

                        "DOWN_COMPLETE_3" -> {
                            // The rest of the sequence runs in one synchronous pass, so steps 4
                            // and 5 show as completed once writeWifiCredentials and rebootCharger
                            // return.
                            downloadingCertificateThreeCompleted()
                            savingCredentialsProgress()
                            viewModel.writeWifiCredentials()
                            savingCredentialsCompleted()
                            rebootingChargerProgress()
                            viewModel.rebootCharger()
                            rebootingChargerCompleted()
                            checkingConnectionProgress()
                            viewModel.checkConnectionStatusTimer()
                        }

                        "DOWN_PROGRESS_1" -> {
                            downloadingCertificateOne()
                        }

                        "DOWN_PROGRESS_2" -> {
                            downloadingCertificateTwo()
                        }

                        "DOWN_PROGRESS_3" -> {
                            downloadingCertificateThree()
                        }

                        "SAVING_CREDENTIALS" -> {
                            // Same sequence as DOWN_COMPLETE_3, entered directly at the credential
                            // step.
                            downloadingCertificateThreeCompleted()
                            savingCredentialsProgress()
                            viewModel.writeWifiCredentials()
                            savingCredentialsCompleted()
                            rebootingChargerProgress()
                            viewModel.rebootCharger()
                            rebootingChargerCompleted()
                            checkingConnectionProgress()
                            viewModel.checkConnectionStatusTimer()
                        }

                        "CHARGER_OFFLINE" -> {
                            // Show error layout under the WiFi Text boxes
                            showWifiError()
                            viewModel.wifiChargerConfiguringInProgress = false
                            viewModel.saveChanges = false
                            // Reconnect to the charger and show custom progress dialog.
                            isChargerUpdateApiCalled = true
                            viewModel.isRebootCalled = false
                            customProgressDialogFragment.show(childFragmentManager, "CustomProgressDialogFragment")
                            viewModel.connectToCharger()
                            binding.communicationView.visibility = View.VISIBLE
                            binding.certificateWriteView.visibility = View.GONE
                        }

                        "CHARGER_SAVED" -> {
                            // The only path that marks step 6 complete; like CHARGER_OFFLINE, it
                            // returns to the form and reconnects with the navigation flag set.
                            viewModel.wifiChargerConfiguringInProgress = false
                            // Update the checking connection status to completed.
                            checkingConnectionComplete()

                            binding.communicationView.visibility = View.VISIBLE
                            binding.certificateWriteView.visibility = View.GONE
                            isChargerUpdateApiCalled = true
                            viewModel.isRebootCalled = false
                            customProgressDialogFragment.show(childFragmentManager, "CustomProgressDialogFragment")
                            viewModel.connectToCharger()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Acts only while the connecting dialog is showing, so a connected state with no dialog open
     * neither redraws nor navigates. GotToScreen is emitted on the same flow that
     * observeViewStates collects, from an IO coroutine not bound to the lifecycle.
     */
    internal fun dismissOpenDialogAndRedirect() {
        if (!isAdded) return
        if (customProgressDialogFragment.isAdded) {
            customProgressDialogFragment.dismiss()
            setChargerData(viewModel.charger)
            if (isChargerUpdateApiCalled) {
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.chargerInitialisationViewStateFlow.emit(InitialisationViewState.GotToScreen(userAction))
                }
            }
        }
    }


    /**
     * The toast appears only while the fragment is visible; any other state is ignored.
     */
    private fun observeSaveChangesAction() {
        viewModel.certificateWritingBackgroundLiveState.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Success -> {
                    if (isVisible) {
                        Toast.makeText(requireActivity() , getString(R.string.wait_while_writing_certificate) , Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Returns all six steps to grey text with the circle frame and hides both animations; only
     * steps 1 and 2 have a sliding connector to hide.
     */
    private fun clearCertificateProgressViews() {
        binding.certificateLottieFrame1.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate1Anim1.visibility = View.GONE
        binding.certificate1Anim2.visibility = View.GONE
        binding.certificateText1.setTextColor(resources.getColor(R.color.grey_50))
        binding.slidingView1.visibility = View.GONE

        binding.certificateLottieFrame2.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate2Anim1.visibility = View.GONE
        binding.certificate2Anim2.visibility = View.GONE
        binding.certificateText2.setTextColor(resources.getColor(R.color.grey_50))
        binding.slidingView2.visibility = View.GONE

        binding.certificateLottieFrame3.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate3Anim1.visibility = View.GONE
        binding.certificate3Anim2.visibility = View.GONE
        binding.certificateText3.setTextColor(resources.getColor(R.color.grey_50))

        binding.certificateLottieFrame4.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate4Anim1.visibility = View.GONE
        binding.certificate4Anim2.visibility = View.GONE
        binding.certificateText4.setTextColor(resources.getColor(R.color.grey_50))

        binding.certificateLottieFrame5.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate5Anim1.visibility = View.GONE
        binding.certificate5Anim2.visibility = View.GONE
        binding.certificateText5.setTextColor(resources.getColor(R.color.grey_50))

        binding.certificateLottieFrame6.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.circle_certificate_frame_bg
        )
        binding.certificate6Anim1.visibility = View.GONE
        binding.certificate6Anim2.visibility = View.GONE
        binding.certificateText6.setTextColor(resources.getColor(R.color.grey_50))
    }

    /**
     * Start pattern for steps 1–3: remove the frame background, green text, first animation shown;
     * each matching Completed swaps to the second animation in the darker text colour.
     */
    private fun downloadingCertificateOne() {
        binding.certificateLottieFrame1.background = null
        binding.certificateText1.setTextColor(
            resources
                .getColor(R.color.text_success_color)
        )
        binding.certificate1Anim1.visibility = View.VISIBLE
    }

    private fun downloadingCertificateOneCompleted() {
        binding.certificateText1.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate1Anim1.visibility = View.GONE
        binding.certificate1Anim2.visibility = View.VISIBLE
        binding.slidingView1.visibility = View.VISIBLE
    }

    private fun downloadingCertificateTwo() {
        binding.certificateLottieFrame2.background = null
        binding.certificateText2.setTextColor(
            resources
                .getColor(R.color.text_success_color)
        )
        binding.certificate2Anim1.visibility = View.VISIBLE
    }

    private fun downloadingCertificateTwoCompleted() {
        binding.certificateText2.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate2Anim1.visibility = View.GONE
        binding.certificate2Anim2.visibility = View.VISIBLE
        binding.slidingView2.visibility = View.VISIBLE
    }

    private fun downloadingCertificateThree() {
        binding.certificateLottieFrame3.background = null
        binding.certificateText3.setTextColor(
            resources
                .getColor(R.color.text_success_color)
        )
        binding.certificate3Anim1.visibility = View.VISIBLE
    }

    /**
     * Step 3 has no sliding connector to reveal, unlike steps 1 and 2.
     */
    private fun downloadingCertificateThreeCompleted() {
        binding.certificateText3.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate3Anim1.visibility = View.GONE
        binding.certificate3Anim2.visibility = View.VISIBLE
    }

    /**
     * Steps 4–6 use the same text colour while in progress and when done; only the animation swap
     * marks completion.
     */
    private fun savingCredentialsProgress() {
        binding.certificateLottieFrame4.background = null
        binding.certificateText4.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate4Anim1.visibility = View.VISIBLE
    }

    private fun savingCredentialsCompleted() {
        binding.certificateText4.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate4Anim1.visibility = View.GONE
        binding.certificate4Anim2.visibility = View.VISIBLE
    }

    private fun rebootingChargerProgress() {
        binding.certificateLottieFrame5.background = null
        binding.certificateText5.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate5Anim1.visibility = View.VISIBLE
    }

    private fun rebootingChargerCompleted() {
        binding.certificateText5.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate5Anim1.visibility = View.GONE
        binding.certificate5Anim2.visibility = View.VISIBLE
    }

    private fun checkingConnectionProgress() {
        binding.certificateLottieFrame6.background = null
        binding.certificateText6.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate6Anim1.visibility = View.VISIBLE
    }

    private fun checkingConnectionComplete() {
        binding.certificateText6.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate6Anim1.visibility = View.GONE
        binding.certificate6Anim2.visibility = View.VISIBLE
    }
}
