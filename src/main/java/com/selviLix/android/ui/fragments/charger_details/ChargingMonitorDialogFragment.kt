/*
 * Shows a full-width dialog that is not cancelable by default and walks the user through charger
 * session steps. It has progress screens for connecting, syncing, starting, pausing and ending,
 * and yes/no prompts for pausing or ending a booking. A caller builds it with newInstance, which
 * stores a ConfirmScreenType name in the arguments. setupView reads that string back, maps it to a
 * ChargerMonitorDialogViewState and passes it to populateDialogViews, which fills the image,
 * texts, progress bar and button rows and sets isDismissible. Each button click disables its
 * paired button, dismisses the dialog and then reports the state derived from the stored type to
 * the ConfirmDialogListener, if one was set.
 */
package com.selviLix.android.ui.fragments.charger_details

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.selviLix.android.R
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.databinding.FragmentConfirmDialogBinding
import timber.log.Timber

class ChargingMonitorDialogFragment : DialogFragment() {

    /**
     * Buttons map to callbacks as follows: rhsButton to onRightButtonClick, lhsButton to
     * onLeftButtonClick, goBackButton to onGoBackClick and retryButton to onRetryButtonClick. Each
     * callback receives the state derived from the dialog's argument type, not the last state
     * passed to populateDialogViews.
     */
    interface ConfirmDialogListener {
        fun onRightButtonClick(eventType: ChargerMonitorDialogViewState)
        fun onLeftButtonClick(eventType: ChargerMonitorDialogViewState)
        fun onGoBackClick(eventType: ChargerMonitorDialogViewState)
        fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState)
    }

    /**
     * Constant names double as the argument string, because getViewStateBasedOnDialogType matches
     * on name. NONE has no branch there, so it resolves to ChargerMonitorDialogViewState.None like
     * any unknown string.
     */
    enum class ConfirmScreenType {
        NONE,
        CONNECTING_TO_CHARGER,
        GETTING_THINGS_READY,
        SYNCING_CHARGER_LOGS,
        STARTING_CHARGING,
        PAUSE_CHARGING_REQUEST,
        PAUSING_CHARGING,
        CONNECT_TO_CHARGER_TO_END_BOOKING,
        END_BOOKING_REQUEST,
        ENDING_BOOKING,
        OCPP_VEHICLE_COMPATIBILITY_TEST
    }

    /**
     * This is a plain field and is not saved in the instance state, so a fragment recreated by the
     * system starts without it until setDialogCallback runs again. The click handlers check
     * isInitialized, and when it is missing they only dismiss.
     */
    lateinit var callBack: ConfirmDialogListener

    private lateinit var binding: FragmentConfirmDialogBinding
    private var retryActionType: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None
    /**
     * Holds the ConfirmScreenType name from the arguments once setupView has run; every click
     * handler re-derives its callback state from this value.
     */
    private var dialogType: String = "NONE"
    /**
     * Gates onCancel and onDismiss. It stays false until populateDialogViews picks a state, and
     * only ConnectToChargerToEndBooking or an unmatched state set it to true.
     */
    private var isDismissible = false

    fun setDialogCallback(callback: ConfirmDialogListener) {
        callBack = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set custom style
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Blocks back-press and outside-touch cancellation at the dialog level regardless of
        // isDismissible; the overrides below add a second gate on the fragment callbacks.
        setCancelable(false)
    }

    /**
     * The superclass handling runs only while the current state is dismissible; otherwise the
     * cancel event stops here.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (isDismissible) {
            super.onCancel(dialog)
        }
    }

    /**
     * Same gate for dismissal: DialogFragment's own onDismiss handling is skipped whenever
     * isDismissible is false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isDismissible) {
            super.onDismiss(dialog)
        }
    }

    /**
     * Called only from populateDialogViews, once for each state it applies.
     */
    private fun setDismissible(dismissible: Boolean) {
        isDismissible = dismissible
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container, so the root's layout width and height are not
        // applied; onStart sizes the dialog window instead.
        binding = FragmentConfirmDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps write through binding, so they can run only after onCreateView has assigned
        // it.
        setupView()
        setupClickListeners()
    }

    private fun setupView() {
        // The yes/no buttons start clickable on each view creation. A click on one turns the other
        // off so that a second tap cannot fire another callback before dismissal.
        binding.rhsButton.isClickable = true
        binding.lhsButton.isClickable = true
        // If the argument is missing, toString() yields the text "null". That matches no
        // ConfirmScreenType name, so it resolves to None and the views stay as inflated with the
        // dialog dismissible.
        dialogType = arguments?.getString(KEY_DIALOG_TYPE).toString()
        Timber.d("zepplin: setupView dialogType: $dialogType")
        // Each instance keeps its own dialogType, so its click handlers read the type it was
        // created with.
        populateDialogViews(getViewStateBasedOnDialogType(dialogType))
    }

    /**
     * Compares against enum names rather than parsing with valueOf, so an unknown string cannot
     * throw and falls back to None. For example, "PAUSING_CHARGING" gives PausingCharging, while
     * "NONE" and "null" both give None.
     */
    private fun getViewStateBasedOnDialogType(dialogType: String): ChargerMonitorDialogViewState {
        return when (dialogType) {
            ConfirmScreenType.SYNCING_CHARGER_LOGS.name -> {
                ChargerMonitorDialogViewState.SyncingChargerLogs
            }
            ConfirmScreenType.OCPP_VEHICLE_COMPATIBILITY_TEST.name -> {
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest
            }
            ConfirmScreenType.CONNECTING_TO_CHARGER.name -> {
                ChargerMonitorDialogViewState.ConnectingToCharger
            }
            ConfirmScreenType.PAUSE_CHARGING_REQUEST.name -> {
                ChargerMonitorDialogViewState.PauseChargingRequest
            }
            ConfirmScreenType.END_BOOKING_REQUEST.name -> {
                ChargerMonitorDialogViewState.EndBookingRequest
            }
            ConfirmScreenType.ENDING_BOOKING.name -> {
                ChargerMonitorDialogViewState.EndingBooking
            }
            ConfirmScreenType.GETTING_THINGS_READY.name -> {
                ChargerMonitorDialogViewState.GettingThingsReady
            }
            ConfirmScreenType.CONNECT_TO_CHARGER_TO_END_BOOKING.name -> {
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking
            }
            ConfirmScreenType.STARTING_CHARGING.name -> {
                ChargerMonitorDialogViewState.StartingCharging
            }
            ConfirmScreenType.PAUSING_CHARGING.name -> {
                ChargerMonitorDialogViewState.PausingCharging
            }
            else -> ChargerMonitorDialogViewState.None
        }
    }

    /**
     * Progress screens like this one show the spinner and hide both button rows, leaving the user
     * nothing to press. The next change must come from a caller pushing a new state through
     * populateDialogViews or closing the dialog.
     */
    private fun populateViewsForConnectingToCharger() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_connecting_to_charger)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.ConnectingToCharger)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.ConnectingToCharger)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
    }

    /**
     * Same image, size, spinner and hidden rows as the connecting screen; only the title and
     * subtitle change.
     */
    private fun populateViewsForGettingThingsReady() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_connecting_to_charger)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.GettingThingsReady)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.GettingThingsReady)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
    }

    /**
     * Identical to the connecting screen apart from the title and subtitle texts.
     */
    private fun populateViewsForSyncingChargerLogs() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_connecting_to_charger)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.SyncingChargerLogs)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.SyncingChargerLogs)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE

    }

    /**
     * Uses R.drawable.ic_charger_battery_trees at the large 150 dp size; otherwise it is a
     * progress screen like connecting.
     */
    private fun populateViewsForStartingCharging() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_charger_battery_trees)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.StartingCharging)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.StartingCharging)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE

    }

    /**
     * Shares image and title with StartingCharging, so only the subtitle distinguishes the
     * compatibility test from starting charging.
     */
    private fun populateViewsForOcppVehicleCompatibilityTest() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_charger_battery_trees)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE

    }

    /**
     * Prompt screen with a smaller 100 dp icon and a 40 dp top margin. It has no spinner, and the
     * yes/no row is visible with No on the left and Yes on the right.
     */
    private fun populateViewsForPauseCharging() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_pause_green_bg)
        setImageViewSize(binding.ccMonitorDialogImageView, 100, 100, 40)
        binding.ccMonitorDialogProgressBar.visibility = View.GONE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.PauseChargingRequest)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.PauseChargingRequest)
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.VISIBLE
        binding.lhsButton.text = getLhsButtonText(ChargerMonitorDialogViewState.PauseChargingRequest)
        binding.rhsButton.text = getRhsButtonText(ChargerMonitorDialogViewState.PauseChargingRequest)
    }

    /**
     * Follow-up to the pause prompt: same icon and size, but with the spinner shown and both
     * button rows hidden.
     */
    private fun populateViewsForPausingCharging() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_pause_green_bg)
        setImageViewSize(binding.ccMonitorDialogImageView, 100, 100, 40)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.PausingCharging)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.PausingCharging)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
    }

    /**
     * The only prompt that populateDialogViews marks dismissible. It keeps the large connecting
     * image without a spinner and labels the buttons Dismiss on the left and Connect on the right.
     */
    private fun populateViewsForConnectToChargerToEndBooking() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_connecting_to_charger)
        setImageViewSize(binding.ccMonitorDialogImageView, 150, 150, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.GONE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.VISIBLE
        binding.lhsButton.text = getLhsButtonText(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
        binding.rhsButton.text = getRhsButtonText(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
    }

    /**
     * The end-booking prompt uses the red power icon at the 100 dp prompt size with No/Yes
     * buttons, matching the layout of the pause prompt.
     */
    private fun populateViewsForEndBooking() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_power_off_red_bg)
        setImageViewSize(binding.ccMonitorDialogImageView, 100, 100, 40)
        binding.ccMonitorDialogProgressBar.visibility = View.GONE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.EndBookingRequest)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.EndBookingRequest)
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.VISIBLE
        binding.lhsButton.text = getLhsButtonText(ChargerMonitorDialogViewState.EndBookingRequest)
        binding.rhsButton.text = getRhsButtonText(ChargerMonitorDialogViewState.EndBookingRequest)
    }

    /**
     * Progress counterpart of the end prompt: same icon and size, spinner on and buttons hidden.
     */
    private fun populateViewsForEndingBooking() {
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_power_off_red_bg)
        setImageViewSize(binding.ccMonitorDialogImageView, 100, 100, 40)
        binding.ccMonitorDialogProgressBar.visibility = View.VISIBLE
        binding.ccMonitorDialogTitle.text = getDialogTitle(ChargerMonitorDialogViewState.EndingBooking)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(ChargerMonitorDialogViewState.EndingBooking)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.GONE
    }

    // Common method for all "CouldntComplete" states
    private fun populateViewsForCouldntCompleteAction(actionType: ChargerMonitorDialogViewState) {
        retryActionType = actionType
        binding.ccMonitorDialogImageView.setImageResource(R.drawable.ic_warning)
        binding.ccMonitorDialogImageView.setBackgroundResource(R.drawable.ic_faded_charger_battery_trees)
        setImageViewSize(binding.ccMonitorDialogImageView, 120, 120, 24)
        binding.ccMonitorDialogProgressBar.visibility = View.GONE
        binding.ccMonitorDialogTitle.text = getDialogTitle(retryActionType)
        binding.ccMonitorDialogSubTitle.text = getDialogSubtitle(retryActionType)
        binding.ccMonitorDialogYesNoButtonLayout.visibility = View.GONE
        binding.ccMonitorDialogRetryGoBackLayout.visibility = View.VISIBLE
    }

    /**
     * Every handler follows the same order: disable its paired button, dismiss, notify the
     * listener if set, then log.
     */
    private fun setupClickListeners() {
        // Right Button
        binding.rhsButton.setOnClickListener {
            // Turning the other button off first keeps a near-simultaneous tap on it from
            // delivering a second, conflicting callback.
            binding.lhsButton.isClickable = false
            // dismiss() is requested before the callback runs, so any follow-up the listener
            // starts happens after this dialog has been asked to close.
            dismiss()
            if (::callBack.isInitialized) {
                // The state is recomputed from dialogType, not from whatever populateDialogViews
                // last displayed. For example, a dialog created as PAUSE_CHARGING_REQUEST reports
                // PauseChargingRequest here.
                callBack.onRightButtonClick(getViewStateBasedOnDialogType(dialogType))
            }
            Timber.d("devtrace: ChargingMonitorDialogFragment: rhsButton clicked with dialogType: $dialogType")
        }

        // Left Button
        binding.lhsButton.setOnClickListener {
            // Mirror of the right-button handler. On the pause or end prompts this is the No
            // choice, and on the connect prompt it is the Dismiss choice.
            binding.rhsButton.isClickable = false
            dismiss()
            if (::callBack.isInitialized) {
                callBack.onLeftButtonClick(getViewStateBasedOnDialogType(dialogType))
            }
            Timber.d("devtrace: ChargingMonitorDialogFragment: lhsButton clicked with dialogType: $dialogType")
        }

        // Go Back Button
        binding.goBackButton.setOnClickListener {
            // Go back and retry form their own pair and guard each other the same way the yes/no
            // buttons do.
            binding.retryButton.isClickable = false
            dismiss()
            if (::callBack.isInitialized) {
                callBack.onGoBackClick(getViewStateBasedOnDialogType(dialogType))
            }
            Timber.d("devtrace: ChargingMonitorDialogFragment: goBackButton clicked with dialogType: $dialogType")

        }

        // Retry Button
        binding.retryButton.setOnClickListener {
            // Retry receives the same argument-derived state that the other three handlers send.
            binding.goBackButton.isClickable = false
            dismiss()
            if (::callBack.isInitialized) {
                callBack.onRetryButtonClick(getViewStateBasedOnDialogType(dialogType))
            }
            Timber.d("devtrace: ChargingMonitorDialogFragment: retryButton clicked with dialogType: $dialogType")

        }
    }

    /**
     * Public so a caller can switch the displayed screen after creation, for example from
     * ConnectingToCharger to StartingCharging. It writes through binding, so calling it before
     * onCreateView fails on the uninitialized lateinit. Switching state here leaves dialogType as
     * it was.
     */
    fun populateDialogViews(viewState: ChargerMonitorDialogViewState) {
        Timber.d("populateDialogVews dialogType = $dialogType")
        // Each branch sets isDismissible after filling the views. All matched states except
        // ConnectToChargerToEndBooking make the dialog non-dismissible.
        when (viewState) {
            ChargerMonitorDialogViewState.ConnectingToCharger -> {
                populateViewsForConnectingToCharger()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.GettingThingsReady -> {
                populateViewsForGettingThingsReady()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.SyncingChargerLogs -> {
                populateViewsForSyncingChargerLogs()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.StartingCharging -> {
                populateViewsForStartingCharging()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {
                populateViewsForOcppVehicleCompatibilityTest()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.PauseChargingRequest -> {
                populateViewsForPauseCharging()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.PausingCharging -> {
                populateViewsForPausingCharging()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                populateViewsForConnectToChargerToEndBooking()
                setDismissible(true)
            }
            ChargerMonitorDialogViewState.EndBookingRequest -> {
                populateViewsForEndBooking()
                setDismissible(false)
            }
            ChargerMonitorDialogViewState.EndingBooking -> {
                populateViewsForEndingBooking()
                setDismissible(false)
            }
            else -> {
                // Any other state leaves the views untouched and allows dismissing
                setDismissible(true)
            }
        }
    }

    /**
     * Returns an empty string for any state without a branch, so an unmatched state blanks the
     * title instead of failing. getString needs the fragment to be attached to a context.
     */
    private fun getDialogTitle(state: ChargerMonitorDialogViewState): String {
        return when (state) {
            ChargerMonitorDialogViewState.ConnectingToCharger -> getString(R.string.connecting_to_charger)
            ChargerMonitorDialogViewState.GettingThingsReady -> getString(R.string.getting_things_ready_elipses)
            ChargerMonitorDialogViewState.SyncingChargerLogs -> getString(R.string.syncing_charger_logs_elipses)
            ChargerMonitorDialogViewState.StartingCharging -> getString(R.string.starting_charging_elipses)
            // Reuses the starting-charging title; the subtitle is what tells this state apart.
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> getString(R.string.starting_charging_elipses)
            ChargerMonitorDialogViewState.PauseChargingRequest -> getString(R.string.pause_charging_question)
            ChargerMonitorDialogViewState.PausingCharging -> getString(R.string.pausing_charging_elipses)
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> getString(R.string.kwh_booking_connect_ble_to_end_prompt_title)
            ChargerMonitorDialogViewState.EndBookingRequest -> getString(R.string.end_booking_question)
            ChargerMonitorDialogViewState.EndingBooking -> getString(R.string.ending_booking_elipses)
            else -> ""
        }
    }

    /**
     * Same fallback as the title: unmatched states produce an empty subtitle.
     */
    private fun getDialogSubtitle(state: ChargerMonitorDialogViewState): String {
        return when (state) {
            ChargerMonitorDialogViewState.ConnectingToCharger -> getString(R.string.hold_on_setting_things_up_exclaimation)
            ChargerMonitorDialogViewState.GettingThingsReady -> getString(R.string.setting_up_your_booking_just_a_moment)
            ChargerMonitorDialogViewState.SyncingChargerLogs -> getString(R.string.collecting_data_to_start_your_booking)
            ChargerMonitorDialogViewState.StartingCharging -> getString(R.string.please_wait_while_we_start_your_charging)
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> getString(R.string.please_wait_testing_vehicle_charger_compatibility)
            ChargerMonitorDialogViewState.PauseChargingRequest -> getString(R.string.are_you_sure_you_want_pause_your_booking)
            ChargerMonitorDialogViewState.PausingCharging -> getString(R.string.please_wait_while_we_pause_your_charging)
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> getString(R.string.kwh_booking_connect_ble_to_end_prompt_body)
            ChargerMonitorDialogViewState.EndBookingRequest -> getString(R.string.are_you_sure_you_want_end_your_booking)
            ChargerMonitorDialogViewState.EndingBooking -> getString(R.string.please_wait_while_we_end_your_booking)
            else -> ""
        }
    }

    /**
     * Gives Yes for both confirmation prompts and Connect for the connect prompt; every caller in
     * this class passes one of these three states.
     */
    private fun getRhsButtonText(state: ChargerMonitorDialogViewState): String {
        return when (state) {
            ChargerMonitorDialogViewState.PauseChargingRequest -> getString(R.string.yes)
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> getString(R.string.connect)
            ChargerMonitorDialogViewState.EndBookingRequest -> getString(R.string.yes)
            else -> getString(R.string.okay)
        }
    }

    /**
     * Pairs with getRhsButtonText, placing No opposite Yes and Dismiss opposite Connect.
     */
    private fun getLhsButtonText(state: ChargerMonitorDialogViewState): String {
        return when (state) {
            ChargerMonitorDialogViewState.PauseChargingRequest -> getString(R.string.no)
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> getString(R.string.dismiss)
            ChargerMonitorDialogViewState.EndBookingRequest -> getString(R.string.no)
            else -> getString(R.string.dismiss)
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating. At density 2.75,
     * 150 dp becomes 412 px and a 24 dp top margin becomes 66 px.
     */
    private fun setImageViewSize(imageView: ImageView, widthDp: Int, heightDp: Int, topMarginDp: Int = 0) {
        val displayMetrics = resources.displayMetrics
        val widthPx = (widthDp * displayMetrics.density).toInt()
        val heightPx = (heightDp * displayMetrics.density).toInt()
        val topMarginPx = (topMarginDp * displayMetrics.density).toInt()

        // The cast requires the image's parent to supply margin-capable layout params, otherwise
        // it throws ClassCastException. Reassigning layoutParams makes the view lay itself out
        // again with the new size.
        val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = widthPx
        layoutParams.height = heightPx
        layoutParams.topMargin = topMarginPx // Add top margin
        imageView.layoutParams = layoutParams
    }

    /**
     * Runs each time the dialog starts, once the window exists, so the width is reapplied on every
     * return to the foreground.
     */
    override fun onStart() {
        super.onStart()

        // Calculate width based on screen margins and set it to the dialog
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, a 1080 px wide screen at density 2.625 gives a 42 px margin and a dialog
        // width of 1080 - 84 = 996 px.
        val margin = (16 * displayMetrics.density).toInt() // 16dp margin

        dialog?.window?.setLayout(
            screenWidth - (margin * 2), // Subtract left and right margins
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    companion object {
        const val TAG = "ChargingMonitorDialogFragment"
        private const val KEY_DIALOG_TYPE = "KEY_DIALOG_TYPE"

        /**
         * Stores the enum's name string under KEY_DIALOG_TYPE. setupView reads it back and
         * getViewStateBasedOnDialogType matches it by name, so both sides must keep using the same
         * constant names.
         */
        fun newInstance(type: ConfirmScreenType): ChargingMonitorDialogFragment {
            val args = Bundle().apply {
                putString(KEY_DIALOG_TYPE, type.name)
            }
            return ChargingMonitorDialogFragment().apply {
                arguments = args
            }
        }
    }
}
