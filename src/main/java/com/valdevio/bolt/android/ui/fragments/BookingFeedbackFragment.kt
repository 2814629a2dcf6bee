/*
 * Shows the details of a finished charging booking, lets the user rate it from 1 to 5 stars,
 * fetches review questions for the chosen rating and submits the rating with the selected tags,
 * and fetches and opens the booking's invoice when one exists. onCreateView reads the fragment
 * arguments, and onViewCreated builds the user builder, requests the invoice and calls setupView
 * to fill the views and wire the listeners. Every BookingManager request first registers the one
 * shared bookingManagerCallback, which receives all results and errors; it is removed again in
 * onDestroyView. The callbacks, click handlers and submit path share reviewsTagsSelected,
 * isInvoiceInProgress and invoiceURL. Leaving through back, cancel or a successful submit removes
 * the booking from the pending-feedback list and pops the back stack.
 */
package com.valdevio.bolt.android.ui.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.AddFeedbackRequest
import com.selviLix.android.api.v3.data.AddFeedbackResponse
import com.selviLix.android.api.v3.data.FeedbackQuestionsByRating
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.managers.FeedbackTrackingManager
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FeedbackScreenChargingCompletedBinding
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.adapters.ReviewQuestionListAdapter
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.utilities.convertTimeToHumanReadableNew
import com.valdevio.bolt.android.utilities.getTimeUnit
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.BookingsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class BookingFeedbackFragment : Fragment() {
    /**
     * Starts true, so tapping the download button shows a waiting toast until
     * onBookingInvoiceReceived or onBookingInvoiceFailed sets it to false.
     */
    private var isInvoiceInProgress: Boolean = true
    private lateinit var binding: FeedbackScreenChargingCompletedBinding
    /**
     * Set in onViewCreated; each BookingManager request builds a user from it, which is why the
     * rating listener checks isInitialized first.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder
    private lateinit var booking: Booking
    private val bookingManager = BoltSdk.bookingManager


    /**
     * Stays empty until onBookingInvoiceReceived stores a URL; downloadInvoice treats an empty
     * value as not ready yet.
     */
    private var invoiceURL : String = ""

    private val sharedViewModel: BookingsViewModel by activityViewModels()
    /**
     * Decides whether onFeedbackAdded writes the new rating and tags back to the booking and posts
     * it to the shared view model.
     */
    private var updateRatingView: Boolean = false

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FeedbackScreenChargingCompletedBinding.inflate(inflater)
        // The "booking" argument is required; if it is missing, the !! throws a
        // NullPointerException.
        booking = arguments?.getParcelable("booking")!!
        updateRatingView = arguments?.getBoolean("updateRatingView") ?: false
        currentScreen = arguments?.getString("current_screen")
        // isInvoiceGenerated is a nullable Boolean, so only an explicit true shows the button;
        // null and false both hide it.
        if(booking.isInvoiceGenerated == true){
            binding.downloadInvoiceFeedbackScreen.visibility = View.VISIBLE
        }else {
            binding.downloadInvoiceFeedbackScreen.visibility = View.GONE
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        hideBottomNav()
        // Registered in onStart and unregistered in onStop, so the receiver is active only while
        // the fragment is started; RECEIVER_NOT_EXPORTED keeps it closed to broadcasts from other
        // apps.
        ContextCompat.registerReceiver(
            requireContext(),
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(onComplete)
    }


    /**
     * The callback is added before the request, so the answer reaches onBookingInvoiceReceived or
     * onBookingInvoiceFailed.
     */
    private fun getBookingInvoice() {
        bookingManager.addCallback(bookingManagerCallback)
        bookingManager.getBookingInvoice(boltUserBuilder.build(), booking.id)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved user's id is force-unwrapped below, so having no stored user throws here.
        val user = getUserFromPrefs(requireActivity())

        boltUserBuilder = BoltUser.Builder(
            requireActivity()!!,
            "YOUR_BOLT_APP_ID",
            user?.let { it.id }!!
        )
        // The invoice is fetched only for bookings marked as generated, which matches the button
        // visibility set in onCreateView.
        if(booking.isInvoiceGenerated == true){
            getBookingInvoice()
        }
        setupView()

        // Tied to viewLifecycleOwner, so the back handler goes away with the view; back routes
        // through cancel, which also clears the pending-feedback entry.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancel()
            }

        })
    }
    /**
     * Shows the progress bar and hides the question section until onFeedbackQuestionsAvailable or
     * onError hides the bar again.
     */
    private fun getFeedbackQuestions(rating: Int) {
        try {
            // Show loading indicator
            binding.questionsProgressBar.visibility = View.VISIBLE
            binding.ratingSection.visibility = View.GONE

            bookingManager.addCallback(bookingManagerCallback)
            bookingManager.getReviewQuestions(boltUserBuilder.build(), rating)
        } catch (e: Exception) {
            Timber.e(e, "Error fetching feedback questions")
            binding.questionsProgressBar.visibility = View.GONE
        }
    }
    /**
     * Called once from onViewCreated, after boltUserBuilder is set, to fill the booking fields and
     * attach every listener.
     */
    internal fun setupView() {
        bindProgressButton(binding.submitFeedback)
        mapBookingDataToViews(booking)
        binding.feedbackRating.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                val roundedRating = rating.roundToInt()
                if (roundedRating != 0) {
                    binding.submitFeedback.background = ContextCompat.getDrawable(requireContext(),R.drawable.btn_green_curved)
                    binding.submitFeedback.isEnabled = true
                    // Questions are fetched only while the fragment is attached and the user
                    // builder exists, because the request builds a BoltUser from it.
                    if (isAdded && this::boltUserBuilder.isInitialized) {
                        getFeedbackQuestions(roundedRating)
                        setupViewByRating(roundedRating)
                    } else {
                        Timber.w("Fragment not properly initialized, skipping feedback questions fetch")
                    }
                } else {
                    // Hide questions section when rating is 0
                    binding.submitFeedback.isEnabled = false
                    binding.questionsProgressBar.visibility = View.GONE
                    binding.ratingSection.visibility = View.GONE
                    // A zero rating clears the label text but still reinstalls the submit click
                    // listener.
                    setupViewByRating(0)
                }
            }
        binding.downloadInvoiceFeedbackScreen.setOnClickListener {
            // The button is only visible for generated invoices, and until the URL arrives or
            // fails it just shows a waiting toast.
            if (isInvoiceInProgress) {
                // Invoice generation in progress, show toast
                Toast.makeText(
                    requireContext(),
                    getString(R.string.generating_invoice_waiting),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Invoice available, proceed with download
                downloadInvoice()
            }
        }

        // Resets the bar to zero so no rating is preselected, then clears the label and installs
        // the submit listener.
        binding.feedbackRating.rating = 0f
        setupViewByRating(0)
        binding.addReviewCancel.setOnClickListener {
            cancel()
        }
        binding.addReviewCancel.setOnClickListener {
            cancel()

        }

    }



    /**
     * Null charger, station or vehicle data is shown as "-"; money values are shown with the rupee
     * symbol and two decimals.
     */
    private fun mapBookingDataToViews(booking: Booking) {
        binding.chargingPointName.text = booking.charger.charger?.chargerName ?: "-"

        binding.chargingPointAddress.text = booking.charger.station?.address ?: "-"
        binding.feedbackChargerIdValue.text = booking.charger.charger?.chargerId ?: "-"
        // Shows the id from index 16 onward, for example the last 8 characters of a 24-character
        // id; an id shorter than 16 characters throws.
        binding.feedbackBookingIdValue.text = booking.id.substring(16)
        binding.feedbackVehicleChargedValue.text = booking.vehicleModel ?: "-"
        // Shows the booking time as a 12-hour clock followed by the date in day-month-year form,
        // using the two helpers at the end of the class.
        binding.bookingTimeAndDateValue.text = ( convertTo12Hours(booking.bookingTime) + ", " + convertDate(booking.bookingTime))

        // Both timestamps must be ISO strings or the parser throws; a booking from 10:00 to 11:30
        // gives 5,400,000 ms for the formatter.
        val combinedDuration = ISODateTimeFormat.dateTimeParser().parseDateTime(booking.bookingStart)
        val combinedDuration1 = ISODateTimeFormat.dateTimeParser().parseDateTime(booking.bookingEnd)
        val duration = combinedDuration1.millis - combinedDuration.millis
        val bookingDuration = convertTimeToHumanReadableNew(duration, requireContext())
        binding.bookingDurationValue.text = bookingDuration
        // The payment summary is hidden for free chargers and for any booking whose amount is zero
        // or negative.
        binding.paymentSummary.isVisible = !(booking.isFreeCharger == true || booking.amount <= 0)
        // Three decimals, so 12.5 is shown as "12.500" followed by the energy unit.
        binding.feedbackEnergyConsumedValue.text = String.format("%.3f %s" , booking.energyConsumption.value, booking.energyConsumption.unit)

        // Only a BLE charger whose booking is not yet synced is reported as incomplete; every
        // other booking is reported as complete.
        binding.feedbackSyncStatusValue.text =
            if (!booking.isSynced && booking.charger.isBoltBleCharger()) getString(R.string.sync_incomplete) else getString(R.string.sync_complete)


        binding.feedbackPlatformFeeValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            booking.platformFee
        )
        val syncTimeout = booking.syncTimeout?.let { ISODateTimeFormat.dateTimeParser().parseDateTime(it) }
        // The sync warning is shown only while the sync timeout still lies in the future
        if (booking.charger.isBoltBleCharger() && booking.bookingStatus != "CANCELLED") {
            if (!booking.isSynced && syncTimeout != null) {
                if (syncTimeout > DateTime()) {
                    binding.feedbackSyncWarning.visibility = View.VISIBLE
                    // Starts the sync screen and then calls cancel, which drops the
                    // pending-feedback entry and pops this fragment.
                    binding.feedbackScanToSyncDataButton.setOnClickListener {
                        syncBookingData()
                        cancel()
                    }
                }
            }
        } else {
            binding.feedbackSyncWarning.visibility = View.GONE
        }
        // Free chargers show the free label and a 0.00 total. Zero or negative estimates show 0.00
        // for both fields. Otherwise the final amount is shown once the booking is synced and
        // invoiced, else the estimate: an estimate of 150.0 with a final amount of 142.5 shows
        // 142.50 when invoiced and 150.00 before that.
        if(booking.isFreeCharger == true){
            binding.feedbackAmountPaidValue.text = getString(R.string.status_free)
            binding.feedbackAmountPaidValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))

            binding.feedbackChargerDetailsTotalAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        }
        else if (booking.estimatedAmount <= 0.0f) {
            binding.feedbackChargerDetailsTotalAmountValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
            binding.feedbackAmountPaidValue.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                "0.00"
            )
        }
        else if (booking.estimatedAmount > 0.0f) {
            if (booking.isSynced && booking.isInvoiceGenerated == true) {
                binding.feedbackChargerDetailsTotalAmountValue.text = getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", booking.amount)
                )

                binding.feedbackAmountPaidValue.text = getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", booking.amount)
                )
            } else {
                binding.feedbackAmountPaidValue.text = getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", booking.estimatedAmount)
                )
                binding.feedbackChargerDetailsTotalAmountValue.text = getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", booking.estimatedAmount)
                )
            }
        }
        // Formatted with Locale.ENGLISH so the decimal separator is always a dot, for example 12.5
        // becomes 12.50; the field keeps this text.
        binding.feedbackPlatformFeeValue.text = getString(
            R.string.money_block_string,
            getString(R.string.inr_rupee_symbol),
            String.format(Locale.ENGLISH, "%.2f", booking.platformFee)
        )
        // A missing flat discount is shown as 0.00.
        binding.feedbackFlatDiscountValue.text = getString(R.string.discount_money_block_string, getString(R.string.inr_rupee_symbol), String.format(Locale.ENGLISH, "%.2f", booking.flatDiscount ?: 0.0))
        binding.feedbackChargingPriceValue.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            booking.chargingFee ?: 0.0f
        )
        // timeUnit stays null when the booking has no sync window unit; getTimeUnit is also given
        // the window length.
        val timeUnit = booking.syncWindowUnit?.let{getTimeUnit(requireContext(), it, booking.syncWindowToUpdateBill)}
        // Free and paid chargers get different sync texts, which are wrapped in the warning
        // template and parsed as HTML so markup in the string resources is rendered.
        val textOriginalWarning = if(booking.isFreeCharger == true) getString(R.string.sync_info_free_charger, booking.syncWindowToUpdateBill, timeUnit) else getString(R.string.sync_info_paid_charger, booking.syncWindowToUpdateBill, timeUnit)
        val textWarning = getString(R.string.feedback_sync_warning_text, textOriginalWarning)
        binding.warningText.text = HtmlCompat.fromHtml(textWarning, HtmlCompat.FROM_HTML_MODE_LEGACY)
        
    }


    /**
     * Passes the charger id as the "chargerID" extra, which is null when the booking has no
     * charger details.
     */
    private fun syncBookingData() {
        val intent = Intent(requireContext(), SyncBookingDataActivity::class.java)
        intent.putExtras(bundleOf("chargerID" to booking.charger.charger?.chargerId))
        startActivity(intent)
    }

    /**
     * Shows a success toast only for download-complete broadcasts that carry extras; any other
     * action is ignored.
     */
    private val onComplete = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val action = intent.action
            if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val extra = intent.extras
                if (extra != null) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.invoice_download_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }

    /**
     * With a URL it opens the invoice through a chooser, and without one it shows a waiting toast
     * only while the invoice is still in progress.
     */
    private fun downloadInvoice() {
        if (invoiceURL.isNotEmpty()) {
            // Open the invoice through an app chooser
            try {
                val  downloadIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(invoiceURL)
                    // Needed so the viewer activity is started in a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val chooser = Intent.createChooser(downloadIntent, getString(R.string.open_pdf_with))

                // Checks that some app can handle the plain view intent before the chooser is
                // launched; otherwise a toast explains that no app was found.
                if (downloadIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(chooser)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_app_found_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }catch (e:Exception){
                // Any exception from building or starting the intent ends in an error toast
                // instead of a crash.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_opening_pdf),
                    Toast.LENGTH_LONG
                ).show()
            }

        } else {
            // No invoice URL yet; tell the user while it is still being generated
            if (isInvoiceInProgress) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.generating_invoice_waiting),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Maps ratings 1 to 5 to a label and clears it for 0; other values leave the label unchanged.
     * Each call replaces the submit button's click listener.
     */
    private fun setupViewByRating(rating: Int) {
        when (rating) {
            0 -> {
                binding.feedbackType.text = ""
            }

            1 -> {
                binding.feedbackType.text = getString(R.string.feedback_terrible)
            }

            2 -> {
                binding.feedbackType.text = getString(R.string.feedback_unsatisfactory)
            }

            3 -> {
                binding.feedbackType.text = getString(R.string.feedback_disappointing)
            }

            4 -> {
                binding.feedbackType.text = getString(R.string.feedback_could_be_better)
            }

            5 -> {
                binding.feedbackType.text = getString(R.string.feedback_awesome)
            }
        }

        binding.submitFeedback.setOnClickListener {
            reviewsTagsSelected.distinct().toList()
            submitFeedback()
        }
    }

    /**
     * Read from the "current_screen" argument and passed only to the analytics log.
     */
    private var currentScreen: String? = null
    /**
     * The rating is read again from the bar and rounded the same way as in the listener; the
     * result arrives at onFeedbackAdded, or at onError, which hides the button progress.
     */
    fun submitFeedback() {
        val request = AddFeedbackRequest()
        request.rating = binding.feedbackRating.rating.roundToInt()
        request.bookingId = booking.id
        request.chargerId = booking.charger.charger?.chargerId
        request.tags = reviewsTagsSelected
        RudderStackLogger.logFeedback(chargerId = booking.charger.charger?.chargerId, bookingId = booking.id, rating = binding.feedbackRating.rating.roundToInt(), currentScreen = currentScreen, tags = reviewsTagsSelected)
        binding.submitFeedback.showProgress { }
        bookingManager.addUserFeedback(boltUserBuilder.build(), request)
    }

    /**
     * Requires an attached fragment, because requireContext throws otherwise.
     */
    fun cancel() {
        // Remove booking from pending feedback list since user skipped feedback
        val context = requireContext()
        FeedbackTrackingManager.getInstance().removePendingFeedbackBooking(
            context, booking.id, booking.uid
        )
        Timber.d("FeedbackTracking: Removed booking ${booking.id} from pending feedback list after user skipped feedback")


        // Navigate back
        requireActivity().supportFragmentManager.popBackStack()
    }
    /**
     * Holds the tags toggled in the question list; it is cleared whenever a new set of questions
     * arrives, so changing the rating discards earlier picks.
     */
    private val reviewsTagsSelected = ArrayList<String>()
    private val onReviewTagSelectedListener = object : ReviewQuestionListAdapter.OnClickListener {
        // Selecting a tag appends it and deselecting removes one matching entry, so the list
        // follows the adapter's toggles.
        override fun onClick(itemSelected: String, isSelected: Boolean) {
            if (isSelected) {
                reviewsTagsSelected.add(itemSelected)

            } else {
                reviewsTagsSelected.remove(itemSelected)

            }
        }

    }


    /**
     * One object receives every BookingManager result for this fragment; each handler checks
     * isAdded before touching views, because results can arrive after the fragment is detached.
     */
    private val bookingManagerCallback = object : BookingManager.Callback {

        override fun onFeedbackQuestionsAvailable(feedbackQuestions: List<FeedbackQuestionsByRating>) {
            if (!isAdded) return
            
            // Hide loading indicator
            binding.questionsProgressBar.visibility = View.GONE
            
            try {
                // An empty list hides the question section and keeps the previous tag selection.
                if (feedbackQuestions == null || feedbackQuestions.isEmpty()) {
                    Timber.w("Received null or empty feedback questions")
                    binding.ratingSection.visibility = View.GONE
                    return
                }
                // Earlier tags are cleared before the new adapter is shown, so stale tags are not
                // submitted.
                reviewsTagsSelected.clear()
                binding.ratingSection.visibility = View.VISIBLE
                
                // Check if context is available before setting up adapter
                context?.let { ctx ->
                    binding.topTagsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    // The adapter reports each toggle through onReviewTagSelectedListener, which
                    // updates reviewsTagsSelected.
                    binding.topTagsList.adapter = ReviewQuestionListAdapter(feedbackQuestions, onReviewTagSelectedListener)
                } ?: run {
                    Timber.w("Context is null, cannot set up RecyclerView")
                    binding.ratingSection.visibility = View.GONE
                }
            } catch (e: Exception) {
                Timber.e(e, "Error setting up feedback questions")
                binding.questionsProgressBar.visibility = View.GONE
                binding.ratingSection.visibility = View.GONE
            }
        }

        override fun onFeedbackAdded(response: AddFeedbackResponse) {
            if (isAdded) {
                // Remove booking from pending feedback list since feedback was successfully submitted
                val context = requireContext()
                // Done only for a successful submit; cancel does the same removal for a skipped
                // feedback, so either way the booking leaves the pending list.
                FeedbackTrackingManager.getInstance().removePendingFeedbackBooking(
                    context, 
                    booking.id, 
                    booking.uid
                )
                Timber.d("FeedbackTracking: Removed booking ${booking.id} from pending feedback list after successful feedback submission")

                if(updateRatingView){
                    // postValue hands the updated booking to observers of updateUserRating on the
                    // main thread.
                    booking.charger.charger?.rating = response.rating.toString()
                    booking.charger.charger?.tags = response.tags
                    sharedViewModel.updateUserRating.postValue(booking)
                }
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        
        // Storing the URL and clearing the in-progress flag makes the next tap on the download
        // button open the invoice.
        override fun onBookingInvoiceReceived(invoiceUrl: String) {
            super.onBookingInvoiceReceived(invoiceUrl)
            if (!isAdded) return
            isInvoiceInProgress = false
            invoiceURL = invoiceUrl
        }

        override fun onBookingInvoiceFailed(message: String) {
            super.onBookingInvoiceFailed(message)
            if (!isAdded) return
            isInvoiceInProgress = false
            // A failed invoice hides the download button, so downloadInvoice is not reached
            // afterwards.
            binding.downloadInvoiceFeedbackScreen.visibility = View.GONE
        }


        // One handler serves every request, so it resets the question section and the submit
        // button together. The 300 ms delayed post runs on the main looper, and isAdded is checked
        // when it runs, not when it is posted.
        override fun onError(message: String) {
            // Update the views after a short delay on the main thread
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (isAdded) {
                    // Hide loading indicator
                    binding.questionsProgressBar.visibility = View.GONE
                    binding.ratingSection.visibility = View.GONE
                    
                    // Restores the submit label that showProgress replaced.
                    binding.submitFeedback.hideProgress(R.string.submit_feedback)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }, 300) // 300ms delay
        }
    }

    /**
     * Joda parses the ISO string and SimpleDateFormat prints it in the default time zone with
     * English month abbreviations, for example the fifth of March as 05-Mar followed by the
     * four-digit year.
     */
    private fun convertDate(militaryTime: String): String {
        val date = DateTime(militaryTime)
        val javaDate = date.toDate()
        return SimpleDateFormat("dd-MMM-yyyy",Locale.ENGLISH).format(javaDate)
    }

    /**
     * 12-hour clock with an English AM/PM marker, so 14:05 becomes "02:05 PM".
     */
    private fun convertTo12Hours(militaryTime: String): String {
        val date = DateTime(militaryTime)
        val javaDate = date.toDate()
        return SimpleDateFormat("hh:mm a",Locale.ENGLISH).format(javaDate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Removing the callback stops the manager from calling into this fragment after its
            // view is destroyed; any exception is logged instead of thrown.
            bookingManager.removeCallback(bookingManagerCallback)
        } catch (e: Exception) {
            Timber.e(e, "Error removing booking manager callback")
        }
    }
}
