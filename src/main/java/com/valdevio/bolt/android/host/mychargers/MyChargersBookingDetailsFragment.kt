/*
 * Displays one host booking passed in as the "booking" fragment argument, filling charger, timing,
 * payment, earnings and review views, and offering a data-sync action for Bluetooth chargers.
 * onCreateView reads the argument, builds a user builder and starts collecting the SDK's sync-log
 * states, then onViewCreated fills the views and marks cancelled bookings. The sync button opens
 * SyncBookingDataActivity with the charger id, and the shared sync state flow is turned into
 * success or error dialogs added through the child fragment manager. Every view method reads
 * bookingDetails, so the onCreateView order must be kept.
 */
package com.valdevio.bolt.android.host.mychargers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.EarningsData
import com.selviLix.android.data.SyncLogsViewState
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.ui.fragments.charger_details.CustomErrorDialogFragment
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentMyChargersBookingDetailsBinding
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.utilities.getTimeUnit
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isChargerBlazeDC
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MyChargersBookingDetailsFragment : Fragment() {
    /**
     * Taken from the SDK singleton when the fragment is constructed; its
     * syncChargerLogsViewStateFlow drives the result dialogs.
     */
    private val boltManager = BoltSdk.boltManager
    private lateinit var binding: FragmentMyChargersBookingDetailsBinding

    /**
     * Assigned once in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingDetails: EarningsData

    /**
     * Assigned in initUserBuilder during onCreateView; accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boltUserBuilder: BoltUser.Builder


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyChargersBookingDetailsBinding.inflate(layoutInflater)

        // The argument is required: missing arguments or a missing "booking" key throw
        // NullPointerException through !!, so the fragment cannot be created without it.
        bookingDetails = arguments?.getParcelable("booking")!!

        // Needs an attached context and a stored user with a non-null id.
        initUserBuilder()

        // Started before the view is returned, but collection is bound to the view lifecycle and
        // only runs while it is at least STARTED.
        observeSyncLogsViewStates()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Runs after setupViews so the cancelled tag is styled once the other views are filled.
        handleCancelledBooking()
    }

    private fun setupViews() {
        binding.myChargerBookingDetailsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.myChargerBookingDetailsSyncDataButton.setOnClickListener {
            syncBookingData()
        }

        populateBookingDetails()
    }

    @SuppressLint("SetTextI18n")
    private fun populateBookingDetails() {
        // Drops the first 16 characters of the booking id, so a 24-character id shows its last 8
        // characters; an id shorter than 16 characters throws StringIndexOutOfBoundsException.
        binding.myChargerBookingDetailsToolbarTitle.text =
            getString(R.string.booking_id_with_colon) + " " + bookingDetails.booking.bookingId.substring(
                16
            )

        binding.myChargerBookingDetailsChargerName.text = bookingDetails.chargerDetails.charger?.chargerName
        binding.myChargerBookingDetailsStationAddress.text = bookingDetails.chargerDetails.station?.address

        // With a null protocol both mode badges keep their layout visibility and no sync views are
        // evaluated; only the Bluetooth branch checks sync status.
        if (bookingDetails.chargerDetails.chargerType?.communicationProtocol != null) {
            if (bookingDetails.chargerDetails.isBoltBleCharger()) {
                binding.myChargerBookingDetailsCommModeBluetooth.visibility = View.VISIBLE
                binding.myChargerBookingDetailsCommModeWifi.visibility = View.GONE

                checkSyncStatusAndToggleSyncViews()

            } else {
                binding.myChargerBookingDetailsCommModeBluetooth.visibility = View.GONE
                binding.myChargerBookingDetailsCommModeWifi.visibility = View.VISIBLE
            }
        }

        // Two exact model ids map to the L2 and L3 labels, other ids go through isChargerBlazeDC,
        // and anything else, including a null charger or model id, gets the generic sockets label.
        binding.myChargerBookingDetailsChargerLevel.text =
            if (bookingDetails.chargerDetails.charger?.modelId == "OCPP_LEVEL_2"){
                getString(R.string.charger_level_l2_fast)
            } else if (bookingDetails.chargerDetails.charger?.modelId == "OCPP_LEVEL_3"){
                getString(R.string.charger_level_l3_super_fast)
            } else if (bookingDetails.chargerDetails.charger?.modelId?.let { isChargerBlazeDC(it) } == true){
                getString(R.string.l1_dc_fast)
            } else {
                getString(R.string.ev_charging_sockets)
            }

        binding.myChargerBookingDetailsChargerId.text = bookingDetails.chargerDetails.charger?.chargerId
        // The vehicle text is only replaced when a model is present; otherwise the layout's text
        // stays.
        bookingDetails.booking.vehicleModel?.let {
            binding.myChargerBookingDetailsVehicle.text = it
        }

        // Three decimals, so 4.5 becomes "4.500" followed by the kWh string; String.format uses
        // the default locale, so the separator may be a comma.
        binding.myChargerBookingDetailsEnergy.text =
            String.format("%.3f", bookingDetails.booking.energyConsumption.value) + getString(R.string.kwh)
        updateBookingTime(bookingDetails.booking.bookingStart, bookingDetails.booking.bookingEnd)

        // Always cleared; no price value is shown here.
        binding.myChargerBookingDetailsChargingPriceValue.text = ""
        // Zero or negative amounts show "0.00"; positive ones use two decimals, e.g. 149.5 becomes
        // "149.50", placed with the rupee symbol into money_block_string. Charging fee, tax and
        // earnings below follow the same pattern.
        if (bookingDetails.booking.amount <= 0) {
            binding.myChargerBookingDetailsPaymentValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        } else {
            binding.myChargerBookingDetailsPaymentValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.2f", bookingDetails.booking.amount)
            )
        }

        // Shown as the raw number, without the money format or currency symbol.
        binding.myChargerBookingDetailsDiscountValue.text = bookingDetails.booking.couponDiscount.toString()

        // Matched against literal status strings; any other value, including null, hides the whole
        // card and leaves the inner layouts as they were.
        when(bookingDetails.booking.paymentStatus) {
            "PAYMENT_COMPLETE" -> {
                binding.myChargerBookingDetailsPaymentCompleteLayout.visibility = View.VISIBLE
                binding.myChargerBookingDetailsPaymentPendingLayout.visibility = View.GONE
                binding.myChargerBookingDetailsPaymentStatusCardView.visibility = View.VISIBLE
            }
            "PAYMENT_PENDING" -> {
                binding.myChargerBookingDetailsPaymentCompleteLayout.visibility = View.GONE
                binding.myChargerBookingDetailsPaymentPendingLayout.visibility = View.VISIBLE
                binding.myChargerBookingDetailsPaymentStatusCardView.visibility = View.VISIBLE
            }
            else -> {
                binding.myChargerBookingDetailsPaymentStatusCardView.visibility = View.GONE
            }
        }

        // The rating gates the whole review block; chips are cleared first so filling the view
        // again does not duplicate them.
        val rating = bookingDetails.chargerDetails.charger?.rating
        if (rating != null) {
            binding.myChargerBookingDetailsUsersReviewLayout.visibility = View.VISIBLE
            binding.myChargerBookingDetailsFeedbackChipGroup.removeAllViews()
            // toInt truncates, so a rating of 4.7 picks the 4-star label while the rating bar
            // shows 4.7.
            setupViewByRating(rating.toInt())
            binding.myChargerBookingDetailsFeedbackRating.rating = rating.toFloat()

            val tags = bookingDetails.chargerDetails.charger?.tags
            if (tags != null && tags.isNotEmpty()) {
                for (tag in tags) {
                    // Disabled so the tags are display-only and cannot be toggled.
                    val chip = Chip(requireContext(), null, R.attr.customChipStyle).apply {
                        text = tag
                        isEnabled = false
                    }
                    binding.myChargerBookingDetailsFeedbackChipGroup.addView(chip)
                }
            }
            binding.myChargerBookingDetailsFeedbackChipGroup.visibility = View.VISIBLE
        } else {
            binding.myChargerBookingDetailsUsersReviewLayout.visibility = View.GONE
        }

        if (bookingDetails.booking.chargingFee <= 0) {
            binding.myChargerBookingBilledAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        } else {
            binding.myChargerBookingBilledAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.2f", bookingDetails.booking.chargingFee)
            )
        }

        if (bookingDetails.booking.taxDeduction <= 0) {
            binding.myChargerBookingDetailsTaxDeduction.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        } else {
            binding.myChargerBookingDetailsTaxDeduction.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.2f", bookingDetails.booking.taxDeduction)
            )
        }

        if (bookingDetails.booking.earning <= 0) {
            binding.myChargerBookingDetailsEarnings.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        } else {
            binding.myChargerBookingDetailsEarnings.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.2f", bookingDetails.booking.earning)
            )
        }

        // A null host fee shows the not-applicable text; any non-null value, zero or negative
        // included, is formatted to two decimals, unlike the fields above.
        binding.myChargerBookingDetailsServiceFeeDeduction.text =
            if (bookingDetails.booking.hostFees != null) {
                getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", bookingDetails.booking.hostFees)
                )
            } else {
                getString(R.string.not_applicable)
            }
    }

    /**
     * Called only for Bluetooth chargers. Cancelled bookings hide both sync views; otherwise the
     * views are shown only when a timeout string exists, the booking is unsynced and the deadline
     * is still ahead, and in every other case they keep their layout state.
     */
    private fun checkSyncStatusAndToggleSyncViews() {
        if (bookingDetails.booking.bookingStatus == "CANCELLED") {
            binding.myChargerBookingDetailsSyncInfoLayout.visibility = View.GONE
            binding.myChargerBookingDetailsSyncDataButton.visibility = View.GONE
            return
        }

        if (bookingDetails.booking.syncTimeout?.isNotEmpty() == true) {
            val dtParser = ISODateTimeFormat.dateTimeParser()
            // A malformed ISO date string makes parseDateTime throw IllegalArgumentException.
            val syncTimeOut = dtParser.parseDateTime(bookingDetails.booking.syncTimeout)

            if (!bookingDetails.booking.isSynced && syncTimeOut > DateTime()) {
                binding.myChargerBookingDetailsSyncInfoLayout.visibility = View.VISIBLE

                // timeUnit is null when no window unit is set; the also block still runs, so the
                // info text is set on every pass through this branch.
                bookingDetails.booking.syncWindowUnit?.let { it ->
                    getTimeUnit(
                        requireContext(),
                        it,
                        bookingDetails.booking.syncWindowToUpdateBill
                    )
                }.also { timeUnit ->
                    val syncInfo: String = if (bookingDetails.booking.isFreeCharger == true) {
                        getString(
                            R.string.host_synced_info_free,
                            bookingDetails.booking.syncWindowToUpdateBill,
                            timeUnit
                        )
                    } else {
                        getString(
                            R.string.host_synced_info_paid,
                            bookingDetails.booking.syncWindowToUpdateBill,
                            timeUnit
                        )
                    }

                    binding.myChargerBookingDetailsSyncToGenerateBillTv.text = syncInfo
                }

                binding.myChargerBookingDetailsSyncDataButton.visibility = View.VISIBLE
                binding.myChargerBookingDetailsSyncDataButton.isEnabled = true
            }
        }
    }

    private fun observeSyncLogsViewStates() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state is handled in its own child coroutine, so showing a dialog never
                // holds up collection. Only two states act; success is shown only when the last
                // synced packet is a SUMMARY log, and other states are ignored.
                boltManager.syncChargerLogsViewStateFlow.collect { state ->
                    launch {
                        when (state) {
                            is SyncLogsViewState.LogsSyncedFromChargerToDb -> {
                                if (state.lastSyncedPacketType == ChargerLogType.SUMMARY) {
                                    showSuccessDialog()
                                }
                            }

                            is SyncLogsViewState.SyncLogsError -> {
                                showErrorDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Added with commitAllowingStateLoss so it can still be posted after the state is saved; an
     * IllegalStateException from the transaction is caught and the dialog is simply not shown.
     */
    fun showSuccessDialog() {
        val fragment = CustomSuccessDialogFragment.newInstance(
            getString(R.string.data_sync_is_successful_title),
            getString(R.string.data_sync_is_successful_body)
        )

        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(fragment, "CustomSuccessDialogFragment")
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Uses the same transaction handling as showSuccessDialog, with the unsuccessful-sync title
     * and body.
     */
    fun showErrorDialog() {
        val fragment = CustomErrorDialogFragment.newInstance(
            getString(R.string.data_sync_is_unsuccessful_title),
            getString(R.string.data_sync_is_unsuccessful_body)
        )

        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(fragment, "CustomErrorDialogFragment")
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    private fun initUserBuilder() {
        // Throws NullPointerException when no user is stored in preferences.
        boltUserBuilder = BoltUser.Builder(
            requireContext(),
            "YOUR_BOLT_APP_ID",
            getUserFromPrefs(requireContext())?.id!!
        )
    }

    /**
     * Values outside 0 to 5 leave the feedback text unchanged, and 0 clears it.
     */
    private fun setupViewByRating(rating: Int) {
        binding.apply {
            when(rating) {
                0 -> myChargerBookingDetailsFeedbackType.text = ""
                1 -> myChargerBookingDetailsFeedbackType.text = getString(R.string.feedback_1_stars)
                2 -> myChargerBookingDetailsFeedbackType.text = getString(R.string.feedback_2_stars)
                3 -> myChargerBookingDetailsFeedbackType.text = getString(R.string.feedback_3_stars)
                4 -> myChargerBookingDetailsFeedbackType.text = getString(R.string.feedback_4_stars)
                5 -> myChargerBookingDetailsFeedbackType.text = getString(R.string.feedback_5_stars)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateBookingTime(bookingStart: String, bookingEnd: String) {
        // Joda parses the ISO strings into the device's default time zone. The date is printed in
        // the same format for both labels, and the time is on a 12-hour clock with an AM/PM
        // marker.
        val date = DateTime(bookingStart).toDate()
        val dateString = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date)
        val vehicleDateString = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date)
        val timeString = SimpleDateFormat("hh:mmaa", Locale.ENGLISH).format(date)
        val endDate = DateTime(bookingEnd).toDate()
        // Whole minutes, truncated: a 10:00 to 11:35 booking gives 95; an end before the start
        // gives a negative count.
        val minutes = (endDate.time - date.time) / (60 * 1000)

        binding.myChargerBookingDetailsDateTime.text = dateString + " | " + timeString
        binding.myChargerBookingDetailsPaymentDateValue.text = vehicleDateString + " | " + timeString
        binding.myChargerBookingDetailsTotalTime.text = generateTimeString(minutes.toInt())
    }

    /**
     * For 95 minutes this gives "1" plus hour_h, a space, then "35" plus minutes_m. For 30 it
     * gives only the minutes part, for exactly 60 it gives the hours part followed by a trailing
     * space, and for 0 or negative input it returns an empty string, since neither part is built.
     */
    private fun generateTimeString(minutes: Int): String {
        var tenureString = ""

        val hours = minutes / 60
        if (hours > 0) {
            tenureString += hours.toString() + when {
                hours > 1 -> getString(R.string.hour_h)
                else -> getString(R.string.hour_h)
            }
        }

        val parsedMin = minutes % 60
        var min = ""
        if (parsedMin > 0) {
            min = parsedMin.toString() + when {
                parsedMin > 1 -> getString(R.string.minutes_m)
                else -> getString(R.string.minutes_m)
            }
        }

        return when {
            tenureString.isEmpty() -> min
            else -> "$tenureString $min"
        }
    }

    private fun syncBookingData() {
        // If the charger is null, the extra is still put with a null value.
        val bundle = bundleOf("chargerID" to bookingDetails.chargerDetails.charger?.chargerId)
        val intent = Intent(requireContext(), SyncBookingDataActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Case-insensitive match on "MQTT" or "OCPP"; a null commMode returns false, because Kotlin's
     * nullable equals compares null with a non-null string as unequal.
     */
    private fun isOCPPSimOrWifiCharger(commMode: String?): Boolean =
        commMode.equals("MQTT", ignoreCase = true) || commMode.equals("OCPP", ignoreCase = true)

    /**
     * The cancelled tag's text, color and background are all set in code, not taken from the
     * layout.
     */
    private fun handleCancelledBooking() {
        if (bookingDetails.booking.bookingStatus == "CANCELLED") {
            binding.myChargerBookingDetailsCancelledTag.visibility = View.VISIBLE
            binding.myChargerBookingDetailsCancelledTag.text = getString(R.string.cancelled)
            binding.myChargerBookingDetailsCancelledTag.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_color_red)
            )
            binding.myChargerBookingDetailsCancelledTag.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_textview_red)
        } else {
            binding.myChargerBookingDetailsCancelledTag.visibility = View.GONE
        }
    }

    /**
     * Its constant names match the paymentStatus strings, but populateBookingDetails compares
     * those strings directly rather than using this enum.
     */
    enum class BOOKING {
        PAYMENT_COMPLETE,
        PAYMENT_PENDING
    }
}
