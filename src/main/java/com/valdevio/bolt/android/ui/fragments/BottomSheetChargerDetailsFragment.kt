/*
 * Shows one charger's details in a bottom sheet and wires its buttons to dialing, map directions,
 * booking and connecting. onCreateView takes one of two paths. A charger passed in the arguments
 * is drawn at once, while a bare charger id is fetched through the shared BoltManager, with a
 * progress state and a 30-second timeout. When the fetch answers, chargersStatusCallback either
 * fills the card through populateChargerCard, asks for review tags and logs analytics, or shows a
 * toast and dismisses. populateChargerCard and its helpers fill the header, energy, rating,
 * location, availability and photo blocks from the optional fields of BoltCharger.
 */
package com.valdevio.bolt.android.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.managers.BoltManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.microsoft.clarity.Clarity
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.NewChargerDetailsBinding
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity
import com.valdevio.bolt.android.ui.adapters.ChargerCardImageViewAdapter
import com.valdevio.bolt.android.ui.adapters.ConnectorInfoAdapter
import com.valdevio.bolt.android.ui.adapters.ImageViewAdapter
import com.valdevio.bolt.android.ui.adapters.ReviewChipAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.ChargerCompany
import com.valdevio.bolt.android.utilities.SocketType
import com.valdevio.bolt.android.utilities.convert24HrTo12Hr
import com.valdevio.bolt.android.utilities.getBlazeChargerImage
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isChargerBlazeDC

import dagger.hilt.android.AndroidEntryPoint

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * A Hilt-injected bottom sheet whose only injected field is gson, used to turn the charger and
 * connector into JSON for the booking screen. Every view access goes through binding, so any
 * method that touches the UI must run after onCreateView has inflated it.
 */
@AndroidEntryPoint
class BottomSheetChargerDetailsFragment : Hilt_BottomSheetChargerDetailsFragment() {
    /**
     * The process-wide manager from BoltSdk holds a single callback, which this sheet installs in
     * onCreateView and clears in onDestroy.
     */
    private val manager = BoltSdk.boltManager
    private lateinit var binding: NewChargerDetailsBinding
    /**
     * Comes from the "distance" argument and is shown as given in both the navigation button and
     * the distance line; it may be null.
     */
    private var distanceToCharger: String? = null
    /**
     * Holds the last non-zero review total seen by populateChargerCard, and keeps its earlier
     * value when a charger has no reviews.
     */
    private var totalReviewCount: Int = 0
    /**
     * Kept as a builder so the review request in onChargerById can build a user again without
     * reading the preferences a second time.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder
    @Inject lateinit var gson: Gson
    private lateinit var reviewChipAdapter: ReviewChipAdapter
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread and can show a Toast
     * and dismiss the sheet directly.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a timeout is pending; cancelLoadingTimeout resets it to null.
     */
    private var timeoutRunnable: Runnable? = null


    /**
     * Assigned in viewImages and read right after when the photo adapter is built; reading it
     * before a charger with images is shown throws, because it is lateinit.
     */
    lateinit var onItemClickListener: ImageViewAdapter.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Clarity.setCurrentScreenName("ChargerDiscoveryScreen-ChargerDetails")
        // Both non-null assertions throw if no user is stored in preferences or the stored user
        // has no id, so this sheet needs a signed-in user.
        val user = getUserFromPrefs(requireActivity())!!
        boltUserBuilder = BoltUser.Builder(
            requireActivity(), "YOUR_BOLT_SDK_KEY", user.id!!
        )
        val boltUser = boltUserBuilder.build()

        binding = NewChargerDetailsBinding.inflate(layoutInflater)
        reviewChipAdapter = ReviewChipAdapter(requireContext(), binding.reviewRatingsBlock.chipGroupFeedback)
        // Reading the distance here, before either branch, lets the passed-in charger path and the
        // fetched path show the same distance text.
        distanceToCharger = arguments?.getString("distance")
        val chargerID = arguments?.getString("chargerId")
        // A passed-in charger takes priority over chargerId, so no network request, review fetch
        // or analytics event happens on this path.
        if (arguments?.containsKey("chargerObj") == true){
            val boltCharger = arguments?.let {
                // On API 33 and above the typed getParcelable overload is used; older releases
                // only have the untyped, now deprecated form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    it.getParcelable("chargerObj", BoltCharger::class.java)
                }else{
                    it.getParcelable<BoltCharger>("chargerObj")
                }
            }
            // No progress was shown on this path, so this call only makes all blocks visible and
            // cancels a timeout that was never started.
            hideProgressAndShowContent()
            populateChargerCard(boltCharger!!)
        }else if (chargerID != null){
            // Set callback and fetch fresh data
            manager.setCallBack(chargersStatusCallback)
            // The callback is set before the request goes out and the timeout starts before it, so
            // a fast reply cannot arrive with no listener or find the progress state not yet
            // shown.
            showProgressAndHideContent()
            startLoadingTimeout()

            // The result arrives later through chargersStatusCallback, in onChargerById or
            // onError. If neither argument is present, no request is made and the layout stays as
            // inflated.
            manager.getChargerDetails(chargerID, boltUser)
        }
        // Setup marker bitmap
        setupMarkerBitmap()

        return binding.root
    }

    /**
     * Show progress indicator and hide all content blocks during loading
     */
    private fun showProgressAndHideContent() {
        // Show progress
        binding.progressBlock.progressChargerDetails.visibility = View.VISIBLE

        // Dynamically set progress height to 30% of screen height
        val screenHeight = resources.displayMetrics.heightPixels
        // Height works out to 30 percent of the screen, for example 2000 px tall gives 600 px, so
        // the sheet keeps a visible size while every content block is gone.
        val progressHeight = (screenHeight * 0.30).toInt()
        binding.progressBlock.progressChargerDetails.minimumHeight = progressHeight

        // Hide all content blocks
        binding.headerBlock.root.visibility = View.GONE
        // These nine blocks are the same ones hideProgressAndShowContent shows again, so a block
        // added to the layout needs a line in both methods.
        binding.chargerBlock.root.visibility = View.GONE
        binding.energyBlock.root.visibility = View.GONE
        binding.reviewRatingsBlock.root.visibility = View.GONE
        binding.locationDetailsBlock.root.visibility = View.GONE
        binding.availabilityBlock.root.visibility = View.GONE
        binding.photosBlock.root.visibility = View.GONE
        binding.buttonBlock.root.visibility = View.GONE
        binding.restrictedBlock.root.visibility = View.GONE

    }

    /**
     * Hide progress indicator and show all content blocks
     */
    private fun hideProgressAndShowContent() {
        // Also called from onChargerById, so this is where a successful fetch stops the 30-second
        // timeout.
        binding.progressBlock.progressChargerDetails.visibility = View.GONE

        // Cancel any pending timeout
        cancelLoadingTimeout()

        // Reset progress height to default
        binding.progressBlock.progressChargerDetails.minimumHeight = 0
        // Show all content blocks
        binding.headerBlock.root.visibility = View.VISIBLE
        binding.chargerBlock.root.visibility = View.VISIBLE
        binding.energyBlock.root.visibility = View.VISIBLE
        binding.reviewRatingsBlock.root.visibility = View.VISIBLE
        binding.locationDetailsBlock.root.visibility = View.VISIBLE
        binding.availabilityBlock.root.visibility = View.VISIBLE
        binding.photosBlock.root.visibility = View.VISIBLE
        binding.buttonBlock.root.visibility = View.VISIBLE
        binding.restrictedBlock.root.visibility = View.VISIBLE
    }

    /**
     * Start timeout timer for loading (30 seconds)
     */
    private fun startLoadingTimeout() {
        // The runnable checks isAdded because it may fire after the sheet has left its activity,
        // when getString and requireContext would throw.
        timeoutRunnable = Runnable {
            if (isAdded) {
                showErrorState(getString(R.string.request_timed_out_please_try_again))
            }
        }
        // 30000 ms is the 30-second limit; if it fires before any reply, showErrorState shows the
        // timed-out message and dismisses the sheet.
        timeoutHandler.postDelayed(timeoutRunnable!!, 30000) // 30 seconds
    }

    /**
     * Cancel loading timeout
     */
    private fun cancelLoadingTimeout() {
        // Safe to call more than once: after the first call timeoutRunnable is null and later
        // calls do nothing.
        timeoutRunnable?.let {
            timeoutHandler.removeCallbacks(it)
            timeoutRunnable = null
        }
    }

    /**
     * Show error state with Toast message and close fragment
     */
    private fun showErrorState(errorMessage: String) {
        Toast.makeText(
            requireContext(),
            errorMessage,
            Toast.LENGTH_LONG
        ).show()
        // Every error path closes the sheet instead of leaving an empty progress state on screen.
        dismiss()
    }



    /**
     * Passed to ConnectorInfoAdapter, so each connector row can start connecting, start a booking
     * or dial the host, without the adapter knowing this fragment's navigation.
     */
    private val connectorInfoOnClickListener = object : ConnectorInfoAdapter.OnClickListener{
        override fun connectToChargerOnClick(chargerId: String) {
            val bundle = bundleOf(
                "chargerId" to chargerId
            )
            this@BottomSheetChargerDetailsFragment.safeNavigateFromNavController(R.id.action_bottomSheetChargerDetailsFragment_to_searching_charger_bottomSheet, bundle)
        }

        override fun redirectToBookCharger(
            boltCharger: BoltCharger,
            connector: BoltCharger.Charger.Connector
        ) {
            // The charger and connector go to the booking screen as Gson JSON strings under
            // "boltChargerObj" and "connector", so that screen must decode them with a matching
            // type.
            val bundle = bundleOf(
                "boltChargerObj" to gson.toJson(boltCharger),
                "connector" to gson.toJson(connector)
            )
            this@BottomSheetChargerDetailsFragment.safeNavigateFromNavController(R.id.action_bottomSheetChargerDetailsFragment_to_book_charger_fragment, bundle)
        }

        override fun callHost(boltCharger: BoltCharger) {
           // Uses the same dial path as the call button, so a charger with no phone number does
           // nothing here either.
           callChargerOwner(boltCharger.incharge?.phoneNumber, boltCharger.charger?.chargerId,boltCharger.charger?.chargerStatus, boltCharger.distance)
        }

    }

    /**
     * Installed on the shared manager only in the chargerId path of onCreateView; onDestroy
     * compares by identity before clearing it.
     */
    private var chargersStatusCallback: BoltManager.Callback = object : BoltManager.Callback {
        override fun onChargerById(charger: BoltCharger) {
            super.onChargerById(charger)

            // Check if fragment is still attached to avoid crash
            if (!isAdded) return

            // Hide progress and show all content blocks
            hideProgressAndShowContent()

            // Populate the charger card with fetched data
            populateChargerCard(charger)

            // Fetch reviews
            val boltUser = boltUserBuilder.build()
            // Reviews are requested only after the charger arrives, and only if it has an id; the
            // reply comes back through onChargerReviewTagsLoaded.
            charger.charger?.chargerId?.let { manager.getChargerReviews(it, boltUser) }

            // Log analytics
            logChargerDetails(
                charger.charger?.chargerId,
                charger.charger?.chargerStatus,
                charger.charger?.health,
                charger.charger?.modelId,
                charger.chargerType?.mode,
                charger.distance,
                charger.charger?.vehicleType,
                getChargerConnectorNames(charger.charger?.connectors)
            )
        }

        override fun onChargerReviewTagsLoaded(reviewTags: List<ReviewDetailsChargerResponseModel>) {
            super.onChargerReviewTagsLoaded(reviewTags)

            // Check if fragment is still attached to avoid crash
            if (!isAdded) return

            // An empty tag list hides the whole review container, including the overall rating and
            // count that populateChargerCard filled in.
            if (reviewTags.isNotEmpty()){
                reviewChipAdapter.populateChips(reviewTags)
                binding.reviewRatingsBlock.chipGroupFeedback.visibility = View.VISIBLE
            }else{
                // If no review tags, hide entire review section
                binding.reviewRatingsBlock.reviewRatingBlockContainer.visibility = View.GONE
            }
        }

        // Each path through here cancels the timeout before showErrorState, so the sheet cannot be
        // dismissed a second time by a late timeout.
        override fun onError(status: String) {
            // Check if fragment is still attached to avoid crash
            if (!isAdded) return

            // Log the error for debugging
            Timber.e(getString(R.string.charger_details_loading_failed, status))

            // Cancel loading timeout
            cancelLoadingTimeout()

            // Check if it's a connection error
            val errorMessage = if (status.contains(getString(R.string.failed_to_fetch_chargers), ignoreCase = true)) {
                // The status is matched by substring, ignoring case, against a string resource
                // first and then against "timeout", so a status holding both gets the connection
                // message.
                getString(R.string.unable_to_load_charger_details_check_connection)
            } else if (status.contains("timeout", ignoreCase = true)) {
                getString(R.string.request_timed_out_please_try_again)
            } else {
                getString(R.string.failed_to_load_charger_details, status)
            }

            // Show error state to user
            showErrorState(errorMessage)
        }
    }

    /**
     * Keeps null entries in place, one per connector, for example connectors of type A, null and B
     * give [A, null, B].
     */
    private fun getChargerConnectorNames(connectors: List<BoltCharger.Charger.Connector?>?): List<String?> {
        val connectorNames = mutableListOf<String?>()
        // A null connector list gives an empty list rather than null.
        connectors?.forEach { connector ->
            connectorNames.add(connector?.type)
        }
        return connectorNames
    }

    private fun logChargerDetails(
        chargerId: String?,
        chargerAvailability: String?,
        chargerHealth: String?,
        chargerType: String?,
        chargerMode: String?,
        distance: String?,
        vehicleSupported: List<String>?,
        connectorType: List<String?>?
    ) {
        // Nulls are dropped just before logging, so [A, null, B] is logged as [A, B].
        RudderStackLogger.logChargerDetailScreen(
            chargerId,
            chargerAvailability,
            chargerHealth,
            chargerType,
            chargerMode,
            distance,
            vehicleSupported,
            connectorType?.filterNotNull()
        )
    }

    /**
     * Maps four-digit integer keys to marker drawable ids; setupMarkerBitmap fills it on every
     * onCreateView.
     */
    private val markerMap = HashMap<Int, Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet dialog theme; it must be set in onCreate, before the
        // dialog is built.
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )

    }

    override fun onStart() {
        super.onStart()
        val view: View = requireView()
        // The fragment's root view sits inside the sheet container, which carries the
        // BottomSheetBehavior; from throws if that container has none.
        val parent = view.parent as View
        // Expanding in onStart, once the dialog's views are attached, opens the sheet at full
        // height instead of the collapsed peek.
        val behaviour = BottomSheetBehavior.from(parent)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Cleanup when the fragment is destroyed
     */
    override fun onDestroy() {
        // The timeout is cancelled here as well, so a pending runnable does not outlive the
        // fragment.
        super.onDestroy()
        // Cancel any pending timeout
        cancelLoadingTimeout()
        // The shared manager outlives this sheet, so it lets go of this sheet's callback.
        if (manager.callback === chargersStatusCallback) manager.removeCallBack()
    }

    private fun getAvailableTime(day: BoltCharger.Availability) {
        try {
            // Null day entries and a null list are both treated as missing, so either leaves an
            // empty list.
            val availableDays: List<BoltCharger.Availability.Day> = day.days.orEmpty().filterNotNull()
            if (availableDays.isNotEmpty()) {
                // Set availability times
                val details = availableDays[0] // Accessing the first available day
                // Only the first day's hours are shown; the non-null assertions throw for a
                // missing time, and the catch below then hides the time row.
                val fromTime = convert24HrTo12Hr(details.fromTime!!)
                val toTime = convert24HrTo12Hr(details.toTime!!)

                binding.availabilityBlock.fromTime.text = fromTime
                binding.availabilityBlock.toTime.text = toTime
                // Show time container
                binding.availabilityBlock.timeContainer.visibility = View.VISIBLE
            } else {
                // Hide time container if no specific times are available
                binding.availabilityBlock.timeContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Handle any exceptions, log, and hide time container
            binding.availabilityBlock.timeContainer.visibility = View.GONE
            // Catching any Exception also covers failures inside convert24HrTo12Hr, and the sheet
            // still renders without hours.
            Timber.e(e, "Error setting available time")
        }
    }

    private fun setAvailableDays(days: List<BoltCharger.Availability.Day>) {
        // Reset all day views
        val daysLayout = binding.availabilityBlock.daysLayout
        // Every TextView child is reset to unselected grey first, so a day highlighted earlier
        // does not stay highlighted.
        for (i in 0 until daysLayout.childCount) {
            // Children that are not TextViews are skipped, because the loop body needs TextView
            // members.
            val dayView = when (val child = daysLayout.getChildAt(i)) {
                is TextView -> child
                else -> continue
            }
            dayView.isSelected = false
            dayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_50))
        }

        // Highlight available days
        for (dayCode in days) {
            // Day codes 0 through 6 select the child at that same index, for example code 3 marks
            // the fourth TextView; other codes and non-TextView children are ignored.
            when (dayCode.day) {
                0 -> (daysLayout.getChildAt(0) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                1 -> (daysLayout.getChildAt(1) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                2 -> (daysLayout.getChildAt(2) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                3 -> (daysLayout.getChildAt(3) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                4 -> (daysLayout.getChildAt(4) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                5 -> (daysLayout.getChildAt(5) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }

                6 -> (daysLayout.getChildAt(6) as? TextView)?.let {
                    it.isSelected = true
                    it.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))
                }
            }
        }
    }

    /**
     * Only turns the alert on; nothing in this class hides it again, and it can show beside the
     * captive alert.
     */
    private fun handleUnderMaintenanceState() {
        with(binding.restrictedBlock) {
            maintenanceAlertCardBottomSheet.visibility = View.VISIBLE
            maintenanceAlert.text = getString(R.string.under_maintenance_alert_message_btm_sheet)
        }
    }

    /**
     * The message string holds HTML markup and is rendered with legacy HTML parsing so its bold
     * part shows as bold.
     */
    private fun handleCaptiveState() {
        with(binding.restrictedBlock) {
            restrictedLocationAlertCardBottomSheet.visibility = View.VISIBLE
            // HtmlCompat picks the right fromHtml overload for the device's API level.
            restrictedLocationAlert.text = HtmlCompat.fromHtml(
                getString(R.string.restricted_location_alert_message_bold),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateChargerCard(
        chargerDetail: BoltCharger
    ) {
        // A model id of OCPP_LEVEL_2 or OCPP_LEVEL_3, a Blaze charger or an OCPI charger counts as
        // portable and hides the portable charger alert; every other charger shows it.
        val isPortableCharger = chargerDetail.charger?.modelId == "OCPP_LEVEL_2" ||
                chargerDetail.charger?.modelId == "OCPP_LEVEL_3" ||
                chargerDetail.isBlazeCharger() || chargerDetail.isOCPICharger()

        if (isPortableCharger) {
            binding.restrictedBlock.chargerInfoCardPortableChargerAlert.visibility = View.GONE
        } else {
            binding.restrictedBlock.chargerInfoCardPortableChargerAlert.visibility = View.VISIBLE
        }

        // Socket icon drawables keyed by SocketType; the branch below picks one of them, so
        // connectorResId is never null in practice.
        val connectorResources = mapOf(
            SocketType.CHARGE_ZONE to R.drawable.charger_zone,
            SocketType.LEVEL3DC to R.drawable.level3_dc,
            SocketType.LEVEL2AC to R.drawable.level2_ac,
            SocketType.BLAZE_DC to R.drawable.blaze_dc,
            SocketType.NORMAL_SOCKET to R.drawable.normal_socket

        )

        // OCPI chargers owned by the company whose name matches CHARGEZONE, ignoring case, get the
        // CHARGE_ZONE icon and other OCPI chargers get LEVEL3DC. Otherwise OCPP_LEVEL_3 gives
        // LEVEL3DC, OCPP_LEVEL_2 gives LEVEL2AC, Blaze gives BLAZE_DC and anything else gives
        // NORMAL_SOCKET.
        val connectorResId = if (chargerDetail.charger?.modelId== "OCPI"){
            if (chargerDetail.charger?.ownerCompanyName?.lowercase(Locale.ROOT)  == ChargerCompany.CHARGEZONE.companyName.lowercase()){
                connectorResources[SocketType.CHARGE_ZONE]
            }else{
                connectorResources[SocketType.LEVEL3DC]
            }
        }else{

            if (chargerDetail.charger?.modelId== "OCPP_LEVEL_3"){
                connectorResources[SocketType.LEVEL3DC]
            }else{
                if (chargerDetail.charger?.modelId== "OCPP_LEVEL_2"){
                connectorResources[SocketType.LEVEL2AC]
            }else{
                if (chargerDetail.isBlazeCharger()){
                    connectorResources[SocketType.BLAZE_DC]
                }else{
                    connectorResources[SocketType.NORMAL_SOCKET]
                    }
                }}

        }

        connectorResId?.let {resId->
            if (chargerDetail.charger?.modelId== "OCPI"){
                if (chargerDetail.charger?.ownerCompanyName?.lowercase(Locale.ROOT)  == ChargerCompany.CHARGEZONE.companyName.lowercase()) {
                    // The same owner test as above picks out the CHARGE_ZONE icon, which is
                    // resized to 88 by 14 dp; other icons keep the size set in the layout.
                    setImageViewSize(binding.headerBlock.socketIcon, 88, 14)
                }
            }
            binding.headerBlock.socketIcon.setImageResource(resId)
        }

        binding.buttonBlock.chargerInfoNavigation.text = distanceToCharger
        binding.locationDetailsBlock.chargerDistance.text = getString(R.string.distance_away, distanceToCharger)
        binding.headerBlock.chargerSocketType.text = getChargerLevelText(chargerDetail)
        // Both branches show the network row: chargers that pass isBoltBleCharger get the
        // Bluetooth icon and text, and all others get the internet-connected icon and text.
        if (chargerDetail.isBoltBleCharger()){
            binding.headerBlock.networkContainer.visibility = View.VISIBLE
            binding.headerBlock.networkIcon.setImageResource(R.drawable.ic_bluetooth_with_bg)
            binding.headerBlock.chargerNetworkStatus.text = getString(R.string.bluetooth_powered)
        }else{
            binding.headerBlock.networkContainer.visibility = View.VISIBLE
            binding.headerBlock.networkIcon.setImageResource(R.drawable.ic_network_internet_icon)
            binding.headerBlock.chargerNetworkStatus.text = getString(R.string.internet_connected_status)
        }

        // The header title falls back from charger name to station name, then to the
        // not-applicable string when both are null or empty.
        if(chargerDetail.charger?.chargerName.isNullOrEmpty()){
            if (chargerDetail.station?.stationName.isNullOrEmpty()){
                binding.headerBlock.chargerStationName.setText(R.string.not_applicable)
            }else{
                binding.headerBlock.chargerStationName.text = chargerDetail.station?.stationName
            }
        }else{
            binding.headerBlock.chargerStationName.text = chargerDetail.charger?.chargerName
        }

        setupChargerImages(chargerDetail)
        setupVehicleIconFilter(chargerDetail)


        // Session count
        if (chargerDetail.stats?.totalBookings == null) {
            // A missing booking total shows "0" instead of the text "null" that toString would
            // give.
            binding.energyBlock.sessionCount.text = "0"
        } else {
            binding.energyBlock.sessionCount.text = chargerDetail.stats?.totalBookings.toString()
        }

        // Energy consumption
        if (chargerDetail.stats?.totalEnergyConsumption?.value == null) {
            binding.energyBlock.energyCount.text = "0"
        } else {
            // The pattern keeps at most one decimal and DOWN truncates, for example 12.37 shows as
            // "12.3", 12.99 as "12.9" and 5.0 as "5".
            val df = DecimalFormat("###.#")
            df.roundingMode = RoundingMode.DOWN
            binding.energyBlock.energyCount.text = df.format(chargerDetail.stats?.totalEnergyConsumption?.value)
        }

        // Unit
        if (chargerDetail.stats?.totalEnergyConsumption?.unit != null) {
            // With no unit given, the unit text keeps whatever it already holds, the layout's
            // value on first fill.
            binding.energyBlock.energyCountUnit.text = chargerDetail.stats?.totalEnergyConsumption?.unit
        }

        binding.chargerBlock.connectorListRv.layoutManager = LinearLayoutManager(requireActivity())

        // A new adapter is built from the whole charger on each fill, and rows report clicks back
        // through connectorInfoOnClickListener.
        val connectorAdapter = ConnectorInfoAdapter(chargerDetail, this@BottomSheetChargerDetailsFragment.connectorInfoOnClickListener)
        binding.chargerBlock.connectorListRv.adapter = connectorAdapter

        // Rating is a string shown as given; a null or empty rating shows "0" in the review block
        // and hides the header rating.
        val chargerRating = chargerDetail.charger?.rating
        if (chargerRating.isNullOrEmpty()){
            binding.reviewRatingsBlock.tvOverallRating.text = "0"
            binding.headerBlock.chargerRatingTv.visibility = View.GONE
        }else{
            binding.reviewRatingsBlock.tvOverallRating.text = chargerRating
            binding.headerBlock.chargerRatingTv.text = chargerRating
        }

        // A null or zero total hides the count. Exactly 1 uses the singular string and any other
        // value the plural one, for example 5 with the plural string shows "5" followed by it.
        if (chargerDetail.charger?.totalReviews != null && chargerDetail.charger?.totalReviews != 0){
            binding.reviewRatingsBlock.tvRatingsCount.visibility = View.VISIBLE
            totalReviewCount = chargerDetail.charger?.totalReviews!!
            if (chargerDetail.charger?.totalReviews == 1){
                binding.reviewRatingsBlock.tvRatingsCount.text =  String.format("%s %s", chargerDetail.charger?.totalReviews, getString(R.string.charger_review_count_single))
            }else{
                binding.reviewRatingsBlock.tvRatingsCount.text =  String.format("%s %s", chargerDetail.charger?.totalReviews, getString(R.string.charger_review_count))
            }
        }else{
            binding.reviewRatingsBlock.tvRatingsCount.visibility = View.GONE
        }

        if (chargerDetail.station?.address.isNullOrEmpty()){
            binding.locationDetailsBlock.chargerAddressLocationTv.setText(R.string.not_applicable)
        }else{
            binding.locationDetailsBlock.chargerAddressLocationTv.text = chargerDetail.station?.address
        }


        // Maintenance and captive flags are tested on their own, so a charger with both flags
        // shows both alerts.
        val isUnderMaintenance = chargerDetail.charger?.attributes?.underMaintenance == true
        if (isUnderMaintenance) {
            handleUnderMaintenanceState()
        }

        val isCaptive = chargerDetail.charger?.attributes?.captive == true
        if (isCaptive) {
            handleCaptiveState()
        }


        // The photos block appears only when the charger has at least one image URL.
        if (chargerDetail.charger?.images.isNullOrEmpty()) {
            binding.photosBlock.kycPhotosCl.visibility = View.GONE
        } else {
            binding.photosBlock.kycPhotosCl.visibility = View.VISIBLE
            val images: MutableList<String> = chargerDetail.charger?.images!!.toMutableList()
            // viewImages has to run first, because it assigns onItemClickListener, which the
            // adapter on the next line reads.
            viewImages(images)
            // Images are passed as a mutable copy of the charger's list, the same list whose size
            // is shown in the title.
            val adapter = ChargerCardImageViewAdapter(images, onItemClickListener)
            binding.photosBlock.kycImageList.adapter = adapter
        }


        // Availability
        chargerDetail.availability?.let { detail ->
            if (detail.twentyFourSeven == true) {
                // A 24/7 charger shows the always-open card and marks every day; its per-day hours
                // are not read.
                binding.availabilityBlock.available247Card.visibility = View.VISIBLE
                makeDaysGreen()
            } else {
                val availableDays = chargerDetail.availability?.days
                // With no days, or only null entries, neither hours nor day marks are set and the
                // days row keeps its inflated state.
                if (!availableDays.isNullOrEmpty()) {
                    getAvailableTime(detail)
                    setAvailableDays(availableDays.filterNotNull())
                }
            }


        }

        // Call Charger Owner
        binding.buttonBlock.callOwner.setOnClickListener {
            // The click handler captures this charger, so a later fill with another charger
            // replaces it with a new handler.
            callChargerOwner(
                chargerDetail.incharge?.phoneNumber,
                chargerDetail.charger?.chargerId,
                chargerDetail.charger?.chargerStatus,
                chargerDetail.distance
            )
        }

        // Navigation
        binding.buttonBlock.chargerInfoNavigation.setOnClickListener {
            // Coordinates are turned into strings with toString on nullable values before being
            // put into the map URL.
            val latitude = chargerDetail.station?.location?.latitude.toString()
            val longitude = chargerDetail.station?.location?.longitude.toString()
            route(latitude, longitude, chargerDetail.charger?.chargerId, chargerDetail.distance)
        }
    }

    /**
     * Each vehicle type found in the list shows its own icon tinted secondary black, so several
     * icons can show at once; icons for absent types are left as they are.
     */
    private fun setupVehicleIconFilter(chargerDetail: BoltCharger) {
        chargerDetail.charger?.vehicleType?.let {
            // contains checks list membership here, so the entry must match "TWO_WHEELER" exactly.
            if (it.contains("TWO_WHEELER")) {
                binding.headerBlock.chargerInfoVehicleTwoWheeler.visibility = View.VISIBLE
                binding.headerBlock.chargerInfoVehicleTwoWheeler.setColorFilter(ContextCompat.getColor(requireContext(),R.color.secondary_black))
            }

            if (it.contains("THREE_WHEELER")) {
                binding.headerBlock.chargerInfoVehicleThreeWheeler.visibility = View.VISIBLE
                binding.headerBlock.chargerInfoVehicleThreeWheeler.setColorFilter(ContextCompat.getColor(requireContext(),R.color.secondary_black))
            }

            if (it.contains("FOUR_WHEELER")) {
                binding.headerBlock.chargerInfoVehicleFourWheeler.visibility = View.VISIBLE
                binding.headerBlock.chargerInfoVehicleFourWheeler.setColorFilter(ContextCompat.getColor(requireContext(),R.color.secondary_black))
            }
        }
    }
    /**
     * Picks the header charger image; OCPI chargers go by the first connector's level type, all
     * others by model id.
     */
    private fun setupChargerImages(chargerDetail: BoltCharger) {
        when {
            chargerDetail.isOCPICharger() -> {
                // An OCPI charger with no connectors or an unknown level matches no branch, and
                // the image keeps its earlier drawable.
                when (chargerDetail.charger?.connectors?.firstOrNull()?.levelType) {
                    "LEVEL_1" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    "LEVEL_2" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_2)
                    "LEVEL_3" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_3)
                }
            }

            else -> {
                when (chargerDetail.charger?.modelId) {
                    "BOLT_16A_LITE" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_pro)
                    "BOLT_16A_WIFI" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_pro)
                    "BOLT_LITE_SIM" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    "OCPP_LEVEL_1" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_pro)
                    "OCPP_LEVEL_2" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_2)
                    "OCPP_LEVEL_3" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_3)
                    "BOLT_LITE_WIFI" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    "BOLT_16A_SIM" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_pro)
                    "LEVAC_BLE_LEVEL_1" -> binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_levac)
                    else -> when {
                        // Model ids not listed above are tested with isChargerBlazeDC; a Blaze DC
                        // model gets its image from getBlazeChargerImage, and anything else falls
                        // back to the lite image.
                        chargerDetail.charger?.modelId?.let { isChargerBlazeDC(it) } == true -> {
                            binding.headerBlock.chargerKycIv.setImageResource(
                                getBlazeChargerImage(
                                    chargerDetail
                                )
                            )
                        }

                        else -> {
                            binding.headerBlock.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks every TextView child as selected with black text, the same look setAvailableDays gives
     * a single open day.
     */
    private fun makeDaysGreen() {
        // Make all Days Green
        val daysLayout = binding.availabilityBlock.daysLayout
        for (i in 0 until daysLayout.childCount) {
            val dayView = daysLayout.getChildAt(i)
            if (dayView is TextView) {
                dayView.isSelected = true
                dayView.setTextColor(ContextCompat.getColor(requireContext(),
                    android.R.color.black))

            }
        }
    }

    /**
     * Public wrapper so other code can close this sheet without calling dismiss itself.
     */
    fun cancel() {
        this.dismiss()
    }

    /**
     * Logs the navigation event with the source "expanded_card" before leaving the app, so the
     * event is sent even if no app handles the intent.
     */
    fun route(lat: String, lng: String, chargerId: String?, distance: String?) {
        RudderStackLogger.logNavigateToCharger(chargerId, distance, "expanded_card")
        // A maps directions URL with the station as destination; with no origin given, the maps
        // app or site chooses the start point.
        val geoUriString =
            "https://www.google.com/maps/dir/?api=1&destination=$lat,$lng"
        // ACTION_VIEW on an https URI lets the system pick a maps app or a browser; startActivity
        // throws if nothing can handle it.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUriString))
        startActivity(mapIntent)
    }


    private fun callChargerOwner(contact: String?, chargerId: String?, chargerAvailability: String?, distance: String?) {
        // A charger with no contact number makes the call button do nothing, and no call event is
        // logged.
        if (contact == null) return
        RudderStackLogger.logCallChargerHost(chargerId, chargerAvailability, distance, "expanded_card")
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call and no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$contact"))
        startActivity(intent)
    }

    /**
     * The title shows the photo count in parentheses, for example three images give the photos
     * string followed by " (3)".
     */
    private fun viewImages(images: MutableList<String>) {
        binding.photosBlock.kycPhotosTitle.text =
            getString(R.string.charger_photos) + " (" + images.size + ")"
        // The listener captures this images list, so a tap opens the full-screen viewer at that
        // position within the same images.
        onItemClickListener = object : ImageViewAdapter.OnClickListener {
            override fun onClick(pos: Int) {
                val fullImageData = bundleOf(
                    "title" to getString(R.string.charger_photos),
                    "images" to images.joinToString(","),
                    "pos" to pos
                )
                // Images go to FullScreenImageActivity as one comma-joined string plus the tapped
                // position, so that screen must split on commas to get them back.
                val intent = Intent(context, FullScreenImageActivity::class.java)
                intent.putExtras(fullImageData)
                startActivity(intent)
            }
        }
    }


    /**
     * Fills markerMap with fixed integer keys mapped to marker drawables; running it again writes
     * the same keys again.
     */
    private fun setupMarkerBitmap(){
        // A Firebase Performance trace named "createMarkerIconsTrace" times only these map writes;
        // stop below ends and records it.
        val markerPreloadTrace = FirebasePerformance.startTrace("createMarkerIconsTrace")
        markerMap[1122] = R.drawable.ic_grey_l1_ev_charging_socket_unselected
        markerMap[1112] = R.drawable.ic_grey_l1_ev_charging_socket_captive_unselected
        markerMap[1121] = R.drawable.ic_grey_l1_ev_charging_socket_selected
        markerMap[1111] = R.drawable.ic_grey_l1_ev_charging_socket_captive_selected
        markerMap[2122] = R.drawable.ic_grey_l2_unselected
        markerMap[2112] = R.drawable.ic_grey_l2_captive_unselected
        markerMap[2121] = R.drawable.ic_grey_l2_selected
        markerMap[2111] = R.drawable.ic_grey_l2_captive_selected
        markerMap[3122] = R.drawable.ic_grey_l3_unselected
        markerMap[3112] = R.drawable.ic_grey_l3_captive_unselected
        markerMap[3121] = R.drawable.ic_grey_l3_selected
        markerMap[3111] = R.drawable.ic_grey_l3_captive_selected

        markerMap[1222] = R.drawable.ic_green_l1_ev_charging_socket_unselected
        markerMap[1212] = R.drawable.ic_green_l1_ev_charging_socket_captive_unselected
        markerMap[1221] = R.drawable.ic_green_l1_ev_charging_socket_selected
        markerMap[1211] = R.drawable.ic_green_l1_ev_charging_socket_captive_selected
        markerMap[2222] = R.drawable.ic_green_l2_unselected
        markerMap[2212] = R.drawable.ic_green_l2_captive_unselected
        markerMap[2221] = R.drawable.ic_green_l2_selected
        markerMap[2211] = R.drawable.ic_green_l2_captive_selected
        markerMap[3222] = R.drawable.ic_green_l3_unselected
        markerMap[3212] = R.drawable.ic_green_l3_captive_unselected
        markerMap[3221] = R.drawable.ic_green_l3_selected
        markerMap[3211] = R.drawable.ic_green_l3_captive_selected

        markerMap[1322] = R.drawable.ic_red_l1_ev_charging_socket_unselected
        markerMap[1312] = R.drawable.ic_red_l1_ev_charging_socket_captive_unselected
        markerMap[1321] = R.drawable.ic_red_l1_ev_charging_socket_selected
        markerMap[1311] = R.drawable.ic_red_l1_ev_charging_socket_captive_selected
        markerMap[2322] = R.drawable.ic_red_l2_unselected
        markerMap[2312] = R.drawable.ic_red_l2_captive_unselected
        markerMap[2321] = R.drawable.ic_red_l2_selected
        markerMap[2311] = R.drawable.ic_red_l2_captive_selected
        markerMap[3322] = R.drawable.ic_red_l3_unselected
        markerMap[3312] = R.drawable.ic_red_l3_captive_unselected
        markerMap[3321] = R.drawable.ic_red_l3_selected
        markerMap[3311] = R.drawable.ic_red_l3_captive_selected

        markerMap[4122] = R.drawable.ic_grey_blazedc_unselected
        markerMap[4112] = R.drawable.ic_grey_blazedc_captive_unselected
        markerMap[4121] = R.drawable.ic_grey_blazedc_selected
        markerMap[4111] = R.drawable.ic_grey_blazedc_captive_selected
        markerMap[4222] = R.drawable.ic_green_blazedc_unselected
        markerMap[4212] = R.drawable.ic_green_blazedc_captive_unselected
        markerMap[4221] = R.drawable.ic_green_blazedc_selected
        markerMap[4211] = R.drawable.ic_green_blazedc_captive_selected
        markerMap[4322] = R.drawable.ic_red_blazedc_unselected
        markerMap[4312] = R.drawable.ic_red_blazedc_captive_unselected
        markerMap[4321] = R.drawable.ic_red_blazedc_selected
        markerMap[4311] = R.drawable.ic_red_blazedc_captive_selected

        markerPreloadTrace.stop()
    }



    /**
     * Gives the header's charger level text: OCPI chargers with connectors go by the first
     * connector's level type, and all others by model id.
     */
    private fun getChargerLevelText(chargerDetail: BoltCharger): String {
        return if (chargerDetail.isOCPICharger() && !chargerDetail.charger?.connectors.isNullOrEmpty()) {
            // An OCPI charger with an unknown first level, or with no connectors through the outer
            // check, falls back to the EV charging sockets text.
            when (chargerDetail.charger?.connectors?.get(0)?.levelType) {
                "LEVEL_1" -> getString(R.string.ev_charging_sockets)
                "LEVEL_2" -> getString(R.string.charger_level_l2_fast)
                "LEVEL_3" -> getString(R.string.charger_level_l3_super_fast)
                else -> getString(R.string.ev_charging_sockets)
            }
        } else {
            when (chargerDetail.charger?.modelId) {
                "BOLT_16A_LITE","BOLT_16A_WIFI","BOLT_LITE_SIM" ,"OCPP_LEVEL_1","BOLT_LITE_WIFI","BOLT_16A_SIM","LEVAC_BLE_LEVEL_1" -> getString(R.string.ev_charging_sockets)
                "OCPP_LEVEL_2" -> getString(R.string.charger_level_l2_fast)
                "OCPP_LEVEL_3" -> getString(R.string.charger_level_l3_super_fast)
                else -> {
                    when {
                        // Model ids not listed are checked with isChargerBlazeDC; a match gives
                        // the L1 DC fast text and anything else the EV charging sockets text.
                        chargerDetail.charger?.modelId?.let { isChargerBlazeDC(it) } == true -> getString(R.string.l1_dc_fast)
                        else -> getString(R.string.ev_charging_sockets)

                    }
                }
            }
        }
    }
    /**
     * Sets width and height of the ImageView in dp units
     */
    private fun setImageViewSize(imageView: ImageView, widthDp: Int, heightDp: Int) {
        // Density is the pixels-per-dp factor, for example 2.0 turns 88 by 14 dp into 176 by 28
        // px.
        val scale = resources.displayMetrics.density

        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        // toInt truncates, so 88 dp at density 1.5 gives exactly 132 px while a fractional result
        // is rounded down.
        layoutParams.width = (widthDp * scale).toInt()
        layoutParams.height = (heightDp * scale).toInt()

        imageView.layoutParams = layoutParams
    }
}
