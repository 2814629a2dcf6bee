/*
 * Collects a charger's location details (establishment type, parking space type, facility chips
 * and supported vehicle types), writes them into the charger held by the activity-scoped view
 * model, and then either starts charger initialisation or saves an edit. Two collectors watch the
 * same view-state flow while the view is started. One handles connection, activation and
 * save-prompt states. The other handles the results of a save. In the edit flow, edit and undo
 * buttons replace the add button, and a save-changes dialog remembers the pending user action so
 * that GotToScreen can be emitted once the user saves or discards. Every onResume repopulates the
 * views from the view model, and enableButton gates the buttons on isValid.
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
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.databinding.FragmentChargerLocationDetailsBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.adapters.DropDownCustomTitleListAdapter
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargerLocationDetailsFragment : Fragment() {

    /**
     * Shared with the hosting activity, so the charger, the metadata and the view-state flow are
     * the same objects other setup screens use.
     */
    internal val viewModel: ChargerSetupViewModel by activityViewModels()
    internal lateinit var binding: FragmentChargerLocationDetailsBinding
    private lateinit var customProgressDialogFragment: CustomProgressDialogFragment
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    /**
     * Starts empty and is replaced by a copy of the station's facilities in setChargerData; chip
     * toggles then add and remove entries before the list is written back to the station.
     */
    private var selectedFacilities: MutableList<String> = mutableListOf()
    /**
     * Records whether the save dialog was opened by a back press or a tab switch, so the same
     * action can be emitted as GotToScreen after a save or a discard. The edit button sets it to
     * NONE.
     */
    internal var userAction = ChargerSetupViewModel.USER_ACTION.NONE
    private var isFacilitiesSelected: Boolean = false

    /**
     * Collection runs only while the view is at least STARTED and restarts on each start.
     * Update-result states are handled by observeChargerUpdateStates on the same flow, so they
     * fall into the empty else branch here.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {

                    when (it) {
                        is InitialisationViewState.ChargerConnectedWithDevice -> {
                            // Reached after addAddressBtn called connectToCharger while not
                            // connected; initialiseCharger then dismisses the connecting dialog
                            // and continues the flow.
                            initialiseCharger()
                        }

                        is InitialisationViewState.ClickedBackWhileEditing -> {
                            openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.GO_BACK)
                        }

                        is InitialisationViewState.ClickedTabWhileEditing -> {
                            openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.SWITCH_TAB)
                        }

                        is InitialisationViewState.BoltChargerActivated -> {
                            bleChargerConfigured()
                        }

                        is InitialisationViewState.ChargerDisconnectedFromDevice -> {
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early if the fragment is detached, because a late emission would otherwise touch
     * childFragmentManager. The action's name doubles as the dialog's fragment tag.
     */
    internal fun openSaveChangesDialog(action: ChargerSetupViewModel.USER_ACTION) {
        if (!isAdded) return
        userAction = action
        saveChangesFragment.show(childFragmentManager, action.name)
    }

    /**
     * Swaps the add button's spinner for the done label, then waits 1000 ms on the main thread
     * before navigating, so the label stays visible briefly.
     */
    internal fun bleChargerConfigured() {
        if (!isAdded) return
        // progress done
        binding.addAddressBtn.hideProgress(getString(R.string.done))
        Handler(Looper.getMainLooper()).postDelayed({
            safeNavigateFromNavController(R.id.action_LocationDetails_to_chargerCreateSuccessFragment)
        }, 1000)
    }

    /**
     * When offline, shows an error and stops. Otherwise the connecting dialog is dismissed first,
     * whichever branch follows. Only when the BLE manager reports a connection does anything else
     * happen. A BLE charger gets model id "BLE" and is initialised, with success arriving later as
     * BoltChargerActivated. Any other charger type moves to the communication details screen
     * instead.
     */
    internal fun initialiseCharger() {
        if (!isAdded) return
        if (!isOnline(requireContext())) {
            if (customProgressDialogFragment.isAdded) customProgressDialogFragment.dismiss()
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
            return
        }
        if (customProgressDialogFragment.isAdded) customProgressDialogFragment.dismiss()
        if (viewModel.isBoltBleManagerConnected()) {
            if (viewModel.isBleCharger()) {
                binding.addAddressBtn.showProgress()
                viewModel.setChargerModelId(IS_BLE_CHARGER)
                viewModel.initialiseCharger()
            } else {
                safeNavigateFromNavController(R.id.action_AddressLocationScreen_to_chargerCommunicationDetailsFragment)
            }
        }
    }

    /**
     * Used by the edit button and the save dialog. Field values are copied into the station only
     * if the station is non-null. The outcome comes back as ChargerDataUpdatedSuccessful or
     * ChargerDataUpdateFailed on the view-state flow.
     */
    private fun updateLocationDetails() {
        if (!isOnline(requireContext())) {
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
            return
        }
        binding.editLocationDetails.showProgress()
        val typeEst = binding.typeEstEditText.text.toString()
        val typePark = binding.typeParkEditText.text.toString()
        viewModel.charger.station?.establishmentType = typeEst
        viewModel.charger.station?.parkingSpaceType = typePark
        // facilities done by chips
        viewModel.charger.station?.facilities = selectedFacilities
        viewModel.updateCharger()
    }

    /**
     * Runs alongside observeViewStates on the same flow and likewise collects only while the view
     * is STARTED.
     */
    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {

                    when {
                        it is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                            onChargerUpdated(it.boltCharger)
                        }

                        it is InitialisationViewState.ChargerDataUpdateFailed -> {
                            DialogUtils.showError(
                                binding.root,
                                it.message
                            )
                            binding.editLocationDetails.hideProgress(getString(R.string.save_changes))
                        }

                        // Registration errors restore the add button rather than the edit button.
                        it is InitialisationViewState.ChargerRegisterError -> {
                            chargerRegisterError(it.errorMessage)
                        }

                        else -> {
                            binding.editLocationDetails.hideProgress(getString(R.string.save_changes))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early if detached, because requireActivity would throw otherwise.
     */
    internal fun chargerRegisterError(error: String) {
        if (!isAdded) return
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
        binding.addAddressBtn.hideProgress(getString(R.string.save_changes))
    }

    /**
     * After a save succeeds, the edit and undo buttons are disabled and saveChanges is cleared, so
     * leaving the screen no longer prompts. Then the stored userAction is emitted as GotToScreen.
     * With NONE (a save from the edit button), the same action is still emitted.
     */
    internal fun onChargerUpdated(boltCharger: BoltCharger) {
        if (!isAdded) return
        binding.editLocationDetails.hideProgress(getString(R.string.save_changes))
        (activity as ChargerSetupActivity).showSuccessMessage(getString(R.string.save_changes_message))
        binding.editLocationDetails.isEnabled = false
        binding.undoLocationDetails.isEnabled = false
        viewModel.saveChanges = false

        // The emission runs in a new IO scope that is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.chargerInitialisationViewStateFlow.emit(InitialisationViewState.GotToScreen(userAction))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerLocationDetailsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The observers are registered before the progress dialog and the save dialog are built. They
     * only collect once the view reaches STARTED, after this method returns, so both lateinit
     * fields are set before any state can use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChargerUpdateStates()
        observeViewStates()
        setConnectionProgressViews()
        setViews()
    }

    private fun setViews() {
        saveChangesFragment = ChargerSaveChangesDialogFragment()
        saveChangesFragment.setDialogCallback(customDialogCallback)
        // In the edit flow, only the edit and undo buttons are shown, and the address summary and
        // add button are hidden.
        if (viewModel.isChargerEditFlow) {
            binding.editLocationDetails.isVisible = true
            binding.undoLocationDetails.isVisible = true
            binding.addAddressBtn.isVisible = false
            binding.locationDetailsAddressViews.isVisible = false
        }

        binding.typeEstEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.typeEstOutlineBoxPhone.setEndIconOnClickListener(null)
        // A tap tints the border green while the popup is open and grey otherwise. A tap on a
        // filled field clears it and reopens the list so a new value can be picked. Clearing fires
        // textWatcher, which disables the buttons until a value is chosen again.
        binding.typeEstEditText.setOnClickListener {
            if (binding.typeEstEditText.isPopupShowing) {
                binding.typeEstEditText.setBackgroundResource(R.drawable.rectangle_round_corners_green_boarder)
            } else {
                binding.typeEstEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
            }
            if (binding.typeEstEditText.text.isNotEmpty()) {
                binding.typeEstEditText.text.clear()
                binding.typeEstEditText.showDropDown()
            }
        }
        // Picking an item restores the grey border. The text change itself reaches textWatcher.
        binding.typeEstEditText.setOnItemClickListener { _, _, _, _ ->
            binding.typeEstEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
        }
        binding.typeEstEditText.addTextChangedListener(textWatcher)
        setupVehicleTypeCheckboxes()

        binding.typeParkEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.typeParkOutlineBoxPhone.setEndIconOnClickListener(null)
        // Same clear-and-reopen behaviour as the establishment field.
        binding.typeParkEditText.setOnClickListener {
            if (binding.typeParkEditText.isPopupShowing) {
                binding.typeParkEditText.setBackgroundResource(R.drawable.rectangle_round_corners_green_boarder)
            } else {
                binding.typeParkEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
            }
            if (binding.typeParkEditText.text.isNotEmpty()) {
                binding.typeParkEditText.text.clear()
                binding.typeParkEditText.showDropDown()
            }
        }
        binding.typeParkEditText.setOnItemClickListener { _, _, _, _ ->
            binding.typeParkEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
        }
        binding.typeParkEditText.addTextChangedListener(textWatcher)


        // Copies the entered values into the station first, so they are present whichever branch
        // runs. If connected, it follows the same BLE-or-navigate logic as initialiseCharger. If
        // not, it shows the connecting dialog (only when not already added) and requests a
        // connection. ChargerConnectedWithDevice then leads to initialiseCharger.
        binding.addAddressBtn.setOnClickListener {

            if (!isOnline(requireContext())) {
                DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
                return@setOnClickListener
            }
            val typeEst = binding.typeEstEditText.text.toString()
            val typePark = binding.typeParkEditText.text.toString()
            viewModel.charger.station?.establishmentType = typeEst
            viewModel.charger.station?.parkingSpaceType = typePark
            // facilities done by chips
            viewModel.charger.station?.facilities = selectedFacilities
            if (viewModel.isBoltBleManagerConnected()) {
                if (viewModel.isBleCharger()) {
                    binding.addAddressBtn.showProgress()
                    viewModel.setChargerModelId(IS_BLE_CHARGER)
                    viewModel.initialiseCharger()
                } else {
                    safeNavigateFromNavController(R.id.action_AddressLocationScreen_to_chargerCommunicationDetailsFragment)
                }
            } else {
                if (!customProgressDialogFragment.isAdded)
                    customProgressDialogFragment.show(
                        childFragmentManager,
                        "CustomProgressDialogFragment"
                    )
                viewModel.connectToCharger()
            }
        }
        binding.editLocationDetails.setOnClickListener {
            userAction = ChargerSetupViewModel.USER_ACTION.NONE
            updateLocationDetails()
        }
        // Restores the view model's data and repopulates the views. saveChanges is cleared again
        // after 1000 ms, in addition to the reset inside setChargerData.
        binding.undoLocationDetails.setOnClickListener {
            viewModel.resetData()
            setChargerData(viewModel.charger)
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.saveChanges = false
            }, 1000)
        }
        // Returns to the previous screen so the address can be changed.
        binding.changeAddressTv.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Rebuilds all chips on each call. A chip is checked before its listener is attached, so
     * initial checks do not call facilitiesSelected and do not add duplicates. For example, types
     * [A, B, C] with facilities [B] give three chips with only B checked.
     */
    private fun setFacilities(facilitiesTypes: List<String>, facilities: List<String>?) {
        binding.facilitiesChipGroup.removeAllViews()
        facilitiesTypes.forEach {
            val chip: com.google.android.material.chip.Chip =
                com.google.android.material.chip.Chip(requireContext(), null, R.attr.customChipStyle)
            chip.text = it
            if (facilities?.contains(it) == true) {
                chip.isChecked = true
            }
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                facilitiesSelected(it, isChecked)
            }
            binding.facilitiesChipGroup.addView(chip)
        }
    }

    /**
     * In the edit flow, any chip toggle re-runs validation. Facilities are not part of isValid, so
     * a toggle can enable save only if the other fields are already valid.
     */
    private fun facilitiesSelected(item: String, checked: Boolean) {
        if (viewModel.isChargerEditFlow) {
            isFacilitiesSelected = true
            enableButton()
        }
        if (checked) {
            selectedFacilities.add(item)
        } else {
            selectedFacilities.remove(item)
        }
    }

    /**
     * A null list sets a null adapter, leaving the field with no dropdown entries.
     */
    private fun setParkingType(parkingSpaceType: List<String>?) {
        val parkingTypeAdapter = parkingSpaceType?.let {
            DropDownCustomTitleListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                getString(R.string.select_parking_space),
                it
            )
        }
        binding.typeParkEditText.setAdapter(parkingTypeAdapter)
    }

    private fun setEstablishmentList(establishmentType: List<String>?) {
        val establishmentTypeAdapter = establishmentType?.let {
            DropDownCustomTitleListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                getString(R.string.select_establishment),
                it
            )
        }
        binding.typeEstEditText.setAdapter(establishmentTypeAdapter)
    }

    /**
     * Shared by both dropdown fields. It also fires on programmatic setText in setChargerData, not
     * only on user input.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // No implementation required
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // No implementation required
        }

        override fun afterTextChanged(s: Editable) {
            enableButton()
        }
    }

    /**
     * All three must be non-empty. Facilities are optional. For example, establishment "Hotel",
     * empty parking and vehicle types [TWO_WHEELER] give false.
     */
    private fun isValid(): Boolean {
        val typeEstValid = binding.typeEstEditText.text!!.toString().isNotEmpty()
        val typeParkValid = binding.typeParkEditText.text!!.toString().isNotEmpty()
        val vehicleTypeValid = !viewModel.charger.charger?.vehicleType.isNullOrEmpty()
        return typeEstValid && typeParkValid && vehicleTypeValid
    }

    /**
     * Runs on every resume. Text that was typed but not yet copied into the station is replaced by
     * the stored values.
     */
    override fun onResume() {
        super.onResume()
        setChargerData(viewModel.charger)
    }

    /**
     * The edit flow gates edit, undo and the view model's saveChanges flag. The setup flow gates
     * only the add button.
     */
    private fun enableButton() {
        if (viewModel.isChargerEditFlow) {
            val isValid = isValid()
            binding.editLocationDetails.isEnabled = isValid
            binding.undoLocationDetails.isEnabled = isValid
            viewModel.saveChanges = isValid
        } else {
            val isValid = isValid()
            binding.addAddressBtn.isEnabled = isValid
        }
    }

    /**
     * The text fields are set before the adapters. The establishment adapter is always replaced,
     * but the parking adapter only when the metadata list is non-empty, so an empty list keeps any
     * previous adapter.
     */
    private fun setChargerData(boltCharger: BoltCharger) {
        binding.myLocationTitle.text = boltCharger.station?.city
        binding.myLocationAddress.text = boltCharger.station?.address
        binding.typeEstEditText.setText(boltCharger.station?.establishmentType)
        binding.typeParkEditText.setText(boltCharger.station?.parkingSpaceType)
        setEstablishmentList(viewModel.registerMetadata?.establishmentType)
        viewModel.registerMetadata?.parkingSpaceType?.let {
            if (it.isNotEmpty()) {
                setParkingType(it)
            }
        }
        // A null facilities list leaves the current selection unchanged.
        boltCharger.station?.facilities?.let {
            // Station facilities replace the current selection, which is then used to
            // check the chips.
            selectedFacilities = it.toMutableList()
        }
        viewModel.registerMetadata?.facilities?.let { facilities ->
            setFacilities(facilities, selectedFacilities)
        }
        setupVehicleTypeCheckboxes(boltCharger)
        // The setText calls above ran textWatcher, which may have enabled the edit buttons. This
        // resets them, so freshly loaded data counts as unchanged.
        if (viewModel.isChargerEditFlow) {
            binding.editLocationDetails.isEnabled = false
            binding.undoLocationDetails.isEnabled = false
            viewModel.saveChanges = false
        }
    }


    /**
     * The dialog cannot be dismissed by back or an outside touch. Its cancel action disconnects
     * the charger through the callback.
     */
    private fun setConnectionProgressViews() {
        customProgressDialogFragment = CustomProgressDialogFragment.newInstance(
            getString(R.string.connecting_to_charger),
            getString(R.string.charger_init_processing)
        )
        customProgressDialogFragment.setDialogCallback(chargerConnectingDialogCallback)
        customProgressDialogFragment.isCancelable = false
    }

    /**
     * With no supported types in the metadata, the whole vehicle-type section is hidden.
     * Otherwise, visibility, current selection and listeners are applied in that order.
     */
    private fun setupVehicleTypeCheckboxes(charger: BoltCharger = viewModel.charger) {
        val supportedVehicleTypes: List<String> =
            viewModel.registerMetadata?.supportedVehicleType ?: emptyList()
        if (supportedVehicleTypes.isNotEmpty()) {
            binding.checkboxContainer.isVisible = true
            toggleVehicleTypeCheckboxesViews(supportedVehicleTypes)
            populateVehicleTypeCheckBoxes()
            setupVehicleTypeCheckboxListener()
        } else {
            binding.checkboxContainer.isVisible = false
        }
    }

    /**
     * The box and its label both toggle the same type, so either can be tapped.
     */
    private fun setupVehicleTypeCheckboxListener() {

        val listOfItems =
            mapOf(
                SUPPORTED_2W to Pair(binding.box2W, binding.option2W),
                SUPPORTED_3W to Pair(binding.box3W, binding.option3W),
                SUPPORTED_4W to Pair(binding.box4W, binding.option4W)
            )

        listOfItems.forEach { (key, value) ->
            val box = value.first
            val option = value.second
            option.setOnClickListener {
                toggleVehicleTypeSelection(key, box)
            }
            box.setOnClickListener {
                toggleVehicleTypeSelection(key, box)
            }
        }

    }

    /**
     * Works on a copy of the current list and flips membership of the type. For example,
     * [TWO_WHEELER] plus a tap on the four-wheeler box gives [TWO_WHEELER, FOUR_WHEELER]. When
     * charger.charger is null, the write-back is skipped, but the box background still changes.
     */
    private fun toggleVehicleTypeSelection(type: String, box: ImageView) {
        val selectedTypes =
            viewModel.charger.charger?.vehicleType?.toMutableList() ?: mutableListOf()
        if (selectedTypes.contains(type)) {
            selectedTypes.remove(type)
            box.setBackgroundResource(R.drawable.box_unselected)
        } else {
            selectedTypes.add(type)
            box.setBackgroundResource(R.drawable.box_selected)
        }
        viewModel.charger.charger?.vehicleType = selectedTypes
        enableButton()
    }

    /**
     * Each box's background matches whether its type is in the charger's vehicleType list. A null
     * list leaves every box unselected.
     */
    private fun populateVehicleTypeCheckBoxes() {

        val listOfItems =
            mapOf(
                SUPPORTED_2W to binding.box2W, SUPPORTED_3W to binding.box3W,
                SUPPORTED_4W to binding.box4W
            )

        listOfItems.forEach { (key, box) ->
            if (viewModel.charger.charger?.vehicleType?.contains(key) == true) {
                box.setBackgroundResource(R.drawable.box_selected)
            } else {
                box.setBackgroundResource(R.drawable.box_unselected)
            }
        }
    }

    /**
     * Only the types named in the metadata are shown. Hidden options keep any stored selection.
     */
    private fun toggleVehicleTypeCheckboxesViews(supportedVehicleTypes: List<String>) {
        binding.option2W.isVisible = supportedVehicleTypes.contains(SUPPORTED_2W)
        binding.option3W.isVisible = supportedVehicleTypes.contains(SUPPORTED_3W)
        binding.option4W.isVisible = supportedVehicleTypes.contains(SUPPORTED_4W)
    }


    /**
     * Save keeps the stored userAction, so onChargerUpdated emits it after success. Cancel
     * discards by clearing saveChanges and emitting the action directly, without saving.
     */
    private val customDialogCallback =
        object : ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
            override fun onPositiveClick() {
                saveChangesFragment.dismiss()
                updateLocationDetails()
            }

            override fun onCancelClick() {
                saveChangesFragment.dismiss()
                viewModel.saveChanges = false
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.chargerInitialisationViewStateFlow.emit(
                        InitialisationViewState.GotToScreen(
                            userAction
                        )
                    )
                }
            }
        }

    private val chargerConnectingDialogCallback =
        object : CustomProgressDialogFragment.ChargerConnectingDialogListener {

            // Cancelling the connecting dialog disconnects, which stops the connection started by
            // the add button.
            override fun OnChargerConnectingCancelled() {
                viewModel.disconnectCharger()
            }
        }

    companion object {
        /**
         * Model id passed to setChargerModelId for BLE chargers.
         */
        private const val IS_BLE_CHARGER = "BLE"
        /**
         * The vehicle-type strings are matched against both the metadata's supported types and the
         * charger's vehicleType entries.
         */
        private const val SUPPORTED_2W = "TWO_WHEELER"
        private const val SUPPORTED_3W = "THREE_WHEELER"
        private const val SUPPORTED_4W = "FOUR_WHEELER"
    }


}
