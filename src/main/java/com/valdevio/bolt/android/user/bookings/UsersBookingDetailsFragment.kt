/*
 * Shows the details of one charging booking, read from the "booking" argument, and lets the user
 * open its invoice or start a data sync. onCreateView reads the booking, builds the user builder,
 * asks for the invoice when one exists, starts watching sync results and marks cancelled bookings.
 * onViewCreated then fills in the review, amounts, charger type, sync controls, payment status and
 * times. The invoice answer arrives later through bookingManagerCallback, which sets the fields
 * that downloadInvoice reads. The callback is registered in getBookingInvoice and removed in
 * onDestroyView, and sync results from boltManager's flow open a success or error dialog.
 */
package com.valdevio.bolt.android.user.bookings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BookingLog
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.data.SyncLogsViewState
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.ui.fragments.charger_details.CustomErrorDialogFragment
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.UsersBookingHistoryViewDetailFragmentBinding
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.utilities.getTimeUnit
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class UsersBookingDetailsFragment : Fragment() {

    private val bookingManager = BoltSdk.bookingManager
    private lateinit var booking: Booking
    /**
     * Stays empty until onBookingInvoiceReceived fills it; downloadInvoice treats an empty value
     * as "invoice not ready".
     */
    private var invoiceURL = ""
    /**
     * Starts true and is set false by either invoice callback. It stays true when no invoice was
     * requested, but the download button is hidden in that case.
     */
    private var isInvoiceInProgress = true
    private lateinit var binding: UsersBookingHistoryViewDetailFragmentBinding
    /**
     * Set by initUserBuilder in onCreateView; getBookingInvoice builds the user from it, so that
     * call must come after.
     */
    lateinit var boltUserBuilder: BoltUser.Builder
    val boltManager = BoltSdk.boltManager

    enum class BOOKING {PAYMENT_COMPLETE, PAYMENT_PENDING}

    /**
     * Receives the answers to getBookingInvoice. The URL or failure is stored in fields rather
     * than acted on at once, so downloadInvoice decides what to do when the button is pressed.
     */
    private var bookingManagerCallback: BookingManager.Callback = object : BookingManager.Callback {
        override fun onBookingLogsAvailable(bookingLogs: List<BookingLog>) {
            Timber.d("Booking logs : $bookingLogs")
        }

        override fun onBookingInvoiceReceived(invoiceUrl: String) {
            super.onBookingInvoiceReceived(invoiceUrl)
            // The answer can arrive after the fragment has left its activity; returning early
            // avoids writing state or touching the binding then.
            if (!isAdded) return
            isInvoiceInProgress = false
            invoiceURL = invoiceUrl
        }

        override fun onBookingInvoiceFailed(message: String) {
            super.onBookingInvoiceFailed(message)
            if (!isAdded) return
            isInvoiceInProgress = false
            // With no invoice to open, the download button is hidden.
            binding.downloadInvoice.visibility = View.GONE
        }
    }

    /**
     * Collection starts each time the view lifecycle reaches STARTED and is cancelled when it
     * drops below. Each state is handled in its own child coroutine. Only a sync whose last packet
     * was SUMMARY opens the success dialog; an error opens the error dialog, and every other state
     * is ignored.
     */
    private fun observeSyncLogsViewStates() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                boltManager.syncChargerLogsViewStateFlow.collect { viewState ->
                    launch {
                        when (viewState) {
                            is SyncLogsViewState.LogsSyncedFromChargerToDb -> {
                                if (viewState.lastSyncedPacketType == ChargerLogType.SUMMARY) {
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

    fun showSuccessDialog() {
        val title = getString(R.string.data_sync_is_successful_title)
        val message = getString(R.string.data_sync_is_successful_body)
        val dialogFragment = CustomSuccessDialogFragment.newInstance(title, message)
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved; an
        // IllegalStateException from the fragment manager is dropped and no dialog is shown.
        try {
            val fm = childFragmentManager
            val transaction: FragmentTransaction = fm.beginTransaction()
            transaction.add(dialogFragment, "CustomSuccessDialogFragment")
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    fun showErrorDialog() {
        val title = getString(R.string.data_sync_is_unsuccessful_title)
        val message = getString(R.string.data_sync_is_unsuccessful_body)
        val dialogFragment = CustomErrorDialogFragment.newInstance(title, message)
        // Same handling as showSuccessDialog: committed allowing state loss, and an
        // IllegalStateException is dropped.
        try {
            val fm = childFragmentManager
            val transaction: FragmentTransaction = fm.beginTransaction()
            transaction.add(dialogFragment, "CustomSuccessDialogFragment")
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UsersBookingHistoryViewDetailFragmentBinding.inflate(layoutInflater)
        // The "booking" argument is required; when it is missing the cast throws and the screen
        // cannot be created.
        booking = arguments?.getParcelable<Booking>("booking") as Booking

        binding.downloadInvoice.setOnClickListener {
            downloadInvoice()
        }

        // Must run before getBookingInvoice below, which builds its user from boltUserBuilder.
        initUserBuilder()

        // Comparing with true treats a null flag as "no invoice", so no request is made and the
        // button is hidden.
        if (booking.isInvoiceGenerated == true) {
            getBookingInvoice()
            binding.downloadInvoice.visibility = View.VISIBLE
        } else {
            binding.downloadInvoice.visibility = View.GONE
        }

        // sync
        observeSyncLogsViewStates()

        // Runs after the invoice visibility is set, so a cancelled booking hides the download
        // button even when an invoice exists.
        handleCancelledBooking()
        return binding.root
    }

    private fun initUserBuilder() {
        val prefs = getUserFromPrefs(requireContext())
        // Throws if no user is stored in preferences, so the screen needs a signed-in user.
        val requesterId = prefs?.id!!
        boltUserBuilder = BoltUser.Builder(
            requireContext(),
            "YOUR_CLIENT_ID",
            requesterId
        )

        binding.bookingDetailsToolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    private fun getBookingInvoice() {
        // The callback is added before the request is sent, so an early answer is not missed.
        bookingManager.addCallback(bookingManagerCallback)
        val user = boltUserBuilder.build()
        bookingManager.getBookingInvoice(user, booking.id)
    }

    override fun onDestroyView() {
        // Removing the callback stops answers from reaching this fragment once its view is gone;
        // it is also called when no callback was ever added.
        bookingManager.removeCallback(bookingManagerCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // myReview
        if (booking.charger.charger?.rating != null) {
            binding.myReviewLayout.visibility = View.VISIBLE
            binding.feedbackChipGroup.removeAllViews()

            // toInt truncates, so a rating of 4.7 picks the 4-star text while the rating bar shows
            // 4.7.
            val rating = booking.charger.charger?.rating!!
            setupViewByRating(rating.toInt())
            binding.feedbackRating.setRating(booking.charger.charger?.rating!!.toFloat())

            val tags = booking.charger.charger?.tags
            // With null or empty tags no chips are added, but the chip group is still made visible
            // below.
            if (tags?.isNotEmpty() == true) {
                for (tag in tags) {
                    val chipView = Chip(requireContext(), null, R.attr.customChipStyle)
                    chipView.text = tag
                    chipView.isEnabled = false // readOnly
                    binding.feedbackChipGroup.addView(chipView)
                }
            }
            binding.feedbackChipGroup.visibility = View.VISIBLE
        } else {
            binding.myReviewLayout.visibility = View.GONE
        }
        // amount
        if (booking.amount <= 0.0f) {
            // An amount of zero or less is shown as "0.00"; a positive amount uses one decimal
            // instead, for example 125.46 shows as "125.5".
            binding.bookingHistoryAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
            binding.bookingHistoryPaymentValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        } else {
            binding.bookingHistoryAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.1f", booking.amount)
            )
            binding.bookingHistoryPaymentValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                String.format("%.1f", booking.amount)
            )
        }
        // booking id and charger id
        binding.toolbarTitle.text =
            getString(R.string.booking_id_with_colon) + " " + booking.id.substring(16)
        binding.bookingHistoryChargingChargerId.text = booking.charger.charger?.chargerId
        // When the vehicle model is null, the text keeps whatever the layout set.
        if (booking.vehicleModel != null) {
            binding.bookingHistoryChargingVehicleTypeValue.text = booking.vehicleModel!!
        }

        //charger Type
        binding.chargerInfoChargerType.text = when (booking.charger.charger?.modelId) {
            "OCPP_LEVEL_2" -> getString(R.string.charger_level_l2_fast)
            "OCPP_LEVEL_3" -> getString(R.string.charger_level_l3_super_fast)
            else -> {
                // Model IDs other than the two OCPP levels fall back to the blaze check: a blaze
                // charger is labelled DC fast and any other charger as charging sockets.
                if (booking.charger.isBlazeCharger())
                    getString(R.string.l1_dc_fast)
                else
                    getString(R.string.ev_charging_sockets)
            }
        }

        // sync
        if (booking.bookingStatus == "CANCELLED") {
            // A cancelled booking hides both the sync button and the sync info, whatever the
            // charger type.
            binding.syncData.visibility = View.GONE
            binding.syncInfoLayout.visibility = View.GONE
        } else if (booking.charger.isBoltBleCharger()) {
            // sync info layout
            val syncTimeout = booking.syncTimeout
            // Without a timeout value the sync info layout is left as the layout set it.
            if (!syncTimeout.isNullOrEmpty()) {
                val dtf = ISODateTimeFormat.dateTimeParser()
                // A malformed timeout string makes the Joda parser throw here.
                val syncTimeoutDateTime = dtf.parseDateTime(syncTimeout)
                Timber.d("isSyncTimeToUpdateBillRemaining: %s\n DateTime: %s", syncTimeoutDateTime.toString(), DateTime().toString())

                // Only the "KWH" tariff mode is handled; any other mode, or a missing one, leaves
                // the sync info layout unchanged.
                if (booking.charger.paymentDetails?.tariffMode?.let { isEnergyBasedBooking(it) } == true) {
                    // The info is shown only when the invoice flag is explicitly false (null does
                    // not count), the booking is not synced, and the timeout is still in the
                    // future.
                    if (booking.isInvoiceGenerated == false && !booking.isSynced && syncTimeoutDateTime > DateTime()) {
                        binding.syncInfoLayout.visibility = View.VISIBLE
                        val syncWindowToUpdateUnitValue = booking.syncWindowUnit?.let {
                            // When syncWindowUnit is null the unit text is null and is passed to
                            // the string as is.
                            getTimeUnit(requireContext(), it, booking.syncWindowToUpdateBill)
                        }
                        // A null isFreeCharger gets the paid wording.
                        binding.bookingDetailsSyncToGenerateBillTv.text = if (booking.isFreeCharger == true) {
                            getString(R.string.synced_info_free, booking.syncWindowToUpdateBill, syncWindowToUpdateUnitValue)
                        } else {
                            getString(R.string.synced_info_paid, booking.syncWindowToUpdateBill, syncWindowToUpdateUnitValue)
                        }
                    } else {
                        binding.syncInfoLayout.visibility = View.GONE
                    }
                }
            }
            // sync button
            if (booking.isSynced) {
                binding.syncData.visibility = View.GONE
            } else {
                binding.syncData.visibility = View.VISIBLE
            }

            binding.modeBluetoothLevel.visibility = View.VISIBLE
            binding.modeWifiLevel.visibility = View.GONE
        } else {
            binding.modeBluetoothLevel.visibility = View.GONE
            binding.modeWifiLevel.visibility = View.VISIBLE
            binding.syncData.visibility = View.GONE
        }
        // Enabled in every branch, including those that hide the button.
        binding.syncData.isEnabled = true

        // Booking History Charging
        binding.bookingHistoryChargingStationValue.text = booking.charger.charger?.chargerName
        binding.bookingHistoryChargingStationTitle.text = booking.charger.station?.address
        // Three decimals and then the unit, for example a value of 12.3456 gives "12.346" followed
        // by a space and the unit.
        binding.bookingHistoryEnergyValue.text =
            String.format("%.3f", booking.energyConsumption.value) + " " + booking.energyConsumption.unit
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
        binding.bookingHistoryPlatformFeeValue.text = getString(
            R.string.money_block_string,
            getString(R.string.inr_rupee_symbol),
            String.format(Locale.ENGLISH, "%.2f", booking.platformFee)
        )
        // A null charging fee is shown as 0, passed as a float to the float money format.
        binding.bookingHistoryChargingPriceValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            booking.chargingFee ?: 0f
        )
        binding.bookingHistoryDiscountValue.text = getString(
            R.string.discount_money_block_string,
            getString(R.string.inr_rupee_symbol),
            String.format(Locale.ENGLISH, "%.2f", booking.flatDiscount ?: 0.0)
        )

        // Only the two exact status strings show the payment card; any other status hides the card
        // and the download button as well.
        if (booking.paymentStatus == "PAYMENT_COMPLETE") {
            binding.paymentCompleteLayout.visibility = View.VISIBLE
            binding.paymentPendingLayout.visibility = View.GONE
            binding.paymentStatusCardView.visibility = View.VISIBLE
        } else if (booking.paymentStatus == "PAYMENT_PENDING") {
            binding.paymentCompleteLayout.visibility = View.GONE
            binding.paymentPendingLayout.visibility = View.VISIBLE
            binding.paymentStatusCardView.visibility = View.VISIBLE
        } else {
            binding.paymentStatusCardView.visibility = View.GONE
            binding.downloadInvoice.visibility = View.GONE
        }
        updateBookingTime(booking.bookingStart, booking.bookingEnd)

        // sync
        binding.syncData.setOnClickListener {
            syncBookingData()
        }
    }

    /**
     * Values outside 0 to 5 leave the feedback text unchanged.
     */
    private fun setupViewByRating(rating: Int) {
        when (rating) {
            0 -> binding.feedbackType.text = ""
            1 -> binding.feedbackType.text = getString(R.string.feedback_1_stars)
            2 -> binding.feedbackType.text = getString(R.string.feedback_2_stars)
            3 -> binding.feedbackType.text = getString(R.string.feedback_3_stars)
            4 -> binding.feedbackType.text = getString(R.string.feedback_4_stars)
            5 -> binding.feedbackType.text = getString(R.string.feedback_5_stars)
        }
    }

    private fun updateBookingTime(startTime: String?, endTime: String?) {
        // Joda reads a null argument as the current instant, so a missing start or end is measured
        // from or to now.
        val dt = DateTime(startTime)
        val convertDate = dt.toDate()
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val date = dateFormat.format(convertDate)
        val dateFormat2 = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        // The payment date is formatted from the booking start, so it always shows the same day as
        // the booking date.
        val paymentDate = dateFormat2.format(convertDate)
        // Twelve-hour clock with AM/PM and no space, for example 02:05PM.
        val timeFormat = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)
        val time = timeFormat.format(convertDate)
        val convertEndTime = DateTime(endTime).toDate()
        val diff = convertEndTime.time - convertDate.time
        // Integer division drops leftover seconds, so 90 minutes 40 seconds gives 90.
        val diffMinutes = diff / (60 * 1000)
        binding.bookingBookingDateTimeValue.text = "$date | $time"
        binding.bookingHistoryPaymentDateValue.text = "$paymentDate | $time"
        binding.bookingBookingTotalTimeValue.text = generateTimeString(diffMinutes.toInt())
    }

    /**
     * Builds an hours-and-minutes label from a count of minutes. For 135 minutes: hours 2 and
     * minutes 15 give "2" plus the hour suffix, a space, then "15" plus the minute suffix. For
     * exactly 60 the minute part is empty, leaving a trailing space. Zero or a negative count (end
     * before start) gives an empty string.
     */
    private fun generateTimeString(timeInMinutes: Int): String {
        var hString = ""
        val hours = timeInMinutes / 60
        if (hours > 0) {
            hString =
                if (hours > 1) hours.toString() + getString(R.string.hour_h) else hours.toString() + getString(
                    R.string.hour_h
                )
        }

        var mString = ""
        val minutes = timeInMinutes % 60
        if (minutes > 0) {
            mString =
                if (minutes > 1) minutes.toString() + getString(R.string.minutes_m) else minutes.toString() + getString(
                    R.string.minutes_m
                )
        }
        return if (hString.isEmpty()) mString else "$hString $mString"
    }

    /**
     * Three cases: a received URL opens a chooser, a pending request shows a waiting toast, and a
     * failed request (empty URL, no longer in progress) does nothing.
     */
    private fun downloadInvoice() {
        if (invoiceURL.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(invoiceURL)
                // NEW_TASK lets the viewer app open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val chooser = Intent.createChooser(intent, getString(R.string.open_pdf_with))

                // Check if there's an app available to handle the intent
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(chooser)
                } else {
                    // No app can handle the intent, show a message to the user
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_app_found_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                // Handle any exceptions that occur during the process
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_opening_pdf),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (isInvoiceInProgress) {
            Toast.makeText(
                requireContext(),
                getString(R.string.generating_invoice_waiting),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun syncBookingData() {
        val charger = booking.charger.charger
        // The charger ID goes under the key "chargerID"; it is null when the booking has no
        // charger details.
        val bundle = bundleOf("chargerID" to charger?.chargerId)
        val intent = Intent(requireContext(), SyncBookingDataActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun isEnergyBasedBooking(tariffType: String): Boolean {
        // Exact, case-sensitive match, so "kwh" is not treated as energy-based.
        return tariffType == "KWH"
    }

    /**
     * Called from onCreateView, before onViewCreated sets the sync and payment views.
     */
    private fun handleCancelledBooking() {
        if (booking.bookingStatus == "CANCELLED") {
            val cancelledTextView = binding.cancelledStatusTextView
            cancelledTextView.visibility = View.VISIBLE
            cancelledTextView.text = getString(R.string.cancelled)
            cancelledTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_red
                )
            )
            cancelledTextView.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_textview_red
            )
            binding.downloadInvoice.visibility = View.GONE
        } else {
            binding.cancelledStatusTextView.visibility = View.GONE
        }
    }
}
