/*
 * Drives the charger usage, pricing, availability and payout-account step of charger setup and
 * editing, and keeps every choice in the activity-scoped ChargerSetupViewModel. On each resume,
 * setChargerData redraws the widgets from viewModel.charger. User input then flows back through
 * listeners into viewModel.charger and the local daysList, and each change runs
 * checkAndEnableButton, which uses isValid to enable or disable the save or edit buttons. In the
 * create flow, saving only writes the model and moves on to the location details step. In the edit
 * flow, updateChargerDetails sends the update, and a usage-type change on a BLE/WiFi charger goes
 * through a live Bluetooth connection or a reconnect dialog. Results come back through the public
 * onChargerUpdate, paymentAccountListLoaded and closeConnectingDialog methods.
 */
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
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valdevio.bolt.android.data.UsageTypeModel
import com.valdevio.bolt.android.ui.adapters.UsageTypeListAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.utilities.InputFilterMinMax
import com.valdevio.bolt.android.utilities.MAX_OWNER_COST_PER_UNIT
import com.valdevio.bolt.android.utilities.MAX_PRICE_PER_UNIT
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.ui.adapters.DropDownCustomTimeListAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.core.view.isVisible
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.utilities.timeConvertor12to24
import com.valdevio.bolt.android.utilities.timeConvertor24to12
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import com.selviLix.android.utilities.ChargerType
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts
import android.os.Build

@AndroidEntryPoint
class ChargerDetailsFragment : Hilt_ChargerDetailsFragment() {

    /**
     * Assigned in onCreateView and read by nearly every helper, so none of them may run before the
     * view exists; because it is lateinit, an earlier read throws.
     */
    lateinit var binding: FragmentChargerDetailsBinding

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Scoped to the hosting activity, so the charger being edited, its reference copy refCharger
     * and flags such as isChargerEditFlow and saveChanges are shared with the other setup screens
     * of that activity instead of living in this fragment.
     */
    val viewModel: ChargerSetupViewModel by activityViewModels()
    /**
     * Created once in initView and reused for every prompt; openSaveChangesDialog uses it, so that
     * method must not be called before onViewCreated has run.
     */
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    /**
     * Built in setConnectionProgressViews. onScanAgain shows it while reconnecting, and
     * closeConnectingDialog or the user's cancel action ends it.
     */
    private lateinit var customProgressDialogFragment: CustomProgressDialogFragment
    /**
     * Working list of chosen availability days. updateDateItem adds or removes one entry per day
     * index (0 Sunday to 6 Saturday), getAvailableDays restamps their times, and the save and edit
     * actions wrap the list in BoltCharger.Availability. Turning the 24/7 switch on empties it.
     */
    private var daysList = mutableListOf<BoltCharger.Availability.Day>()
    /**
     * Destination sent in the GotToScreen event after a confirmed save or a discarded edit.
     * openSaveChangesDialog records the requested action, and the edit button resets it to NONE.
     */
    var userAction: ChargerSetupViewModel.USER_ACTION = ChargerSetupViewModel.USER_ACTION.NONE

    /**
     * The payout account currently shown as linked. showPaymentAccounts sets it and the row swap
     * replaces it; the create-flow save refuses paid usage types while it is null.
     */
    private var selectedAccount: HostPaymentAccount? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without the container; the fragment
        // manager attaches the returned root.
        binding = FragmentChargerDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun observeChargerUpdateStates() {
        // Collection is tied to the view lifecycle: repeatOnLifecycle runs
        // collectChargerUpdateStates each time the view reaches STARTED and cancels it when the
        // view drops below that state, so nothing is collected while the view is stopped or after
        // it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectChargerUpdateStates()
            }
        }
    }

    /**
     * Public entry that ends the connecting dialog. It returns early when the fragment is detached
     * and dismisses only a dialog that is currently added, so repeated calls do nothing.
     */
    fun closeConnectingDialog() {
        if (!isAdded) {
            return
        }
        if (customProgressDialogFragment.isAdded) {
            customProgressDialogFragment.dismiss()
        }
    }


    /**
     * The requested action is stored before the prompt is shown, because both the confirm path
     * (through onChargerUpdate) and the cancel path emit GotToScreen with userAction. The enum
     * name doubles as the fragment tag. Nothing happens when the fragment is detached.
     */
    fun openSaveChangesDialog(actionEnum: ChargerSetupViewModel.USER_ACTION) {
        if (!isAdded) {
            return
        }
        userAction = actionEnum
        saveChangesFragment.show(childFragmentManager, actionEnum.name)
    }

    /**
     * Handles the save-changes prompt. Confirming runs updateChargerDetails, and navigation then
     * waits for onChargerUpdate; cancelling navigates at once without sending anything.
     */
    private val customDialogCallback =
        object : ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
            override fun onPositiveClick() {
                saveChangesFragment.dismiss()
                //save changes
                updateChargerDetails()
            }

            // Cancelling discards the pending edits: saveChanges becomes false and the requested
            // screen is opened without any update.
            override fun onCancelClick() {
                saveChangesFragment.dismiss()
                viewModel.saveChanges = false
                // emit is a suspending call, so it runs in a new coroutine on Dispatchers.IO; the
                // target comes from the userAction stored by openSaveChangesDialog.
                CoroutineScope(Dispatchers.IO).launch {
                    val screen = InitialisationViewState.GotToScreen(userAction)
                    viewModel.chargerInitialisationViewStateFlow.emit(screen)
                }
            }
        }

    /**
     * Callback for the out-of-range dialog that updateChargerDetails opens when a usage-type
     * change needs Bluetooth but the manager is not connected.
     */
    private val chargerReconnectDialogCallback =
        object : ChargerReconnectDialogFragment.ChargerReconnectDialogListener {
            override fun onScanAgain() {
                // The progress dialog is a single instance, so this check keeps the same fragment
                // from being shown twice while a scan is already running.
                if (customProgressDialogFragment.isAdded) {
                    return
                }
                customProgressDialogFragment.show(
                    childFragmentManager,
                    "CustomProgressDialogFragment"
                )
                // The reconnect attempt starts only after the progress dialog is up;
                // closeConnectingDialog or the dialog's cancel action can end it.
                viewModel.connectToCharger()
            }

            // Dismisses whichever reconnect dialog instance is current, and only if it is still
            // added.
            override fun onChargerReconnectClosed() {
                if (chargerReconnectDialogFragment.isAdded) {
                    chargerReconnectDialogFragment.dismiss()
                }
            }
        }

    /**
     * Rebuilt by setBluetoothRestartDialogFragment right before each show, so the callbacks above
     * always refer to the latest instance.
     */
    private lateinit var chargerReconnectDialogFragment: ChargerReconnectDialogFragment

    /**
     * The connecting dialog is not cancelable, so its own cancel action is the only way out for
     * the user, and it tears down the charger connection through the view model.
     */
    private val chargerConnectingDialogCallback =
        object : CustomProgressDialogFragment.ChargerConnectingDialogListener {
            override fun OnChargerConnectingCancelled() {
                viewModel.disconnectCharger()
            }
        }

    /**
     * Receives the loaded payout accounts. Only the two paid usage types show them, and an empty
     * list leaves the views untouched. A stored paymentMethodId takes priority; otherwise the
     * first account is preselected. For example, accounts [A, B] with no stored id link A.
     */
    fun paymentAccountListLoaded(list: List<HostPaymentAccount>) {
        if (!isAdded) {
            return
        }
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

    /**
     * Runs once an update succeeds. It restores the edit button label, reports success through the
     * host activity and disables edit and undo, since nothing is pending any more.
     */
    fun onChargerUpdate(data: BoltCharger) {
        if (!isAdded) {
            return
        }
        // The success message relies on the host being ChargerSetupActivity; with any other host,
        // the cast throws ClassCastException.
        binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
        (activity as ChargerSetupActivity).showSuccessMessage(getString(R.string.save_changes_message))

        binding.editChargerDetails.isEnabled = false
        binding.undoChargerDetails.isEnabled = false
        viewModel.saveChanges = false

        // Navigation follows every successful update using userAction. That value is NONE when the
        // edit button started the update and the prompted action when the save-changes dialog did.
        CoroutineScope(Dispatchers.IO).launch {
            val screenEvent = InitialisationViewState.GotToScreen(userAction)
            viewModel.chargerInitialisationViewStateFlow.emit(screenEvent)
        }
    }


    /**
     * Watcher attached to energyTariffEt; every edit re-runs validation so the buttons follow the
     * current input.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkAndEnableButton()
        }
    }

    //clears the "00" placeholder when the user clicks the EditText
    private val clearTextIf0 = View.OnClickListener {
        // The listener is attached only to priceChargedEt and energyTariffEt, so the cast holds.
        // Only the exact text "00" is cleared; "0" or "000" stay as typed.
        val editText = it as EditText
        if (editText.text.toString() == "00") editText.text.clear()
    }

    /**
     * Order matters here: state collection starts first, then the connecting dialog is built so
     * that callbacks that show or dismiss it find it initialised, and finally initView wires the
     * widgets. Charger values are drawn in onResume, not here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeChargerUpdateStates()


        setConnectionProgressViews()

        initView()
    }

    /**
     * Non-cancelable, so back presses and outside taps leave it open; it closes through
     * closeConnectingDialog or through its cancel action, which disconnects the charger.
     */
    private fun setConnectionProgressViews() {
        val title = getString(R.string.connecting_to_charger)
        val description = getString(R.string.charger_init_processing)

        customProgressDialogFragment = CustomProgressDialogFragment.newInstance(title, description)
        customProgressDialogFragment.setDialogCallback(
            chargerConnectingDialogCallback
        )
        customProgressDialogFragment.isCancelable = false
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, for example after the MyPaymentAccounts activity
        // started from showPaymentAccounts closes. Paid chargers therefore request the payout
        // accounts again when online and show a connection error when offline.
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

        // Redraws all widgets from viewModel.charger on each resume, so what the screen shows is
        // reset to the model's state.
        setChargerData(viewModel.charger)
    }


    // Wires the charger details screen: time and usage-type dropdowns, radio and
    // switch listeners, availability day chips, the price slider with its fee
    // breakdown, and the save, edit and undo actions.
    private fun initView() {
        // The start and end dropdowns both use the strings from the time_list resource; the
        // end-time check in setStartEndTime indexes into this list.
        val timeList = resources.getStringArray(R.array.time_list).toList()
        setStartEndTime(timeList)
        // Built once here and reused by openSaveChangesDialog; its callback chooses between saving
        // and discarding.
        saveChangesFragment = ChargerSaveChangesDialogFragment()
        saveChangesFragment!!.setDialogCallback(customDialogCallback)
        // The edit flow replaces the single save button with separate edit and undo buttons;
        // checkAndEnableButton and setChargerData then manage whether they are enabled.
        if (viewModel.isChargerEditFlow) {
            binding.editChargerDetails.visibility = View.VISIBLE
            binding.undoChargerDetails.visibility = View.VISIBLE
            binding.saveChargerDetails.visibility = View.GONE
        }
        binding.usageTypeTv.setOnFocusChangeListener { _, hasFocus ->
            setBackground(binding.usageTypeTv, hasFocus)
        }
        // The first entry is a placeholder, matched later by its literal title "Select Usage
        // Type". Rupee chargers omit the private option, so the list holds three or four entries.
        val usageTypeList: ArrayList<UsageTypeModel> = arrayListOf()
        usageTypeList.add(getUsageType("Select Usage Type", "Select Usage Type"))
        usageTypeList.add(getUsageType(getString(R.string.usage_type_public), getString(R.string.usage_type_public_desc)))
        if (!viewModel.isRupeeCharger) {
            usageTypeList.add(getUsageType(getString(R.string.usage_type_private), getString(R.string.usage_type_private_desc)))
        }
        usageTypeList.add(getUsageType(getString(R.string.usage_type_private_sharable), getString(R.string.usage_type_private_sharable_desc)))
        val usageTypeListAdapter = UsageTypeListAdapter(
            requireActivity(), android.R.layout.select_dialog_item,
            usageTypeList
        )
        binding.usageTypeTv.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.usageTypeLayout.setEndIconOnClickListener(null)

        binding.usageTypeTv.setAdapter(usageTypeListAdapter)
        // Tapping a filled field clears the text, so the dropdown lists every option instead of
        // only those matching the current text.
        binding.usageTypeTv.setOnClickListener {
            setBackground(binding.usageTypeTv, true)
            if (binding.usageTypeTv.text.isNotEmpty()) {
                binding.usageTypeTv.text.clear()
                binding.usageTypeTv.showDropDown()
            }
        }
        // Validation runs first, then the selection is applied. Picking the placeholder changes
        // nothing else. A real choice always starts from a free usage type: public becomes
        // PUBLIC_FREE, private becomes PRIVATE, and any other title (the private-sharable entry)
        // becomes PRIVATE_SHARABLE_FREE. The paid variants come only from the public radio group.
        binding.usageTypeTv.setOnItemClickListener { _, _, position, _ ->
            checkAndEnableButton()
            if (usageTypeListAdapter.getItem(position)?.title != "Select Usage Type") {
                setBackground(binding.usageTypeTv, false)
                binding.usageTypeTv.setText(usageTypeListAdapter.getItem(position)?.title)
                val selectedUsageType = usageTypeListAdapter.getItem(position)?.title
                when (selectedUsageType) {
                    getString(R.string.usage_type_public) -> {
                        viewModel.charger.charger?.usageType = "PUBLIC_FREE"
                        onPublicUsageSelected(true)
                        binding.chargerAvailabilityGroup.visibility = View.VISIBLE
                    }
                    getString(R.string.usage_type_private) -> {
                        // Private needs neither a payout account nor availability, so save is
                        // enabled straight away and the payment, tariff and availability views are
                        // hidden.
                        binding.saveChargerDetails.isEnabled = true
                        viewModel.charger.charger?.usageType = "PRIVATE"
                        onPrivateUsageSelected(true)
                        hidePaymentAndTariffViews()
                        binding.chargerAvailabilityGroup.visibility = View.GONE
                    }
                    else -> {
                        viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_FREE"
                        onPublicUsageSelected(true)
                        hidePaymentAndTariffViews()
                        binding.chargerAvailabilityGroup.visibility = View.GONE
                    }
                }
            }
        }
        /* Set listeners */
        binding.radioGroupPublicSelected.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.public_paid_rb) {
                // Fires on any change of the checked public button, including changes made in code
                // by onPublicUsageSelected. The paid choice keeps the current family: PUBLIC_FREE
                // or PUBLIC_PAID become PUBLIC_PAID, and anything else becomes
                // PRIVATE_SHARABLE_PAID. For example, PRIVATE_SHARABLE_FREE plus paid gives
                // PRIVATE_SHARABLE_PAID.
                checkAndEnableButton()
                if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PUBLIC_FREE") {
                    viewModel.charger.charger?.usageType = "PUBLIC_PAID"
                } else {
                    viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_PAID"
                }
                // Switching to paid preselects the first known account. With no accounts,
                // showPaymentAccounts shows the add-account prompt and disables save.
                if (viewModel.userHostPaymentAccounts.isNotEmpty()) showPaymentAccounts(
                    viewModel.userHostPaymentAccounts,
                    viewModel.userHostPaymentAccounts[0].id
                )
                else
                    showPaymentAccounts(
                        viewModel.userHostPaymentAccounts,
                        null
                    )
                binding.energyTariffSelectionGroup.visibility = View.VISIBLE
            } else {
                // The free choice mirrors the mapping above: the public family becomes PUBLIC_FREE
                // and anything else becomes PRIVATE_SHARABLE_FREE. Save is enabled directly
                // because free types need no payout account.
                checkAndEnableButton()
                if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PUBLIC_FREE") {
                    viewModel.charger.charger?.usageType = "PUBLIC_FREE"
                } else {
                    viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_FREE"
                }
                binding.saveChargerDetails.isEnabled = true
                hidePaymentAndTariffViews()
            }
        }
        // Chooses between the two private modes: the button with id usage_type_private gives
        // PRIVATE, and the other button gives PRIVATE_AUTHENTICATED.
        binding.radioGroupPrivateSelected.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.usage_type_private) {
                checkAndEnableButton()
                viewModel.charger.charger?.usageType = "PRIVATE"
            } else {
                checkAndEnableButton()
                viewModel.charger.charger?.usageType = "PRIVATE_AUTHENTICATED"
            }
        }
        // Each private option label joins the private title in semibold with a bold suffix. Every
        // span covers its whole string, and TextUtils.concat keeps the spans in the joined text.
        val USAGE_TYPE_PRIVATE = getString(R.string.usage_type_private)
        val styleSpannablePrivate = SpannableString(USAGE_TYPE_PRIVATE)
        styleSpannablePrivate.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_SemiBold_Spannable
            ), 0, styleSpannablePrivate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val VIA_APP = getString(R.string.via_button_app)
        val viaAppSpannable = SpannableString(VIA_APP)
        viaAppSpannable.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_Bold_Spannable_Black
            ), 0, viaAppSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val USAGE_TYPE_PRIVATE_BUTTON = getString(R.string.usage_type_private)
        val styleSpannablePrivateButton = SpannableString(USAGE_TYPE_PRIVATE_BUTTON)
        styleSpannablePrivateButton.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_SemiBold_Spannable
            ), 0, styleSpannablePrivateButton.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val VIA_BUTTON_APP = getString(R.string.via_app)
        val viaButtonAppSpannable = SpannableString(VIA_BUTTON_APP)
        viaButtonAppSpannable.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_Bold_Spannable_Black
            ), 0, viaButtonAppSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.usageTypePrivate.text = TextUtils.concat(styleSpannablePrivate, " ", viaAppSpannable)
        binding.usageTypePrivateAppDriven.text = TextUtils.concat(
            styleSpannablePrivateButton,
            " ",
            viaButtonAppSpannable
        )

        // The screen starts with the day and time selection hidden and every day chip cleared;
        // setChargerData, run from onResume, reveals the selection when the charger is not 24/7.
        hideAvailabilitySelectionView()
        // isPressed limits the reaction to user taps, so setChargerData can set isChecked in code
        // without clearing days or toggling views.
        binding.selectTiming247Switch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                checkAndEnableButton()
                // Switching 24/7 on drops all chosen days, so turning it off again starts from
                // unchecked chips and an empty daysList.
                if (isChecked) {
                    // hide days & timings
                    daysList.clear()
                    hideAvailabilitySelectionView()
                } else {
                    // show days & timings
                    showAvailabilitySelectionView()
                }
            }
        }

        // Starts from the charger's captive attribute. The listener writes back only on user taps,
        // and setChargerData syncs the switch again in the edit flow.
        binding.selectRestrictedLocationSwitch.isChecked =
            viewModel.charger.charger?.attributes?.captive == true
        binding.selectRestrictedLocationSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                checkAndEnableButton()
                setChargerCaptiveStatus(isChecked)
            }
        }
        // Each day chip passes itself to updateDateItem, which maps it to a day index. The
        // isPressed guard keeps checks made in code by setChargerAvailability and
        // clearAllAvailableChipIcon out of daysList.
        binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton
                )
                checkAndEnableButton()
            }
        }
        // Only the upper bound is set here; the minimum label reads 1, and the slider's lower
        // bound comes from the layout.
        binding.priceChargedSlider.valueTo = MAX_PRICE_PER_UNIT.toFloat()
        binding.priceChargedMinValue.text = "${1}"
        binding.priceChargedMaxValue.text = "$MAX_PRICE_PER_UNIT"
        // fromTouch separates drags from changes made in code. A drag writes the value into
        // priceChargedEt; the priceChargedEt watcher moves the slider in code, so the text is not
        // written back and the two never loop.
        binding.priceChargedSlider.addOnChangeListener { _, value, fromTouch ->
            if (fromTouch) {
                binding.priceChargedEt.setText(value.toInt().toString())
                binding.priceChargedEt.setSelection(binding.priceChargedEt.text.length)
            }
            binding.chargerDetailsPriceSetValue.text = value.toInt().toString()
            // runBlocking waits on the calling thread for loadHostDetails before the breakdown is
            // computed; when there are no host details, the fee counts as 0.
            val hostDetails: AccountOverview.Data.HostOverview.HostDetails? =
                runBlocking { loadHostDetails() }
            // The price splits as net = value / 1.18, taxes = value - net and earnings = net -
            // host fee. For example, value 20 with fee 2 gives net 16.95, taxes 3.05 and earnings
            // 14.95, each shown with the rupee symbol through money_block_float.
            val netValue = value.toDouble() / 1.18
            val priceEarnings = netValue - (hostDetails?.hostFees ?: 0F)
            val taxes = value - netValue
            binding.chargerDetailsTaxesValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), taxes)
            binding.chargerDetailsHostFeesValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), (hostDetails?.hostFees ?: 0F))
            binding.chargerDetailsNetEarningValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), priceEarnings)
            // The bands are checked in order: exactly 1 shows the default hint, below 15 the low
            // hint, 15 to 20 inclusive the average hint, and above 20 the high hint, each with its
            // own card colour. For example, 15 shows average and 21 shows high.
            when {
                value == 1F -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_info_bg_color,
                            null
                        )
                    )
                }
                value < 15 -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_low)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_low_info_bg_color,
                            null
                        )
                    )
                }
                value <= 20 -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_avg)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_avg_info_bg_color,
                            null
                        )
                    )
                }
                else -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_high)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_high_info_bg_color,
                            null
                        )
                    )
                }
            }
        }
        // The price field gets the bounds 0 and MAX_PRICE_PER_UNIT, which match the slider's upper
        // limit; the owner tariff field gets 0 and MAX_OWNER_COST_PER_UNIT.
        binding.priceChargedEt.filters =
            arrayOf<InputFilter>(InputFilterMinMax(0, MAX_PRICE_PER_UNIT))
        binding.energyTariffEt.filters = arrayOf<InputFilter>(InputFilterMinMax(0, MAX_OWNER_COST_PER_UNIT))
        // Both numeric fields share the listener that clears "00" on tap.
        binding.priceChargedEt.setOnClickListener(clearTextIf0)
        binding.energyTariffEt.setOnClickListener(clearTextIf0)

        //set text watcher
        binding.energyTariffEt.addTextChangedListener(textWatcher)
        binding.priceChargedEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text or a value of 0 leaves the slider and the buttons unchanged. Any other
            // value moves the slider, which also refreshes the fee breakdown, and then
            // revalidates. For example, typing 18 sets the slider to 18 and shows the average
            // band.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    if (s.toString().toFloat() != 0f) {
                        binding.priceChargedSlider.value = s.toString().toFloat()
                        checkAndEnableButton()
                    }
                }
            }

        })
        // Create-flow save. It writes the tariff mode and availability into the model, then
        // branches by usage type: free or unset types go straight to location details, private
        // types first replace availability with an empty 24/7 one, and paid types must pass the
        // price and account checks.
        binding.saveChargerDetails.setOnClickListener {
            viewModel.charger.paymentDetails?.tariffMode = "KWH"
            viewModel.charger.availability = BoltCharger.Availability(daysList,"Asia/Calcutta",binding.selectTiming247Switch.isChecked)
            // Anything other than the two paid and two private types, meaning PUBLIC_FREE,
            // PRIVATE_SHARABLE_FREE or a null type, moves on with the availability built just
            // above.
            if (viewModel.charger.charger?.usageType != "PUBLIC_PAID" && viewModel.charger.charger?.usageType != "PRIVATE_SHARABLE_PAID" && viewModel.charger.charger?.usageType != "PRIVATE" && viewModel.charger.charger?.usageType != "PRIVATE_AUTHENTICATED") {
                safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
                return@setOnClickListener
            }
            // Private chargers are not offered to others, so their availability is always an empty
            // day list marked 24/7, whatever the switch shows.
            if (viewModel.charger.charger?.usageType == "PRIVATE" || viewModel.charger.charger?.usageType == "PRIVATE_AUTHENTICATED") {
                viewModel.charger.paymentDetails?.tariffMode = "KWH"
                viewModel.charger.availability = BoltCharger.Availability(emptyList(), "Asia/Calcutta", true)
                safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
                return@setOnClickListener
            }
            // Empty fields count as 0. The owner tariff may stay 0, but a price of 0 stops the
            // save with a toast.
            viewModel.charger.paymentDetails?.ownerCostPerkWh =
                if (binding.energyTariffEt.text.toString().isNotEmpty()) {
                    binding.energyTariffEt.text.toString().toFloat()
                } else {
                    0f
                }
            viewModel.charger.paymentDetails?.costPerkWh =
                if (binding.priceChargedEt.text.toString().isNotEmpty()) {
                    binding.priceChargedEt.text.toString().toFloat()
                } else {
                    0f
                }
            if (viewModel.charger.paymentDetails?.costPerkWh == 0F) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.price_charged_cannot_be_zero), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Without a linked payout account, the button is also disabled until
            // showPaymentAccounts or checkAndEnableButton enables it again.
            if (selectedAccount == null) {
                binding.saveChargerDetails.isEnabled = false
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.payment_details_not_available), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
        }
        binding.editChargerDetails.setOnClickListener {
            // Resetting userAction means the GotToScreen event sent by onChargerUpdate after this
            // update carries NONE rather than an action left over from an earlier prompt.
            userAction = ChargerSetupViewModel.USER_ACTION.NONE
            updateChargerDetails()
        }
        binding.undoChargerDetails.setOnClickListener {
            // resetData restores the model, and the screen is then redrawn from it; in the edit
            // flow, setChargerData ends by disabling edit and undo.
            viewModel.resetData()
            setChargerData(viewModel.charger)
            // saveChanges is cleared once more after one second on the main looper, so any value
            // set by checkAndEnableButton before then is overwritten.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.saveChanges = false
            }, 1000)
        }
    }

    private fun setStartEndTime(item: List<String>) {
        // Each time field gets its own adapter over the same list, so filtering one dropdown does
        // not affect the other.
        val dropDownCustomTimeAdapter1 =
            DropDownCustomTimeListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                item
            )
        val dropDownCustomTimeAdapter2 =
            DropDownCustomTimeListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                item
            )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )

        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setAdapter(
            dropDownCustomTimeAdapter1
        )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setAdapter(
            dropDownCustomTimeAdapter2
        )

        // Tapping the start field clears both times, so the end time must always be picked again
        // after a new start and is checked against it.
        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setOnClickListener {
            // The border turns green while the popup is already showing and uses the disabled
            // border otherwise.
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.isPopupShowing) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_green_boarder)
            } else {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
            }
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.isNotEmpty()) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.clear()
            }
            binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.showDropDown()
            binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
        }
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setOnClickListener {
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.isPopupShowing) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setBackgroundResource(
                    R.drawable.rectangle_round_corners_green_boarder
                )
            } else {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setBackgroundResource(
                    R.drawable.rectangle_round_corners_disabled_boarder
                )
            }
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.isNotEmpty()) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
            }
            binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.showDropDown()
        }
        // Picking a start time only resets the border; the times are checked when the end is
        // picked.
        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setOnItemClickListener { _, _, _, _ ->
            binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
        }
        // End-time checks. With no start time, a toast appears and the end is cleared. Otherwise
        // both times are parsed with "hh:mm aa" in Locale.ENGLISH and compared on the same day.
        // Equal times, or an end before the start, are rejected and cleared; only a later end
        // revalidates. For example, 09:00 AM to 08:00 AM is rejected, and so is 10:00 PM to 02:00
        // AM.
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setOnItemClickListener { _, _, p2, _ ->
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString().isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_time_selected_error),
                    Toast.LENGTH_SHORT
                ).show()
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
            } else {
                val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val startTime =
                    binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
                        .replace("AM", "am").replace("PM", "pm")
                // The picked position p2 selects the end string from item; the start string is
                // read from its field.
                val endTime = item[p2].replace("AM", "am").replace("PM", "pm")
                val startDate = sdf.parse(startTime)
                val endDate = sdf.parse(endTime)
                if ((endDate != null) && (startDate != null) && (startDate == endDate)) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.start_time_end_time_same),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
                } else {
                    if (endDate != null && endDate.before(startDate)) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.end_time_greater_than_start_time),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
                    } else {
                        checkAndEnableButton()
                    }
                }
            }
        }
    }

    /**
     * Edit-flow save. Offline, it shows an error and sends nothing. Online, the edit button shows
     * progress, the model receives the tariff mode and availability, paid types get their prices
     * with a stop on a zero price, and private types get an empty 24/7 availability before the
     * update call is chosen.
     */
    private fun updateChargerDetails() {
        if (!isOnline(requireContext())) {
            DialogUtils.showError(
                binding.root,
                getString(R.string.not_connected_to_internet)
            ) //Show no internet error
        } else {
            binding.editChargerDetails.showProgress()
            viewModel.charger.paymentDetails?.tariffMode = "KWH"
            viewModel.charger
                .availability = (
                    BoltCharger.Availability(
                        daysList,
                        "Asia/Calcutta",
                        binding.selectTiming247Switch.isChecked
                    )
                )
            if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PRIVATE_SHARABLE_PAID") {
                viewModel.charger.paymentDetails?.ownerCostPerkWh =
                    if (binding.energyTariffEt.text.toString().isNotEmpty()
                    ) binding.energyTariffEt.text.toString().toFloat()
                    else 0f

                viewModel.charger.paymentDetails?.costPerkWh =
                    if (binding.priceChargedEt.text.toString().isNotEmpty()
                    ) binding.priceChargedEt.text.toString().toFloat()
                    else 0f
                // This early return must clear the button's progress itself, because
                // onChargerUpdate will not run.
                if (viewModel.charger.paymentDetails?.costPerkWh == 0f) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.price_charged_cannot_be_zero),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
                    return
                }
            }else if(viewModel.charger.charger?.usageType == "PRIVATE" || viewModel.charger.charger?.usageType == "PRIVATE_AUTHENTICATED"){
                viewModel.charger.availability = (BoltCharger.Availability(
                    listOf(),
                    "Asia/Calcutta",
                    true
                ))
            }
            // The usage type is compared against refCharger. A changed type on a BLE/WiFi charger
            // needs the Bluetooth manager connected and goes through updateChargerWithUsageType;
            // when it is not connected, the reconnect dialog opens and progress stops. Other
            // chargers, or an unchanged type, use updateCharger.
            if (viewModel.charger.charger?.usageType != viewModel.refCharger.charger?.usageType) {
                if (viewModel.isBleWifiCharger()) {
                    if (viewModel.isBoltBleManagerConnected()) {
                        viewModel.updateChargerWithUsageType()
                    } else {
                        // The dialog is rebuilt right before it is shown so it carries the current
                        // message and callback.
                        setBluetoothRestartDialogFragment()
                        chargerReconnectDialogFragment.show(
                            childFragmentManager,
                            "ChargerReconnectDialogFragment"
                        )
                        binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
                    }
                } else {
                    viewModel.updateCharger()
                }
            } else {
                viewModel.updateCharger()
            }
        }
    }

    // Applies the charger's usage type to the screen: usage label, payment, tariff and
    // availability views, and the restricted-location switch in the edit flow.
    private fun setChargerData(charger: BoltCharger) {
        // A null usage type skips every branch, and only the six listed strings are handled; the
        // edit-flow block after the when statement still runs.
        charger.charger?.usageType?.let {
            when(it) {
                "PRIVATE_SHARABLE_FREE" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_private_sharable))
                    onPublicUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = true
                    // The 24/7 flag decides whether the day and time selection is hidden or shown
                    // and refilled by setChargerAvailability.
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE_SHARABLE_PAID" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_private_sharable))
                    // onPublicUsageSelected(false) checks the paid button, which can run the radio
                    // listener before this branch selects the stored account.
                    onPublicUsageSelected(false)
                    if (viewModel.charger.paymentDetails?.paymentMethodId != null) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.charger.paymentDetails?.paymentMethodId!!)
                    } else if (viewModel.userHostPaymentAccounts.isNotEmpty()) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.userHostPaymentAccounts[0].id)
                    }
                    binding.energyTariffSelectionGroup.isVisible = true
                    // HOURLY values are drawn only in the edit flow; KWH values are drawn in both
                    // flows and also set the unit label.
                    if (viewModel.charger.paymentDetails?.tariffMode == "HOURLY") {
                        if (viewModel.isChargerEditFlow) {
                            // Stored prices above 45 are replaced by 15 in the model itself before
                            // display, so 60 becomes 15. A zero price leaves the slider where it
                            // is and shows 0 in the text field.
                            if (viewModel.charger.paymentDetails?.chargePerHour!! > 45F) {
                                viewModel.charger.paymentDetails?.chargePerHour = 15F
                            }
                            binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.chargePerHour!!.toInt().toString())
                            if (viewModel.charger.paymentDetails?.chargePerHour!! != 0F) {
                                binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.chargePerHour ?: 1F
                            }
                        }
                    } else if (viewModel.charger.paymentDetails?.tariffMode == "KWH") {
                        binding.priceChargedUnit.text = getString(R.string.kwh)
                        if (viewModel.charger.paymentDetails?.costPerkWh!! > 45F) {
                            viewModel.charger.paymentDetails?.costPerkWh = 15F
                        }

                        if (viewModel.charger.paymentDetails?.costPerkWh!! != 0F) {
                            binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.costPerkWh ?: 1F
                        }
                        binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.costPerkWh!!.toInt().toString())
                    }
                    // toInt truncates, so an owner cost of 7.9 shows as 7.
                    binding.energyTariffEt.setText(viewModel.charger.paymentDetails?.ownerCostPerkWh!!.toInt().toString())

                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_private))
                    onPrivateUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = false
                    // Private enables save here except on Bolt Lite chargers, which leave the
                    // decision to checkAndEnableButton.
                    if (!viewModel.isChargerBoltLite) {
                        binding.saveChargerDetails.isEnabled = true
                    }
                }
                "PUBLIC_FREE" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_public))
                    onPublicUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PUBLIC_PAID" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_public))
                    // Mirrors the private-sharable paid branch: the paid button is checked, the
                    // stored or first account is linked, and prices are capped and drawn the same
                    // way.
                    onPublicUsageSelected(false)
                    if (viewModel.charger.paymentDetails?.paymentMethodId != null) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.charger.paymentDetails?.paymentMethodId!!)
                    } else if (viewModel.userHostPaymentAccounts.isNotEmpty()) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.userHostPaymentAccounts[0].id)
                    }
                    binding.energyTariffSelectionGroup.isVisible = true
                    if (viewModel.charger.paymentDetails?.tariffMode == "HOURLY") {
                        if (viewModel.isChargerEditFlow) {
                            if (viewModel.charger.paymentDetails?.chargePerHour!! > 45F) {
                                viewModel.charger.paymentDetails?.chargePerHour = 15F
                            }
                            binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.chargePerHour!!.toInt().toString())
                            if (viewModel.charger.paymentDetails?.chargePerHour!! != 0F) {
                                binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.chargePerHour ?: 1F
                            }
                        }
                    } else if (viewModel.charger.paymentDetails?.tariffMode == "KWH") {
                        binding.priceChargedUnit.text = getString(R.string.kwh)
                        if (viewModel.charger.paymentDetails?.costPerkWh!! > 45F) {
                            viewModel.charger.paymentDetails?.costPerkWh = 15F
                        }

                        if (viewModel.charger.paymentDetails?.costPerkWh!! != 0F) {
                            binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.costPerkWh ?: 1F
                        }
                        binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.costPerkWh!!.toInt().toString())
                    }
                    binding.energyTariffEt.setText(viewModel.charger.paymentDetails?.ownerCostPerkWh!!.toInt().toString())

                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE_AUTHENTICATED" -> {
                    binding.usageTypeTv.setText(getString(R.string.usage_type_private))
                    // onPrivateUsageSelected(false) selects the app-driven mode for LITE chargers
                    // and the plain private option for PRO and LEVAC.
                    onPrivateUsageSelected(false)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = false
                }
            }
        }

        // In the edit flow a freshly drawn state counts as unchanged: the restricted switch
        // follows captive, edit and undo are disabled, and saveChanges is cleared.
        if (viewModel.isChargerEditFlow) {
            binding.selectRestrictedLocationSwitch.isChecked = viewModel.charger.charger?.attributes?.captive == true
            binding.editChargerDetails.isEnabled = false
            binding.undoChargerDetails.isEnabled = false
            viewModel.saveChanges = false
        }
    }

    /**
     * Fills the time fields and day chips from viewModel.charger.availability; a null availability
     * is treated as 24/7.
     */
    private fun setChargerAvailability() {
        if(viewModel.charger.availability == null){
            binding.selectTiming247Switch.isChecked = true
            hideAvailabilitySelectionView()
        }else{
            val timing = viewModel.charger.availability!!.days.orEmpty()
            if (timing.isNotEmpty()) {

                // Only the first day's times are shown, because the screen holds one time range
                // for all days. They are converted to 12-hour form with uppercase AM/PM to match
                // the dropdown entries.
                val startTime = timing[0]?.fromTime?.let { timeConvertor24to12(it) }
                val endTime = timing[0]?.toTime?.let { timeConvertor24to12(it) }
                val updatedStartTime = startTime?.replace("am","AM")?.replace("pm","PM")
                val updatedEndTime = endTime?.replace("am","AM")?.replace("pm","PM")
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setText(updatedStartTime)
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setText(updatedEndTime)
                binding.addChargerAvailabilityLayout.startTimeEndTimeLayout.visibility = VISIBLE
                binding.addChargerAvailabilityLayout.addChargerSelectTimingDaysLayout.visibility = VISIBLE
                // Day indices run from 0 (Sunday) to 6 (Saturday), the same mapping that
                // updateDateItem uses; any other value is ignored.
                timing.forEach {
                    when(it?.day){
                        0 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton)
                        }
                        1 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton)
                        }
                        2 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton)
                        }
                        3 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton)
                        }
                        4 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton)
                        }
                        5 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton)
                        }
                        6 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton)

                        }
                    }
                }
            }
            else{
                // No saved days to show, so the timing selection is hidden
                hideAvailabilitySelectionView()
            }

        }
    }

    /** Check charger details are valid. */
    private fun isValid() : Boolean {
        // Paid types also need a paymentMethodId. For every type, 24/7 passes; otherwise both time
        // fields must be filled and at least one day chosen.
        if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PRIVATE_SHARABLE_PAID"){
            if (viewModel.charger.paymentDetails?.paymentMethodId == null)
            {
                return false
            }
            // getAvailableDays also rewrites the times of every day in daysList, so each
            // validation keeps the days in step with the current time fields.
            return if (!binding.selectTiming247Switch.isChecked) {
                if (!getAvailableDays()) {
                    false
                } else {
                    daysList.isNotEmpty()
                }
            } else {
                true
            }

        }
        else{
            return if (!binding.selectTiming247Switch.isChecked) {
                if (!getAvailableDays()) {
                    false
                } else {
                    daysList.isNotEmpty()
                }
            } else {
                true
            }
        }

    }

    /**
     * Returns false unless both time fields hold text. When they do, it converts both times to
     * 24-hour form and writes them onto each entry in daysList. An empty daysList still returns
     * true, leaving isValid to reject it.
     */
    private fun getAvailableDays(): Boolean {
        val startTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        val endTime = binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        if(startTime.isNotEmpty() && endTime.isNotEmpty()){
            val updatedStartTime = timeConvertor12to24(startTime)
            val updatedEndTime =  timeConvertor12to24(endTime)
            for(i in 0 until daysList.size){
                daysList[i].fromTime = updatedStartTime
                daysList[i].toTime = updatedEndTime
            }
            return  true
        }else{
            return false
        }

    }

    /**
     * Replaces rather than appends: any entry for the day is removed first and added back only
     * when the chip is checked, so daysList holds at most one entry per day index.
     */
    private fun addOrDeleteDays(checkBox: CheckBox, day :Int, startTime : String, endTime : String){

        daysList.removeIf { it.day ==  day}
        if (checkBox.isChecked){
            val updatedDay = BoltCharger.Availability.Day(day, startTime , endTime)
            daysList.add(updatedDay)

        }
    }

    /**
     * Hides the link, add and list groups for payout accounts together with the tariff group; used
     * for free and private types.
     */
    private fun hidePaymentAndTariffViews(){

        binding.linkPaymentAccountGroup.visibility = GONE
        binding.addPaymentAccountGroup.visibility = GONE
        binding.paymentAccountGroup.visibility = GONE
        binding.energyTariffSelectionGroup.visibility = GONE
    }

    /**Set Chip Icon Visibility*/
    private fun setChipIconVisibility(isVisible:Boolean,chip: Chip) {
        // The icon and the checked state change together, so a checked chip always shows its icon.
        chip.isChipIconVisible = isVisible
        chip.isChecked = isVisible
    }

    /**
     * Sets the chip state, then records the day with the current time range. Empty time fields
     * default to 12:01 am and 11:59 pm before conversion. For example, tapping Monday with no
     * times chosen calls addOrDeleteDays with day 1 and the converted defaults.
     */
    private fun updateDateItem(b: Boolean, chip: Chip) {
        chip.isChipIconVisible = b
        chip.isChecked = b
        val startTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")
        val endTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        val updatedStartTime = if (startTime.isEmpty()){"12:01 am"}else {startTime}
        val updatedEndTime = if (endTime.isEmpty()){"11:59 pm"}else {endTime}
        val fromTime = timeConvertor12to24(updatedStartTime)
        val toTime = timeConvertor12to24(updatedEndTime)
        // The chip is matched against the seven day chips in the binding; any other chip changes
        // only its own state.
        when(chip){
            binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton ->{
                addOrDeleteDays(chip,0,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton ->{
                addOrDeleteDays(chip,1,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton ->{
                addOrDeleteDays(chip,2,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton ->{
                addOrDeleteDays(chip,3,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton ->{
                addOrDeleteDays(chip,4,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton ->{
                addOrDeleteDays(chip,5,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton ->{
                addOrDeleteDays(chip,6,fromTime,toTime)
            }

        }
    }

    /**
     * Unchecks all seven chips in code. Their listeners ignore this because no chip is pressed, so
     * daysList keeps its entries.
     */
    private fun clearAllAvailableChipIcon() = with(binding.addChargerAvailabilityLayout) {
        setChipIconVisibility(false, addChargerTimingDaysSunRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysMonRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysTueRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysWedRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysThuRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysFriRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysSatRadioButton)
    }

    private fun hideAvailabilitySelectionView() {
        binding.addChargerAvailabilityLayout.availabilityCommonLayout.visibility =
            View.GONE
        clearAllAvailableChipIcon()
    }

    /**
     * Like hideAvailabilitySelectionView, this clears every chip; setChargerAvailability re-checks
     * the saved days afterwards when it runs.
     */
    private fun showAvailabilitySelectionView() {
        binding.addChargerAvailabilityLayout.availabilityCommonLayout.visibility =
            View.VISIBLE
        clearAllAvailableChipIcon()
    }

    private fun setChargerCaptiveStatus(isCaptive: Boolean) {
        // Does nothing when the charger or its attributes are null.
        viewModel.charger.charger?.attributes?.captive = isCaptive
    }

    /**
     * Draws the payout account section. With several accounts, the one matching paymentMethodId is
     * linked and every other account gets a row; a single account is always linked, whatever
     * paymentMethodId says. With no accounts, save is disabled and the add-account prompt is
     * shown.
     */
    private fun showPaymentAccounts(
        accounts: List<HostPaymentAccount>?,
        paymentMethodId: String?
    ) {
        // The add link opens MyPaymentAccounts with addPaymentAccount set to true; the listener is
        // replaced on every call.
        binding.addPaymentAccount.setOnClickListener {
            val bundle = bundleOf("addPaymentAccount" to true)
            val intent = Intent(requireActivity(), MyPaymentAccounts::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        if (!accounts.isNullOrEmpty()) {
            binding.saveChargerDetails.isEnabled = true
            binding.linkPaymentAccountGroup.visibility = View.VISIBLE
            binding.paymentAccountGroup.visibility = View.VISIBLE
            // Old rows are removed first, so repeated calls do not stack duplicates.
            binding.paymentAccountList.removeAllViews()
            binding.addPaymentAccountGroup.visibility = View.GONE
            if (accounts.size == 1) {
                selectedAccount = accounts[0]
                binding.linkedAccountTv.text = selectedAccount?.bankInfo?.accountNumber
                viewModel.charger.paymentDetails?.paymentMethodId = selectedAccount?.id
                checkAndEnableButton()
            } else {
                // If no id matches, as when paymentMethodId is null, nothing is linked in this
                // call and selectedAccount keeps its previous value. Rows are inserted at index 0,
                // so they appear in reverse order: for accounts A, B and C with B linked, C sits
                // above A.
                for (i in accounts.indices) {
                    if (accounts[i].id == paymentMethodId) {
                        selectedAccount = accounts[i]
                        binding.linkedAccountTv.text = selectedAccount?.bankInfo?.accountNumber
                        viewModel.charger.paymentDetails?.paymentMethodId = selectedAccount?.id
                        checkAndEnableButton()
                    } else {
                        val view = layoutInflater.inflate(R.layout.payment_account_item, null)
                        val tv = view.findViewById<TextView>(R.id.payment_account_tv)
                        val selectTV = view.findViewById<TextView>(R.id.linked_account_select_tv)
                        tv.text = accounts[i].bankInfo?.accountNumber
                        tv.tag = accounts[i]
                        // Swap the tapped account with the currently linked one
                        selectTV.setOnClickListener {
                            // The row's tag holds its account. Tapping select swaps that account
                            // and its text with the linked one and writes the new id into the
                            // model, so tapping again swaps them back.
                            val account: HostPaymentAccount? = tv.tag as HostPaymentAccount?
                            tv.tag = selectedAccount
                            selectedAccount = account
                            viewModel.charger.paymentDetails?.paymentMethodId =
                                 selectedAccount?.id
                            val tempAccount = tv.text
                            tv.text = binding.linkedAccountTv.text
                            binding.linkedAccountTv.text = tempAccount
                            checkAndEnableButton()
                        }
                        binding.paymentAccountList.addView(view, 0)
                    }
                }
            }
        } else {
            // No accounts means no payout target, so save stays disabled until accounts load on a
            // later resume.
            binding.saveChargerDetails.isEnabled = false
            binding.addPaymentAccountGroup.visibility = View.VISIBLE
            binding.bankAccount.setOnClickListener {
                val bundle = bundleOf("addPaymentAccount" to true)
                val intent = Intent(requireActivity(), MyPaymentAccounts::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    private fun setBackground(
        view: View,
        hasFocus: Boolean
    ) {
        // The border is green while focused and light grey otherwise; without a context, the
        // background becomes null.
        if (hasFocus) {
            view.background = context?.let { ContextCompat.getDrawable(it, R.drawable.rectangle_round_corners_green_boarder) }
        }
        else{
            view.background = context?.let { ContextCompat.getDrawable(it, R.drawable.rectangle_round_corners_light_grey_boarder) }
        }

    }

    private fun getUsageType(title: String?, subTitle: String): UsageTypeModel {
        return UsageTypeModel(title, subTitle)
    }

    /**
     * true checks the free button and false the paid one. The change can run
     * radioGroupPublicSelected's listener, which sets the matching free or paid usage type and,
     * for paid, shows the payout accounts.
     */
    private fun onPublicUsageSelected(isFree: Boolean) {
        binding.radioGroupPublicSelected.visibility = View.VISIBLE
        binding.radioGroupPrivateSelected.visibility = View.GONE

        binding.publicPaidRb.isChecked = !isFree

        binding.publicFreeRb.isChecked = isFree
    }

    private fun onPrivateUsageSelected(isPrivate: Boolean) {
        binding.radioGroupPublicSelected.visibility = View.GONE
        // Edit-flow OCPP chargers get no private mode choice: the description is hidden and the
        // private group stays hidden.
        if (viewModel.isChargerEditFlow && viewModel.isChargerOCPP()) {
            binding.usageTypeDesc.visibility = View.GONE
            return
        }
        binding.radioGroupPrivateSelected.visibility = View.VISIBLE
        // LITE shows the plain private option and checks it when isPrivate is true. PRO and LEVAC
        // hide it and check the app-driven option when isPrivate is true. NONE only hides the
        // description.
        when (viewModel.chargerType) {
            ChargerType.LITE -> {
                binding.usageTypePrivate.visibility = View.VISIBLE
                binding.usageTypePrivate.isChecked = isPrivate
                binding.usageTypePrivateAppDriven.isChecked = !isPrivate
            }
            ChargerType.PRO -> {
                binding.usageTypePrivate.visibility = View.GONE
                binding.usageTypePrivate.isChecked = !isPrivate
                binding.usageTypePrivateAppDriven.isChecked = isPrivate
            }
            ChargerType.NONE -> binding.usageTypeDesc.visibility = View.GONE
            ChargerType.LEVAC -> {
                binding.usageTypePrivate.visibility = View.GONE
                binding.usageTypePrivate.isChecked = !isPrivate
                binding.usageTypePrivateAppDriven.isChecked = isPrivate
            }
        }
    }

    // Builds the out-of-range dialog and wires it to the reconnect callback.
    private fun setBluetoothRestartDialogFragment() {
        val message = getString(R.string.out_of_range_message_charger)
        // A new dialog instance replaces the previous one each time, carrying the out-of-range
        // message and the reconnect callback.
        chargerReconnectDialogFragment = ChargerReconnectDialogFragment.newInstance(
            message
        )

        chargerReconnectDialogFragment.setDialogCallback(chargerReconnectDialogCallback)
    }

    // Enables the edit/undo buttons in the edit flow, or the save button otherwise,
    // depending on whether the entered details are valid.
    private fun checkAndEnableButton() {
        if(viewModel.isChargerEditFlow){
            val isValid = isValid()
            binding.editChargerDetails.isEnabled = isValid
            binding.undoChargerDetails.isEnabled = isValid
            // The edit flow also copies the result into viewModel.saveChanges; note that isValid
            // may rewrite the daysList times as a side effect.
            viewModel.saveChanges = isValid
        }else{
            // Outside the edit flow only the save button follows validity, and the same daysList
            // side effect applies.
            binding.saveChargerDetails.isEnabled = isValid()
        }
    }
}
