/*
 * Runs the screen where the user picks how a charger communicates (BLE, Wi-Fi or SIM) and then
 * watches a six-row progress list while the charger is configured. Tapping a card calls
 * setSelectedView, which stores the mode in the activity-scoped ChargerSetupViewModel; for BLE it
 * also starts registration at once. The main button then goes to registerAndActivateCharger or
 * writeWifiCredentials, and the button's tag (ADD_NEW_CHARGER or UPDATE_CHARGER) picks between
 * first setup and an update. Progress comes back as string states observed in observeChargerState,
 * which tick rows and chain further view-model calls, and through the public methods
 * (bleChargerConfigured, chargerRegisterError, retryUpdatingCommunication and others). These paths
 * share the button tag and the isConfiguringStarted and isChargerConnected flags, which turn a
 * charger-offline result into a retry flow.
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
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.databinding.FragmentChargerInitialisationCommunicationBinding
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import kotlinx.coroutines.launch

class ChargerInitialisationCommunicationFragment : Fragment(){
    /**
     * Rebuilt on every CHARGER_OFFLINE state by setConnectionErrorDialog; its positive button
     * switches the screen to BLE.
     */
    private lateinit var saveChangesFragment: ChargerConnectionDialogFragment
    lateinit var binding: FragmentChargerInitialisationCommunicationBinding
    /**
     * Holds "BLE", "WIFI" or "SIM" and is set only in setSelectedView, so a card must be chosen
     * before the button handler or retryUpdatingCommunication reads it. The button stays hidden
     * until then.
     */
    private lateinit var selectedMode: String
    /**
     * Trimmed values last handed to setWifiCredentials; in SIM mode they can be empty strings.
     */
    private lateinit var wifiSSIDName:String
    private lateinit var wifiSSIDPassword:String
    /**
     * Built once per view in setConnectionProgressViews and reused, so every show and dismiss is
     * guarded by isAdded.
     */
    private lateinit var customProgressDialogFragment: CustomProgressDialogFragment
    /**
     * Replaced by a fresh instance in setBluetoothRestartDialogFragment before each show; the
     * close callback acts on whichever instance was assigned last.
     */
    lateinit var chargerReconnectDialogFragment:ChargerReconnectDialogFragment

    /**
     * Stops retryUpdatingCommunication from starting the same update twice. It is set when an
     * update, BLE switch or configuration starts and cleared only on CHARGER_OFFLINE.
     */
    private var isConfiguringStarted =false
    /**
     * Starts true. CHARGER_OFFLINE sets it false, so the next button press shows the reconnect
     * dialog instead of proceeding. retryUpdatingCommunication sets it back to true.
     */
    internal var isChargerConnected = true
    /**
     * Activity-scoped, so the same instance and its flags are shared with the other setup screens
     * of this activity.
     */
    val viewModel: ChargerSetupViewModel by activityViewModels()

    private val chargerReconnectDialogCallback =
        object : ChargerReconnectDialogFragment.ChargerReconnectDialogListener{
            override fun onScanAgain() {
                // Showing a dialog fragment that is already added throws IllegalStateException, so
                // a repeated tap is ignored. Otherwise the reboot flag is cleared and a new
                // connection attempt runs behind the progress dialog.
                if (customProgressDialogFragment.isAdded) return
                    viewModel.isRebootCalled = false
                    customProgressDialogFragment.show(childFragmentManager,"CustomProgressDialogFragment")
                    viewModel.connectToCharger()

            }
            override fun onChargerReconnectClosed() {
               // Closing does nothing if the dialog is already gone.
               if(chargerReconnectDialogFragment.isAdded){
                   chargerReconnectDialogFragment.dismiss()
               }
            }
        }

    /**
     * Selecting BLE from the offline dialog runs registerAndActivateCharger through
     * setSelectedView. Because CHARGER_OFFLINE has set the tag to UPDATE_CHARGER, this ends in
     * switchToBLE.
     */
    private val customDialogCallback =
        object : ChargerConnectionDialogFragment.ChargerConnectionDialogListener {
            override fun onPositiveClick() {
                setSelectedView("BLE")
            }
        }

    private val chargerConnectingDialogCallback =
        object : CustomProgressDialogFragment.ChargerConnectingDialogListener {

            // Cancelling the non-cancelable progress dialog through its own control drops the
            // charger connection.
            override fun OnChargerConnectingCancelled() {
               viewModel.disconnectCharger()
            }
        }

    private fun observeCertificateStatus() {

        // Bound to viewLifecycleOwner, so it stops when the view is destroyed. The isVisible check
        // keeps the toast from showing while the screen is hidden.
        viewModel.certificateWritingBackgroundLiveState
            .observe(viewLifecycleOwner, { certificateWriteStatus ->
                if (certificateWriteStatus is DataState.Success && isVisible) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.wait_while_writing_certificate),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    private fun observeViewStates() {
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // on stop, so no collector runs while the screen is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectViewStates(this@ChargerInitialisationCommunicationFragment)
            }
        }
    }
    /**
     * Returns the screen to mode selection after a failed registration: the progress list is
     * hidden and the button label is restored. The isAdded guard protects binding and
     * requireActivity from calls that arrive after the fragment is detached.
     */
    fun chargerRegisterError(error:String){
        if(!isAdded) return
        Toast.makeText(requireActivity(),error, Toast.LENGTH_SHORT).show()
        binding.addChargerButton.hideProgress(getString(R.string.save_changes))
        binding.communicationModeView.visibility = View.VISIBLE
        binding.certificateWritingView.visibility = View.GONE
    }
    fun bleChargerConfigured() {
        if(!isAdded) return
        binding.addChargerButton.hideProgress(getString(R.string.done))
        // The 1000 ms delay leaves the "done" label on screen briefly before navigating.
        Handler(Looper.getMainLooper()).postDelayed({
            safeNavigateFromNavController(R.id.action_CommunicationMode_to_chargerCreateSuccessFragment)
        }, 1000)

    }

    /**
     * Moves straight to the progress list and disables the button. Setting both flags means a
     * later retryUpdatingCommunication will not start configuration again.
     */
    fun boltLiteChargerConfigured(){
        if(!isAdded) return
        isConfiguringStarted = true
        viewModel.wifiChargerConfiguringInProgress = true
        binding.addChargerButton.hideProgress(getString(R.string.save_changes))
        binding.addChargerButton.isEnabled = false
        binding.communicationModeView.visibility = View.GONE
        binding.certificateWritingView.visibility = View.VISIBLE
    }

    /**
     * Entry point for resuming after a connection problem. Offline devices only get an error, and
     * the progress dialog is closed. Otherwise the connection flag is restored and the progress
     * dialog closed. The update restarts only when the tag is UPDATE_CHARGER and nothing has
     * started yet. Example: after CHARGER_OFFLINE with Wi-Fi selected, the tag is UPDATE_CHARGER
     * and isConfiguringStarted is false, so this calls updateCommunicationCharger and shows the
     * list.
     */
    fun retryUpdatingCommunication(){
        if(!isAdded) return
        val online = isOnline(requireContext())
        if(!online){
            if(customProgressDialogFragment.isAdded) customProgressDialogFragment.dismiss()
            DialogUtils.showError(binding.root,getString(R.string.not_connected_to_internet))
            return
        }
        isChargerConnected = true
        binding.addChargerButton.hideProgress(getString(R.string.save_changes))
        if(customProgressDialogFragment.isAdded){
            customProgressDialogFragment.dismiss()
        }
        if(binding.addChargerButton.tag == ChargerSetupViewModel.Action.UPDATE_CHARGER && ! isConfiguringStarted){
            when(selectedMode){
                "SIM","WIFI" ->{
                    isConfiguringStarted =true
                    viewModel.wifiChargerConfiguringInProgress = true

                    binding.communicationModeView.visibility= View.GONE
                    binding.certificateWritingView.visibility= View.VISIBLE
                    viewModel.updateCommunicationCharger()
                    // These are view-only ticks made right after updateCommunicationCharger
                    // returns. They mark certificate rows 1 to 3, credentials and reboot as done,
                    // and leave the connection-check row spinning.
                    downloadingCertificateOneCompleted();downloadingCertificateTwoCompleted();downloadingCertificateThreeCompleted();savingCredentialsProgress();savingCredentialsCompleted();rebootingChargerProgress();rebootingChargerCompleted();checkingConnectionProgress()
                }
                "BLE" ->{
                    // BLE retry keeps the selection screen and shows the button spinner while the
                    // view model switches to BLE.
                    isConfiguringStarted =true
                    binding.addChargerButton.showProgress()
                    viewModel.switchToBLE()
                }
            }
        }

    }

    private fun observeChargerState() {
        // Drives the progress list from string states. DOWN_PROGRESS_n and DOWN_COMPLETE_n tick
        // certificate rows 1 to 3. DOWN_COMPLETE_3 or SAVING_CREDENTIALS lead into writing
        // credentials, reboot and the connection timer. CHARGER_SAVED or CHARGER_OFFLINE end the
        // run. Non-Success states and unknown strings are ignored.
        viewModel.certificateWriteStateDataState.observe(viewLifecycleOwner, { chargerSavingStateData ->
            if (chargerSavingStateData is DataState.Success) {
                val data = chargerSavingStateData.data
                when(data){
                    "DOWN_PROGRESS_1" -> downloadingCertificateOne()
                    "DOWN_COMPLETE_1" -> downloadingCertificateOneCompleted()
                    "DOWN_PROGRESS_2" -> downloadingCertificateTwo()
                    "DOWN_COMPLETE_2" -> downloadingCertificateTwoCompleted()
                    "DOWN_PROGRESS_3" -> downloadingCertificateThree()
                    "DOWN_COMPLETE_3" -> {
                        downloadingCertificateThreeCompleted()
                        // In the edit flow the remaining steps are only shown as done
                        if(viewModel.isChargerEditFlow){
                          savingCredentialsCompleted();rebootingChargerCompleted();checkingConnectionComplete()
                        }else{
                            // Runs three view-model calls in order: write credentials, reboot,
                            // then start the connection-status timer. Each row is ticked as soon
                            // as the call before it returns.
                            savingCredentialsProgress()
                            viewModel.writeWifiCredentials()
                            savingCredentialsCompleted()
                            rebootingChargerProgress()
                            viewModel.rebootCharger()
                            rebootingChargerCompleted()
                            checkingConnectionProgress()
                            viewModel.checkConnectionStatusTimer()
                        }

                    }
                    "SAVING_CREDENTIALS" -> {
                        // Repeats the DOWN_COMPLETE_3 chain whatever the edit-flow flag is, and
                        // also marks certificate three done in case its completion state was never
                        // seen.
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
                    "CHARGER_SAVED" -> {
                        // The in-progress flag is cleared before leaving, since the view model
                        // outlives this fragment.
                        viewModel.wifiChargerConfiguringInProgress = false
                        checkingConnectionComplete()
                        safeNavigateFromNavController(R.id.action_CertificateWrite_to_chargerCreateSuccessFragment)
                    }
                    "CHARGER_OFFLINE" -> {
                        // Resets the screen into retry mode. Both flags are cleared, the tag
                        // becomes UPDATE_CHARGER, and the edit flow is turned on so a later
                        // DOWN_COMPLETE_3 only ticks rows. The Wi-Fi fields are outlined in red
                        // and mode selection is shown again.
                        viewModel.wifiChargerConfiguringInProgress = false
                        isChargerConnected = false
                        isConfiguringStarted = false
                        binding.addChargerButton.tag = ChargerSetupViewModel.Action.UPDATE_CHARGER
                        viewModel.isChargerEditFlow = true
                        showWifiError()
                        binding.communicationModeView.visibility = View.VISIBLE
                        binding.certificateWritingView.visibility = View.GONE
                        // Picks the dialog from how many connections the view model has counted: 1
                        // gives CASE1, 2 or more gives CASE2, and 0 or less shows no dialog. The
                        // two conditions never both match.
                        if (viewModel.chargerConnectedCount == 1) {
                            setConnectionErrorDialog("CASE1")
                        }
                        if (viewModel.chargerConnectedCount>= 2) {
                            setConnectionErrorDialog("CASE2")
                        }
                    }

                }

            }
        })



    }

    private fun setConnectionErrorDialog(type:String) {
       // A new dialog is made per call and shown under a fixed tag, with customDialogCallback
       // attached before it is shown.
       saveChangesFragment = ChargerConnectionDialogFragment.newInstance(type)
        saveChangesFragment.setDialogCallback(customDialogCallback)
        saveChangesFragment.show(
            childFragmentManager,
            "ChargerConnectionDialogFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters here. Listeners go in first, then the default tag, then the
        // progress-button binding. setConnectionProgressViews must run before any callback can
        // touch customProgressDialogFragment. The observers start last.
        binding = FragmentChargerInitialisationCommunicationBinding.inflate(layoutInflater)
        binding.commCardBle.setOnClickListener { setSelectedView("BLE") }
        // The card enables the button, but setSelectedView("WIFI") disables it again. The net
        // result is a disabled button until both text fields are filled.
        binding.commCardWifi.setOnClickListener {
            binding.addChargerButton.isEnabled = true
            setSelectedView("WIFI") }
        binding.commCardSim.setOnClickListener { setSelectedView("SIM") }
        // The change link brings the cards back through updateViews and hides the chosen mode, the
        // Wi-Fi form and the button.
        binding.commTvChange.setOnClickListener {
            updateViews()
            binding.selectedCommModeLayout.visibility = View.GONE
            binding.initialiseWifiConfigLayout.visibility = View.GONE
            binding.addChargerButton.visibility = View.GONE
            binding.addChargerButton.isEnabled = false
        }

        // New setups start as ADD_NEW_CHARGER; the tag changes to UPDATE_CHARGER only in the
        // CHARGER_OFFLINE branch.
        binding.addChargerButton.tag = ChargerSetupViewModel.Action.ADD_NEW_CHARGER
        // Registers the button with the progress-button library against this fragment's lifecycle;
        // this must happen before any showProgress or hideProgress call.
        this@ChargerInitialisationCommunicationFragment.bindProgressButton(binding.addChargerButton)
        binding.addChargerButton.setOnClickListener {
            // Any mode other than Wi-Fi or SIM falls back to the BLE registration path.
            when (selectedMode) {
                "BLE" -> {
                    registerAndActivateCharger()
                }
                "WIFI", "SIM" -> {
                    writeWifiCredentials()

                }
                else->{
                    registerAndActivateCharger()
                }
            }

        }
        addCredentialListener()
        updateViews()
        observeCertificateStatus()
        observeChargerState()
        setConnectionProgressViews()
        observeViewStates()
        observeChargerUpdateStates()
        return binding.root
    }

    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectChargerUpdateStates(this@ChargerInitialisationCommunicationFragment)
            }
        }
    }

    fun setBluetoothRestartDialogFragment(){
        // Only builds and wires the dialog; each caller shows it right after.
        val message = getString(R.string.out_of_range_message_charger)
        chargerReconnectDialogFragment = ChargerReconnectDialogFragment.newInstance(message)
        chargerReconnectDialogFragment.setDialogCallback(chargerReconnectDialogCallback)
    }

    fun onChargerUpdated(boltCharger: BoltCharger?) {
        if(!isAdded) return
        // Reboots the charger, then shows "done" for 1000 ms before navigating to the success
        // screen.
        viewModel.rebootCharger()
        binding.addChargerButton.hideProgress(getString(R.string.done))
        Handler(Looper.getMainLooper()).postDelayed({
            safeNavigateFromNavController(R.id.action_CertificateWrite_to_chargerCreateSuccessFragment)
        }, 1000)
    }

    fun onWIFIChargerUpdated(boltCharger: BoltCharger?) {
        if(!isAdded) return
        // Reboots and starts the connection-status timer without changing the UI or navigating.
        viewModel.rebootCharger()
        viewModel.checkConnectionStatusTimer()
    }

    private fun setConnectionProgressViews() {
        val title = getString(R.string.connecting_to_charger)
        val content = getString(R.string.charger_init_processing)
        // Non-cancelable, so back presses and outside taps don't close it. The only exit wired
        // here is the cancel callback, which disconnects the charger.
        customProgressDialogFragment = CustomProgressDialogFragment.newInstance(title, content)
        customProgressDialogFragment.setDialogCallback(chargerConnectingDialogCallback)
        customProgressDialogFragment.isCancelable = false
    }


    /**
     * Three guards run in order: internet, the view model's BLE connection check, then
     * isChargerConnected. Each failure shows a message or the reconnect dialog and returns before
     * the spinner starts. After that, the tag picks first-time initialisation or a switch to BLE.
     */
    private fun registerAndActivateCharger() {
        val online = isOnline(requireContext())
        if(!online){
            DialogUtils.showError(binding.root,getString(R.string.not_connected_to_internet))
            return
        }
        if(!viewModel.isBoltBleManagerConnected()){
            setBluetoothRestartDialogFragment()
            chargerReconnectDialogFragment.show(childFragmentManager,"ChargerReconnectDialogFragment")
            return
        }

        if (!isChargerConnected) {
            setBluetoothRestartDialogFragment()
            chargerReconnectDialogFragment.show(childFragmentManager, "ChargerReconnectDialogFragment")
            return
        }

        binding.addChargerButton.showProgress()
        when (binding.addChargerButton.tag) {
            ChargerSetupViewModel.Action.ADD_NEW_CHARGER -> {
                viewModel.initialiseCharger()
            }
            ChargerSetupViewModel.Action.UPDATE_CHARGER -> {
                isConfiguringStarted = true
                viewModel.switchToBLE()
            }
        }

    }

    private fun writeWifiCredentials() {
        val online = isOnline(requireContext())
        if(!online){
            DialogUtils.showError(binding.root,getString(R.string.not_connected_to_internet))
            return
        }

        // Empty fields stop the Wi-Fi flow; SIM mode also goes through here with them empty
        val ssidName = binding.wifiNetworkNameEditText.text.trim().toString()
        if (ssidName.isEmpty()) {
            binding.wifiNetworkNameEditText.error = getString(R.string.enter_wifi_name)
        } else {
            binding.wifiNetworkNameEditText.error = null
        }
        val password = binding.wifiPasswordEditText.text.trim().toString()
        if (password.isEmpty()) {
            binding.wifiPasswordEditText.error = getString(R.string.enter_wifi_password)
        } else {
            binding.wifiPasswordEditText.error = null
        }
        if (selectedMode == "WIFI" && (ssidName.isEmpty() || password.isEmpty())) return
        wifiSSIDName = ssidName
        wifiSSIDPassword = password
        // Credentials are stored before the connection checks, so they are already held by the
        // view model if the user reconnects and taps again.
        viewModel.setWifiCredentials(wifiSSIDName, wifiSSIDPassword)
        if(!viewModel.isBoltBleManagerConnected()){
            setBluetoothRestartDialogFragment()
            chargerReconnectDialogFragment.show(childFragmentManager,"ChargerReconnectDialogFragment")
            return
        }

        if (!isChargerConnected) {
            setBluetoothRestartDialogFragment()
            chargerReconnectDialogFragment.show(childFragmentManager, "ChargerReconnectDialogFragment")
            return
        }
        binding.addChargerButton.showProgress()
        when (binding.addChargerButton.tag) {
            ChargerSetupViewModel.Action.ADD_NEW_CHARGER -> {
                viewModel.initialiseCharger()
            }
            // In an update, the certificates count as already present, so rows 1 to 3 are ticked
            // at once. Credentials, reboot and the timer then run in sequence, as in the non-edit
            // DOWN_COMPLETE_3 branch.
            ChargerSetupViewModel.Action.UPDATE_CHARGER -> {
                isConfiguringStarted = true
                binding.communicationModeView.visibility= View.GONE
                binding.certificateWritingView.visibility= View.VISIBLE
                downloadingCertificateOneCompleted();downloadingCertificateTwoCompleted();downloadingCertificateThreeCompleted();savingCredentialsProgress()
                viewModel.writeWifiCredentials()
                savingCredentialsCompleted();rebootingChargerProgress()
                viewModel.rebootCharger()
                rebootingChargerCompleted();checkingConnectionProgress()
                viewModel.checkConnectionStatusTimer()
            }
        }

    }

    // The button is enabled only while both the network name and the password are filled in
    private fun addCredentialListener() {
        binding.wifiNetworkNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button is enabled only when the other field is also non-empty. Only then is the
            // red outline from showWifiError cleared.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.addChargerButton.isEnabled = false
                } else {
                    binding.addChargerButton.isEnabled =
                        binding.wifiPasswordEditText.text.isNotEmpty()
                    if (binding.addChargerButton.isEnabled) {
                        hideWifiError()
                    }
                }
            }

        })
        binding.wifiPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirror of the network-name watcher with the two fields swapped.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.addChargerButton.isEnabled = false
                } else {
                    binding.addChargerButton.isEnabled =
                        binding.wifiNetworkNameEditText.text.isNotEmpty()
                    if (binding.addChargerButton.isEnabled) {
                        hideWifiError()
                    }
                }
            }

        })
    }

    private fun showWifiError() {
        // Called only from the CHARGER_OFFLINE branch; it stays until an edit leaves both fields
        // non-empty.
        binding.wifiErrorLayout.visibility = View.VISIBLE
        binding.wifiNameOutlineBox.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_red_boarder
        )
        binding.wifiPasswordOutlineBox.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_red_boarder
        )
    }

    private fun hideWifiError() {
        binding.wifiErrorLayout.visibility = View.GONE
        binding.wifiNameOutlineBox.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_light_grey_boarder
        )
        binding.wifiPasswordOutlineBox.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_light_grey_boarder
        )
    }

    private fun setSelectedView(mode: String) {
        // Hides all cards, stores the mode and passes the mode string to the view model as the
        // charger model id. BLE enables the button and starts registration at once. Wi-Fi shows
        // the form with the button disabled until the text watchers enable it. SIM enables the
        // button without showing the form.
        hideAllCommunicationModes()
        selectedMode = mode
        viewModel.setChargerModelId(selectedMode)
        binding.selectedCommModeLayout.visibility = View.VISIBLE
        binding.addChargerButton.visibility = View.VISIBLE
        when (mode) {
            "BLE" -> {
                binding.commTitleSelected.text = getString(R.string.bluetooth_comm)
                binding.commContentTvSelected.text =
                    getString(R.string.comm_selected_ble_instructions)
                binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_ble)
                binding.initialiseWifiConfigLayout.visibility = View.GONE
                binding.addChargerButton.isEnabled = true
                // Also reached from the offline dialog's positive button, which makes that dialog
                // start a BLE switch directly.
                registerAndActivateCharger()
            }
            "WIFI" -> {
                binding.commTitleSelected.text = getString(R.string.wifi_comm)
                binding.commContentTvSelected.text =
                    getString(R.string.comm_selected_wifi_instructions)
                binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_wifi)
                binding.initialiseWifiConfigLayout.visibility = View.VISIBLE
                binding.addChargerButton.isEnabled = false

            }
            "SIM" -> {
                binding.commTitleSelected.text = getString(R.string.network_sim_comm)
                binding.commContentTvSelected.text =
                    getString(R.string.comm_selected_sim_instructions)
                binding.commImSelected.setImageResource(R.drawable.ic_initialisation_comm_sim)
                binding.initialiseWifiConfigLayout.visibility = View.GONE
                binding.addChargerButton.isEnabled = true

            }

        }


    }

    private fun hideAllCommunicationModes() {
        binding.commCardBle.visibility = View.GONE
        binding.commCardWifi.visibility = View.GONE
        binding.commCardSim.visibility = View.GONE
    }


    private fun updateViews() {
        // The cards shown depend on the charger type: BLE-only shows the BLE card, BLE plus Wi-Fi
        // shows both. If neither check matches, no card is made visible here. The SIM card is
        // never made visible by this method.
        binding.addChargerButton.visibility = View.GONE
        if (viewModel.isBleCharger()) {
            binding.commCardBle.visibility = View.VISIBLE

        } else if (viewModel.isBleWifiCharger()) {
            binding.commCardBle.visibility = View.VISIBLE
            binding.commCardWifi.visibility = View.VISIBLE

        }

    }

    private fun downloadingCertificateOne(){
        // Each row n has a progress helper that clears frame n's background and shows its first
        // animation, and a completed helper that swaps to the second animation. Certificate rows
        // use the success colour while in progress and switch to the normal colour when done.
        binding.certificateLottieFrame1.background = null
        binding.certificateText1.setTextColor(resources.getColor(R.color.text_success_color))
        binding.certificate1Anim1.visibility = View.VISIBLE

    }
    private fun downloadingCertificateOneCompleted(){
        binding.certificateText1.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate1Anim1.visibility = View.GONE
        // The sliding view after rows 1 and 2 appears when the row completes; row 3 has none.
        binding.certificate1Anim2.visibility = View.VISIBLE
        binding.slidingView1.visibility = View.VISIBLE

    }
    private fun downloadingCertificateTwo(){
        binding.certificateLottieFrame2.background = null
        binding.certificateText2.setTextColor(resources.getColor(R.color.text_success_color))
        binding.certificate2Anim1.visibility = View.VISIBLE

    }
    private fun downloadingCertificateTwoCompleted(){
        binding.certificateText2.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate2Anim1.visibility = View.GONE
        binding.certificate2Anim2.visibility = View.VISIBLE
        binding.slidingView2.visibility = View.VISIBLE

    }
    private fun downloadingCertificateThree(){
        binding.certificateLottieFrame3.background = null
        binding.certificateText3.setTextColor(resources.getColor(R.color.text_success_color))
        binding.certificate3Anim1.visibility = View.VISIBLE

    }
    private fun downloadingCertificateThreeCompleted(){
        binding.certificateText3.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate3Anim1.visibility = View.GONE
        binding.certificate3Anim2.visibility = View.VISIBLE

    }
    private fun savingCredentialsProgress(){
        // Rows 4 to 6 (credentials, reboot, connection check) use the normal text colour in both
        // states. Only the animations change.
        binding.certificateLottieFrame4.background = null
        binding.certificateText4.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate4Anim1.visibility = View.VISIBLE

    }
    private fun savingCredentialsCompleted(){
        binding.certificateText4.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate4Anim1.visibility = View.GONE
        binding.certificate4Anim2.visibility = View.VISIBLE

    }
    private fun rebootingChargerProgress(){
        binding.certificateLottieFrame5.background = null
        binding.certificateText5.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate5Anim1.visibility = View.VISIBLE

    }
    private fun rebootingChargerCompleted(){
        // Shown as done right after rebootCharger returns; this helper does not wait for the
        // charger to come back.
        binding.certificateText5.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate5Anim1.visibility = View.GONE
        binding.certificate5Anim2.visibility = View.VISIBLE

    }
    private fun checkingConnectionProgress(){
        binding.certificateLottieFrame6.background = null
        binding.certificateText6.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate6Anim1.visibility = View.VISIBLE

    }
    private fun checkingConnectionComplete(){
        // Final row, reached on CHARGER_SAVED or straight from DOWN_COMPLETE_3 in the edit flow.
        binding.certificateText6.setTextColor(resources.getColor(R.color.text_color_baltic))
        binding.certificate6Anim1.visibility = View.GONE
        binding.certificate6Anim2.visibility = View.VISIBLE

    }





}
