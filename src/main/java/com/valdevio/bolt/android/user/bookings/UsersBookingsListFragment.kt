/*
 * Shows the signed-in user's bookings as a paged list, fetched twenty at a time through the SDK
 * booking manager and split into active and previous groups for the adapter. A fetch starts from
 * onViewCreated and from the Load More button, and results arrive asynchronously on
 * userBookingViewStateFlow, where each page is appended to bookingsListFetched and the whole list
 * is regrouped and handed to the adapter. The running count of fetched bookings is the offset of
 * the next request and decides when paging is complete. Item clicks open other screens, and ended
 * bookings, updated ratings and a successful sync result all feed back into the same fetched list.
 */
package com.valdevio.bolt.android.user.bookings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.data.UserBookingsViewState
import com.selviLix.android.managers.BookingManager
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentUsersBookingsListBinding
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateWithId
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.BookingsViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class UsersBookingsListFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window, which is why the asynchronous handlers check bookingHistoryBinding for null first.
     */
    private var bookingHistoryBinding: FragmentUsersBookingsListBinding? = null
    private val binding get() = bookingHistoryBinding!!
    private lateinit var usersBookingsListAdapter: UsersBookingListAdapter
    /**
     * Number of bookings fetched so far, also sent as the offset of the next page, so after two
     * full pages the next request starts at 40.
     */
    private var totalBookingsCount: Int = 0
    private var activeBookingsCount: Int = 0
    private var previousBookingsCount: Int = 0
    /**
     * Set once the fetched count equals the total the server reports; while true the Load More
     * button stays hidden at the bottom of the list.
     */
    private var isListCompleted: Boolean = false
    private val bookingManager = BoltSdk.bookingManager
    /**
     * Every page received so far, in arrival order; each regrouping is computed from this list.
     */
    private val bookingsListFetched = mutableListOf<Booking>()
    /**
     * Assigned on every getBookingsList call; launchMonitorChargingScreen builds the user from it,
     * which works because onViewCreated fetches before any item can be clicked.
     */
    lateinit var boltUserBuilder: BoltUser.Builder
    /**
     * Reused output of getActiveAndPreviousBookingsCount, cleared and refilled each time with
     * active bookings first and previous ones after.
     */
    private val bookings: MutableList<Booking> = mutableListOf()
    /**
     * True until the first page is drawn, so only later pages cause a scroll jump in
     * updateBookingList.
     */
    private var isLoadingFirst: Boolean = true
    private val sharedViewModel: BookingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bookingHistoryBinding = FragmentUsersBookingsListBinding.inflate(inflater)
        Firebase.crashlytics.log("BookingHistoryListFragment onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment object outlives its view on the back stack, so the paging fields are reset
        // before the new view's first fetch.
        resetFlags()
        setupBookingsListAdapterViews()
        setupViews()
        observeViewStates()
        getBookingsList()
        // Removed again in onDestroyView, so each view has exactly one registration of the
        // callback.
        bookingManager.addCallback(bookingManagerCallback)
    }

    private fun resetFlags() {
        bookingsListFetched.clear()
        bookings.clear()
        isLoadingFirst = true
        isListCompleted = false
        totalBookingsCount = 0
        activeBookingsCount = 0
        previousBookingsCount = 0
    }

    private fun setupBookingsListAdapterViews() {
        binding.bookingsListRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        usersBookingsListAdapter =
            UsersBookingListAdapter(onItemClickListener, bookingManager)
        binding.bookingsListRecyclerView.adapter = usersBookingsListAdapter

        // Add a listener to show/hide the "Load More" button
        addScrollListenerToToggleLoadMoreButton()
    }

    private fun setupViews() {
        // Bind the progress button
        bindProgressButton(binding.loadMoreUserBookingsButton)

        // Set the click listener for the "Load More" button
        binding.loadMoreUserBookingsButton.setOnClickListener {
            // Stays disabled until a list result or an error re-enables it, so repeated taps
            // cannot start overlapping page requests.
            binding.loadMoreUserBookingsButton.isEnabled = false
            binding.loadMoreUserBookingsButton.showProgress { getString(R.string.loading) }
            getBookingsList()
        }
    }

    private fun getBookingsList() {
        val activity = requireActivity()
        // The saved user must exist with a non-null id, because the id is forced with !! below and
        // a missing one throws here.
        val user = getUserFromPrefs(activity)
        val chargeSpotsId = user?.id

        boltUserBuilder = BoltUser.Builder(
            activity,
            "YOUR_DOMAIN_REFERRAL_ID",
            chargeSpotsId!!,
        )
        // Requests page size 20 at offset totalBookingsCount, e.g. "0" first and "20" once twenty
        // have arrived; the result comes back through userBookingViewStateFlow, not as a return
        // value.
        bookingManager.getUsersBookings(
            boltUserBuilder.build(),
            20.toString(),
            totalBookingsCount.toString()
        )
    }

    private fun observeViewStates() {
        // Observe the view state flow for booking the list of user bookings or showing errors.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed.
            bookingManager.userBookingViewStateFlow.collect { state ->
                when (state) {

                    // Handle the actual list of bookings when fetched successfully
                    is UserBookingsViewState.UsersBookingsList -> {
                        if (isAdded && bookingHistoryBinding != null) {
                            binding.loadMoreUserBookingsButton.hideProgress(getString(R.string.load_more))
                            binding.loadMoreUserBookingsButton.isEnabled = true
                            // Hidden after every result; the scroll listener shows it again only
                            // when the user reaches the bottom and more bookings remain.
                            binding.loadMoreUserBookingsButton.isVisible = false
                            // Only an empty first response shows the no-bookings state; an empty
                            // later page goes to the else branch, adds nothing and redraws the
                            // list.
                            if (state.bookingsList.isEmpty() && bookingsListFetched.isEmpty()) {
                                binding.bookingHistoryTotalBookingsConstraintLayout.isVisible =
                                    false
                                binding.bookingHistoryListNoBookingsTextView.isVisible = true

                            } else {
                                bookingsListFetched.addAll(state.bookingsList)
                                totalBookingsCount = bookingsListFetched.size
                                // Example: with a reported total of 45, pages of 20, 20 and 5
                                // bring the count to 45 and end paging.
                                if (totalBookingsCount == state.totalBookingsCount) isListCompleted =
                                    true

                                updateBookingList()
                            }
                        }
                    }

                    // Handle any errors; the no bookings message is shown only when nothing was loaded
                    UserBookingsViewState.Error -> {
                        if (isAdded && bookingHistoryBinding != null) {
                            binding.loadMoreUserBookingsButton.hideProgress(getString(R.string.load_more))
                            binding.loadMoreUserBookingsButton.isEnabled = true
                            binding.bookingHistoryListFetchingTextView.isVisible = false
                            binding.bookingHistoryListFetchingProgressBar.isVisible = false
                            binding.bookingsListRecyclerView.isVisible = bookingsListFetched.isNotEmpty()
                            binding.bookingHistoryListNoBookingsTextView.isVisible = bookingsListFetched.isEmpty()
                        }
                    }

                    // The same flow carries active bookings and reports, which other screens show.
                    else -> {}
                }
            }
        }
    }

    internal fun updateBookingList() {
        if (bookingHistoryBinding == null) return
        // Both counts are zeroed and recomputed from the whole fetched list, so each redraw
        // reflects all pages rather than adding to earlier totals.
        activeBookingsCount = 0
        previousBookingsCount = 0
        val activeAndPreviousBookingsList = getActiveAndPreviousBookingsCount()
        usersBookingsListAdapter.setData(
            activeAndPreviousBookingsList,
            activeBookingsCount,
            previousBookingsCount
        )
        binding.bookingHistoryTotalBookingsConstraintLayout.isVisible = true
        binding.bookingsListRecyclerView.isVisible = true

        // Scroll back to where the next set of 20 records begins
        if (!isLoadingFirst) {
            // After a second page of 20, totalBookingsCount is 40 and the list scrolls to position
            // 21; a short last page making 45 scrolls to 26.
            binding.bookingsListRecyclerView.scrollToPosition(totalBookingsCount + 1 - 20)
        }
        isLoadingFirst = false

        binding.bookingHistoryListFetchingTextView.isVisible = false
        binding.bookingHistoryListFetchingProgressBar.isVisible = false
        binding.bookingHistoryListNoBookingsTextView.isVisible = false
        // Called on every redraw; observeUserRating drops the previous observer before adding a
        // new one.
        observeUserRating()
    }

    // Separate active bookings from previous ones
    private fun getActiveAndPreviousBookingsCount(): MutableList<Booking> {
        val currentDate = DateTime()
        // A booking counts as active only if its ISO date-time bookingEnd is still in the future
        // and its status is ACTIVE or BOOKED; one past its end but still ACTIVE, or with any other
        // unlisted status, falls in neither group and is left out of the list given to the
        // adapter.
        val activeBookings = bookingsListFetched.filter { booking ->
            currentDate.isBefore(
                ISODateTimeFormat.dateTimeParser().parseDateTime(booking.bookingEnd).toInstant()
            )
                    && (booking.bookingStatus == "ACTIVE" || booking.bookingStatus == "BOOKED")
        }
        // Previous bookings are chosen by status alone, and these statuses never overlap the
        // active ones, so no booking appears twice.
        val previousBookings = bookingsListFetched.filter { booking ->
            booking.bookingStatus == "TERMINATED" ||
                    booking.bookingStatus == "ENDED" ||
                    booking.bookingStatus == "CLOSED" ||
                    booking.bookingStatus == "CANCELLED"
        }
        activeBookingsCount = activeBookings.size
        previousBookingsCount = previousBookings.size
        // Both groups hold the same Booking objects as bookingsListFetched, so in-place edits to
        // fetched bookings show in the adapter after notifyDataSetChanged.
        bookings.clear()
        bookings.addAll(activeBookings)
        bookings.addAll(previousBookings)
        return bookings
    }


    // Add a scroll listener to toggle visibility of the "Load More" button
    private fun addScrollListenerToToggleLoadMoreButton() {
        binding.bookingsListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // its end is on screen.
                val lastItemReached = !recyclerView.canScrollVertically(1)
                if (lastItemReached) {
                    if (!isListCompleted)
                        binding.loadMoreUserBookingsButton.isVisible = true
                    else
                        binding.loadMoreUserBookingsButton.isVisible = false
                }
            }
        })
    }

    private val bookingManagerCallback = object : BookingManager.Callback {
        override fun onBookingEnded(booking: Booking) {
            super.onBookingEnded(booking)
            if (activeBookingsCount > 0) {
                activeBookingsCount--
            }
            // Every fetched booking with the ended booking's id is marked ENDED; the regrouping
            // below then recounts both groups from the statuses and moves it to the previous
            // group.
            val index = bookingsListFetched.filter { it.id == booking.id }
            index.forEach {
                it.bookingStatus = "ENDED"
            }
            val activeAndPreviousBookingsList = getActiveAndPreviousBookingsCount()
            usersBookingsListAdapter.setData(activeAndPreviousBookingsList, activeBookingsCount, previousBookingsCount)
            usersBookingsListAdapter.notifyDataSetChanged()
        }
    }

    /**
     *  Register the for result contract to receive the result code and handle the refresh of
     *  booking list
     */
    private val activityResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the launched activity restarts paging from offset 0 with an
                // empty fetched list and completion cleared. The contract is registered in a
                // property initializer, which runs at construction, before the fragment is
                // created, as the Activity Result API requires.
                bookingsListFetched.clear()
                totalBookingsCount = 0
                isListCompleted = false
                getBookingsList()
            }
        }

    /**
     *  Handle the item click listeners
     * */
    private val onItemClickListener = object :
        UsersBookingListAdapter.UsersBookingsListOnClickListener {

        // Handles to open the active booking monitor
        override fun openMonitorActiveBookingMonitor(booking: Booking) {
            launchMonitorChargingScreen(
                booking = booking
            )
        }

        // Handles to open the route to charger in google maps
        override fun openRouteToChargerInGoogleMaps(booking: Booking) {
            val charger = booking.charger
            route(charger)
        }

        // Handles to open previous booking details (show booking details)
        override fun openPreviousBookingDetails(booking: Booking) {
                showBookingDetails(booking)
        }

        // Handles to add user feedback
        override fun showAddFeedbackScreen(booking: Booking) {
                addUserFeedback(booking)
        }

        // Handles to open customer support details
        override fun openCustomerSupportDetails(booking: Booking) {
            openCustomerSupport()
        }

        // Handles to open sync booking data
        override fun syncBookingData(booking: Booking) {
            launchSyncBookingData(booking)
        }
    }

    /**
     *  Launches the sync booking data screen
     * */
    private fun launchSyncBookingData(booking: Booking) {
        // chargerId may be null when the booking's charger has no inner charger, and it is passed
        // on as is under the key chargerID.
        val chargerID = booking.charger.charger?.chargerId
        val bundle = bundleOf(
            "chargerID" to chargerID
        )
        val intent = Intent(requireContext(), SyncBookingDataActivity::class.java).apply {
            putExtras(bundle)
        }
        // Started through activityResultContract so that a successful sync reloads the booking
        // list.
        activityResultContract.launch(intent)
    }

    /**
     *  Launches the monitor charging screen
     * @param booking [Booking]
     * */
    fun launchMonitorChargingScreen(
        booking: Booking
    ) {
        // OCPP and OCPI chargers open the SDK's active booking monitor, and every other charger
        // opens the Bolt Lite monitor; both build the user from boltUserBuilder.
        if (bookingManager.isOcppChargerBooking(booking.charger) || bookingManager.isOcpiChargerBooking(booking.charger)) {
            bookingManager.openActiveBooking(
                boltUser = boltUserBuilder.build(),
                bookingId = booking.id,
                context = requireContext()
            )
        } else {
            bookingManager.openBoltLiteActiveBooking(
                boltUser = boltUserBuilder.build(),
                bookingId = booking.id,
                context = requireContext()
            )
        }
        // After the monitor is opened, the back stack is popped to userBookingsTabsFragment.
        popBackStack(this, R.id.userBookingsTabsFragment)
    }

    /**
     * Helper function to route to the charger location in Google Maps.
     * @param charger [BoltCharger]
     */
    fun route(charger: BoltCharger) {
        val latitude = charger.station?.location?.latitude.toString()
        val longitude = charger.station?.location?.longitude.toString()
        // The coordinates go into a Google Maps directions URL as destination=latitude,longitude,
        // and ACTION_VIEW lets whichever installed app handles the link open it.
        val uri = "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    fun showBookingDetails(booking: Booking) {
        // The booking travels as an extra under the key booking, so its type must be one that
        // bundleOf can store.
        val bundle = bundleOf(
            "booking" to booking
        )
        val intent = Intent(requireActivity(), BookingDetailsActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
    }

    fun addUserFeedback(booking: Booking) {
        // A rating published afterwards on the activity-scoped updateUserRating is applied to the
        // list by observeUserRating.
        val bundle = bundleOf(
            "booking" to booking, "updateRatingView" to true, "current_screen" to "booking_list"
        )
        safeNavigateWithId(
            this,
            R.id.bottomSheetBookingFeedbackFragment,
            bundle
        )

    }

    private fun openCustomerSupport() {
        val intent =
            Intent(requireActivity(), CustomerSupportDetailsActivity::class.java)
        startActivity(intent)
    }

    private fun observeUserRating() {
        // The observer is tied to this view's lifecycle and replaced on each call, so only one is
        // registered at a time; the isAdded check stays as a guard.
        sharedViewModel.updateUserRating.removeObservers(viewLifecycleOwner)
        sharedViewModel.updateUserRating.observe(viewLifecycleOwner) { response ->
            if (isAdded && response != null) {
                // The matching booking is edited in place; because the adapter's list holds the
                // same objects, notifyDataSetChanged is enough without regrouping.
                if (bookingsListFetched.isNotEmpty()) {
                    val bookingToUpdate =
                        bookingsListFetched.find { booking -> booking.id == response.id }
                    // find returns null when no fetched booking has the response id, and
                    // indexOf(null) then gives -1, so the update is skipped.
                    val idx: Int = bookingsListFetched.indexOf(bookingToUpdate)
                    if (idx >= 0) {
                        val booking = bookingsListFetched[idx]
                        booking.userRating = response.userRating
                        booking.userFeedback = true
                        usersBookingsListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun isBoltLiteBooking(charger: BoltCharger): Boolean =
        (charger.chargerType?.modelId in listOf(
            "BOLT_LITE_BLE",
            "BOLT_LITE_WIFI",
            "BOLT_LITE_SIM"
        ))

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback and nulling the binding keep ended-booking events and late flow
        // results from touching a destroyed view.
        bookingManager.removeCallback(bookingManagerCallback)
        bookingHistoryBinding = null
    }
}
