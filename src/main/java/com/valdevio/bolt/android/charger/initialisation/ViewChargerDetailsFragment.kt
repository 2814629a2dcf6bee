/*
 * Shows the details of one charger, held in the shared ChargerSetupViewModel, as a single
 * scrolling screen: status, communication mode, pricing, location, owner, KYC, warranty,
 * specification and a static map. The charger is read from the view model in onCreateView and
 * again in onResume, and setupData then rebuilds every section from it. Two flows are collected
 * while the view is started: view-model events refresh reviews and the Bluetooth pairing card, and
 * SDK log-sync events show a success or error dialog. The embedded MapView gets each lifecycle
 * call forwarded by hand, and onMapReady draws one marker at the station's coordinates. Edit, KYC,
 * sync and photo actions leave the screen through intents, activity-result launchers or the parent
 * navigation fragment.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.ui.fragments.charger_details.CustomErrorDialogFragment
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentViewChargerDetailsBinding
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.adapters.ChargerAvailabilityTimeSlotsAdapter
import com.valdevio.bolt.android.ui.adapters.ImageViewAdapter
import com.valdevio.bolt.android.ui.adapters.ReviewTagAdapter
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import kotlinx.coroutines.launch
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import coil.load
import com.selviLix.android.api.v3.data.getImage
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isChargerPrivate
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.valdevio.bolt.android.ui.adapters.ChargerCardImageViewAdapter
import com.valdevio.bolt.android.utilities.convertTimeDateFormat
import com.valdevio.bolt.android.utilities.formatRating
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.selviLix.android.data.SyncLogsViewState
import com.valdevio.bolt.android.utilities.getTimeAgo
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.ui.fragments.ChargerDetailsNavFragment
import com.valdevio.bolt.android.utilities.isOnline

/**
 * Implements OnMapReadyCallback so the MapView can hand back its GoogleMap, and
 * OnCameraIdleListener, which it registers on the map in onMapReady.
 */
class ViewChargerDetailsFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * Key for the nested bundle that holds the MapView's own saved state; onCreateView reads it
     * and onSaveInstanceState writes it, so both must use the same value.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    /**
     * Set in onCreateView; every method that touches views assumes it has already been assigned,
     * so none of them may run before the view is inflated.
     */
    private lateinit var binding: FragmentViewChargerDetailsBinding
    /**
     * Working copy of the charger. It is replaced from the view model in onCreateView and
     * onResume, and from the edit result in registerActivityForResultCallback; setupData and
     * setUpMap read only this field.
     */
    private lateinit var charger: BoltCharger
    /**
     * Assigned only in onMapReady, which arrives asynchronously, so setUpMap is called from there
     * and nothing else may touch the map before that callback.
     */
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Scoped to the hosting activity, so the charger, the redirect target and the connection state
     * are shared with the other fragments of the same activity.
     */
    private val viewModel: ChargerSetupViewModel by activityViewModels()

    /**
     * Taken from the SDK singleton when the fragment is constructed; its
     * syncChargerLogsViewStateFlow drives the sync result dialogs.
     */
    private val boltManager = BoltSdk.boltManager
    /**
     * Used as the tag for every debug and screen-view log written by this fragment.
     */
    private val className = ViewChargerDetailsFragment::class.java.simpleName
    /**
     * Keeps the availability adapter created by setChargerAvailability; it is replaced each time
     * setupData runs for a charger that has custom days.
     */
    private var adapter: ChargerAvailabilityTimeSlotsAdapter? = null
    /**
     * Assigned in onViewCreated with a launcher whose callback reloads the screen from an edited
     * charger returned by another activity.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Must be assigned by viewTagNames before the ReviewTagAdapter is built, because the adapter
     * receives this reference at construction.
     */
    lateinit var onTagItemClickListener: ReviewTagAdapter.OnClickListener
    /**
     * Must be assigned by viewImages before ChargerCardImageViewAdapter is built in setupData;
     * reading it earlier throws because it is lateinit.
     */
    lateinit var onItemClickListener: ImageViewAdapter.OnClickListener

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires; openChargerKyc
     * launches it.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful KYC flow hides the prompt at once without reloading the charger;
                // the status badge below it keeps its old text until setupData runs again, for
                // example on the next resume.
                binding!!.kycLayout.visibility = View.GONE
            }
        }

    /**
     * Called when the fragment is first created. Registers a callback for the device's back button.
     *
     * @param savedInstanceState The saved instance state bundle, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as the lifecycle owner removes the callback with the fragment. Back closes
        // the whole hosting activity instead of popping any fragment back stack.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                requireActivity().finish()
            }.isEnabled = true
    }

    /**
     * Inflates the layout for the ViewChargerDetailsFragment and initializes the charger details.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state bundle, if any.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument and
        // does not attach to the container; the binding's root is returned below.
        binding = FragmentViewChargerDetailsBinding.inflate(layoutInflater)

        BoltLog.addScreenViewLog(className)

        // The first read of the charger; onResume reads it again before setupData runs, so changes
        // made in the view model while the screen was away are picked up.
        charger = viewModel.charger
        BoltLog.addDebugLog(className, "Charger Details - $charger")

        // Null on a first launch, which the MapView accepts; after recreation it is the bundle
        // saved under MAPVIEW_BUNDLE_KEY in onSaveInstanceState.
        var mapViewBundle: Bundle? = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        // MapView needs its own lifecycle calls; this onCreate is paired with onStart, onResume,
        // onPause, onStop, onDestroyView and onLowMemory further down.
        binding.chargerDetailsStationLocationMapView.onCreate(mapViewBundle)
        // The callback arrives asynchronously, so mGoogleMap is not set until onMapReady runs.
        binding.chargerDetailsStationLocationMapView.getMapAsync(this)

        return binding.root
    }

    /**
     * Called after the view has been created.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state bundle, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration here happens before the fragment reaches STARTED, which the Activity Result
        // API needs for the launcher to be valid.
        registerActivityForResultCallback()

        // Both collectors begin only once the view exists, since their handlers write to binding.
        observeViewStates()
        observeSyncLogsViewStates()
    }

    /**
     * Observes the view state of the charger details screen.
     */
    private fun observeViewStates() {
        // repeatOnLifecycle starts collectViewStates each time the view reaches STARTED and
        // cancels it when the view stops, so no UI update runs while the screen is in the
        // background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewStates()
            }
        }
    }

    /**
     * Observes the sync log view states of the charger details screen.
     */
    private fun observeSyncLogsViewStates() {
        // The coroutine belongs to the fragment's lifecycleScope, while collection itself follows
        // the view lifecycle: it is started on each STARTED and cancelled when the view stops.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSyncLogsViewStates()
            }
        }
    }

    private suspend fun collectViewStates() {
        // Only three states act here: a loaded review list fills the review section, and connect
        // or disconnect refreshes the pairing card. Every other state is ignored.
        viewModel.chargerInitialisationViewStateFlow.collect {
            when (it) {
                is InitialisationViewState.ChargerReviewListLoadSuccess -> setChargerReviews(it.chargerReview)
                is InitialisationViewState.ChargerConnectedWithDevice,
                is InitialisationViewState.ChargerDisconnectedFromDevice -> updateChargerPairedStatus()
                else -> {}
            }
        }
    }

    private suspend fun collectSyncLogsViewStates() {
        // Reacts to the SDK's log-sync outcome: logs saved to the database show the success
        // dialog, a sync error shows the error dialog, and other states are ignored.
        boltManager.syncChargerLogsViewStateFlow.collect {
            when (it) {
                is SyncLogsViewState.LogsSyncedFromChargerToDb -> showSuccessDialog()
                is SyncLogsViewState.SyncLogsError -> showErrorDialog()
            }
        }
    }

    /**
     * Displays a success dialog fragment indicating that the data synchronization was successful.
     */
    private fun showSuccessDialog() {
        BoltLog.addDebugLog(className, "Data Sync Successful")
        // Both strings are resolved at once, so this needs the fragment to be attached to a
        // context when the sync event arrives.
        val dialogFragment = CustomSuccessDialogFragment.newInstance(
            getString(R.string.data_sync_is_successful_title),
            getString(R.string.data_sync_is_successful_body)
        )
        try {
            val ft = childFragmentManager.beginTransaction()
            ft.add(dialogFragment, "CustomSuccessDialogFragment")
            // Committing with state loss allowed lets the dialog be added even after the state was
            // saved; the catch covers a transaction that still throws, and then no dialog appears.
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            // The dialog is simply not shown if the transaction fails
        }
    }

    /**
     * Displays an error dialog fragment indicating that the data synchronization was unsuccessful.
     */
    private fun showErrorDialog() {
        BoltLog.addDebugLog(className, "Data Sync Failed")
        // Builds the failure dialog the same way as showSuccessDialog, with the unsuccessful title
        // and body strings.
        val dialogFragment = CustomErrorDialogFragment.newInstance(
            getString(R.string.data_sync_is_unsuccessful_title),
            getString(R.string.data_sync_is_unsuccessful_body)
        )
        try {
            val ft = childFragmentManager.beginTransaction()
            ft.add(dialogFragment, "CustomSuccessDialogFragment")
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            // The dialog is simply not shown if the transaction fails
        }
    }

    /**
     * Sets the charger reviews to be displayed in the view.
     *
     * @param reviewsListLoaded The list of charger reviews to be displayed.
     */
    private fun setChargerReviews(reviewsListLoaded: List<ReviewDetailsChargerResponseModel>) {
        // An empty list hides both the summary title and the review card and returns before any
        // adapter is built.
        if (reviewsListLoaded.isEmpty()) {
            binding.run {
                reviewSummaryTitle.visibility = View.GONE
                reviewCardLayout.visibility = View.GONE
            }
            return
        }

        BoltLog.addDebugLog(className, "Charger Review Tags Loaded")
        // Must come before the adapter is built, because it assigns onTagItemClickListener, which
        // the adapter takes at construction.
        viewTagNames(reviewsListLoaded)
        binding.ratingReviewListRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The total review count is forced non-null and widened to Long for the adapter; a null
        // totalReviews throws at this point.
        binding.ratingReviewListRv.adapter =
            ReviewTagAdapter(
                reviewsListLoaded,
                charger.charger?.totalReviews!!.toLong(),
                onTagItemClickListener
            )
    }

    /**
     * Sets up the click listener for each charger review tag item.
     *
     * @param tags The list of charger review tags to be displayed.
     */
    private fun viewTagNames(tags: List<ReviewDetailsChargerResponseModel>) {
        // The listener indexes the list captured here by the adapter's position, so it must be the
        // same list the adapter displays; a click logs the tag and shows it in a short toast.
        onTagItemClickListener = object : ReviewTagAdapter.OnClickListener {
            override fun onClick(position: Int) {
                BoltLog.addDebugLog(
                    className,
                    "Clicked a review tag ${tags[position].tag}"
                )
                Toast.makeText(requireContext(), tags[position].tag, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Navigates to the [SyncBookingDataActivity] to scan for data sync.
     *
     * If the BoltBleManager is already connected to a charger, it's disconnected.
     *
     * Creates a bundle with the [BoltCharger.charger] ID and starts the [SyncBookingDataActivity] with the bundle as extras.
     */
    private fun scanToSync() {
        // An existing Bluetooth connection to the charger is dropped before
        // SyncBookingDataActivity starts.
        if (viewModel.isBoltBleManagerConnected())
            viewModel.disconnectCharger()
        // The charger ID goes in under the key chargerID; it may be null when the charger record
        // has no nested charger.
        val bundle = bundleOf("chargerID" to charger.charger?.chargerId)

        BoltLog.addDebugLog(className, "Scanning to Sync the charger ${charger.charger?.chargerId}")
        val i = Intent(requireActivity(), SyncBookingDataActivity::class.java)
        i.putExtras(bundle)
        startActivity(i)
    }


    /**
     * Rebuilds every section of the screen from the charger field, and is called again on each
     * resume and after an edit result. Each block sets both the visible and the hidden state of
     * its views because the same views are reused across calls. Blocks later in the method can
     * override earlier ones: the private or free block hides pricing views the tariff block has
     * just shown. It ends by wiring click listeners and refreshing availability and the pairing
     * card.
     */
    private fun setupData() {

        // A null booking total is shown as 0 rather than left blank.
        if (charger.stats?.totalBookings == null) {
            binding.chargerDetailsTotalChargesPricing.text = "0"
        } else {
            binding.chargerDetailsTotalChargesPricing.text =
                charger.stats?.totalBookings.toString()
        }

        // The rating is handled as a string: empty or null swaps in the no-rating star and shows 0
        // on the card, while any other value is passed through formatRating for both the header
        // and the card.
        if (charger.charger?.rating.isNullOrEmpty()) {
            binding.chargerRatingTv.text = null
            val drawableRightImg :Drawable? = ContextCompat.getDrawable(binding.root.context , R.drawable.ic_no_rating_star)
            binding.chargerRatingTv.setCompoundDrawablesWithIntrinsicBounds(drawableRightImg,null,null,null)
            binding.chargerRatingCardTv.text = "0"
        } else {
            val drawableRightImg :Drawable? = ContextCompat.getDrawable(binding.root.context , R.drawable.ic_charger_card_rating_icon)
            binding.chargerRatingTv.setCompoundDrawablesWithIntrinsicBounds(drawableRightImg,null,null,null)
            binding.chargerRatingTv.text = formatRating(charger.charger?.rating!!)
            binding.chargerRatingCardTv.text = formatRating(charger.charger?.rating!!)
        }

        // Zero and null counts take the same branch. The header count first gets the 0 label, then
        // the grey no_reviews text below replaces it, so only the card count keeps "0" plus the
        // review label.
        if (charger.charger?.totalReviews == null || charger.charger?.totalReviews == 0) {
            //charger has no reviews
            binding.chargerRatingCountTv.text =
                String.format(
                    "%s %s",
                    "0",
                    getString(R.string.charger_review_count)
                )
            binding.chargerRatingCardCountTv.text =
                String.format(
                    "%s %s",
                    "0",
                    getString(R.string.charger_review_count)
                )
            binding.chargerRatingCountTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.grey_50))
            // Overwrites the header count set a few lines above; the result is grey no-reviews
            // text in the header and "0 …" on the card.
            binding.chargerRatingCountTv.text =
                getString(R.string.no_reviews)
        } else {
            // For any positive count the header turns green; a count of exactly 1 uses the
            // singular label, any other value the plural one, e.g. 12 gives "12" plus
            // charger_review_count.
            binding.chargerRatingCountTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.btn_green_new))
            if (charger.charger?.totalReviews == 1) {
                //charger has just 1 review
                binding.chargerRatingCountTv.text =
                    String.format(
                        "%s %s",
                        charger.charger?.totalReviews,
                        getString(R.string.charger_review_count_single)
                    )
                binding.chargerRatingCardCountTv.text =
                    String.format(
                        "%s %s",
                        charger.charger?.totalReviews,
                        getString(R.string.charger_review_count_single)
                    )

            } else {
                //charger has multiple reviews
                binding.chargerRatingCountTv.text =
                    String.format(
                        "%s %s",
                        charger.charger?.totalReviews,
                        getString(R.string.charger_review_count)
                    )
                binding.chargerRatingCardCountTv.text =
                    String.format(
                        "%s %s",
                        charger.charger?.totalReviews,
                        getString(R.string.charger_review_count)
                    )
            }

        }

        // The two OCPP model IDs are checked before isBlazeCharger, so an OCPP level 2 or 3
        // charger never falls through to the DC label; anything unmatched gets the generic socket
        // label.
        val chargerLatVal: String = when {
            charger.charger?.modelId == "OCPP_LEVEL_2" -> {
                getString(R.string.charger_level_l2_fast)
            }
            charger.charger?.modelId == "OCPP_LEVEL_3" -> {
                getString(R.string.charger_level_l3_super_fast)
            }
            charger.isBlazeCharger() -> {
                getString(R.string.l1_dc_fast)
            }
            else -> {
                getString(R.string.ev_charging_sockets)
            }
        }
        binding.chargerInfoChargerType.text = chargerLatVal



        // With no mode at all, the sync button is hidden and the badge reads not_available; none
        // of the three mode icons is made visible.
        if (charger.chargerType?.mode != null) {

            // WIFI and SIM pick online or offline text from the charger status, where only
            // UNAVAILABLE counts as offline. Any other non-null mode is treated as Bluetooth, the
            // only case that shows the scan-to-sync button.
            when (charger.chargerType?.mode) {
                "WIFI" -> {

                    binding.modeWifi.visibility = View.VISIBLE

                    if(charger.charger?.chargerStatus == "UNAVAILABLE"){
                        binding.chargerModeTv.text = getString(R.string.wifi_powered_offline)
                    }else{
                        binding.chargerModeTv.text = getString(R.string.wifi_powered_online)
                    }

                    binding.chargerModeTv.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_filled_light_green_bg_charger_type_bg
                    )
                    binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.view_more_green
                        )
                    )
                    binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_wifi_green_small_icon, 0, 0, 0
                    )

                    // Only Bluetooth enabled charger will have the scan to sync button.
                    binding.scanToSync.visibility = View.GONE
                }
                "SIM" -> {
                    binding.modeSim.visibility = View.VISIBLE
                    if(charger.charger?.chargerStatus == "UNAVAILABLE"){
                        binding.chargerModeTv.text = getString(R.string.sim_powered_offline)
                    }else{
                        binding.chargerModeTv.text = getString(R.string.sim_powered_online)
                    }
                    binding.scanToSync.visibility =  View.GONE
                    binding.chargerModeTv.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_filled_yellow_boarder
                    )
                    binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color_yellow
                        )
                    )
                    binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_sim_yellow_small_icon,
                        0,
                        0,
                        0
                    )

                }
                else -> {

                    // The Bluetooth badge text does not depend on chargerStatus, unlike the WIFI
                    // and SIM cases.
                    binding.chargerModeTv.text = getString(R.string.bluetooth_powered)

                    binding.modeBluetooth.visibility = View.VISIBLE

                    binding.scanToSync.visibility =  View.VISIBLE
                    binding.chargerModeTv.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_filled_light_blue_bg_charger_type_bg
                    )
                    binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_charger_mode
                        )
                    )
                    binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_ble_blue_small_icon,
                        0,
                        0,
                        0
                    )

                }
            }
        } else {
            // The same hiding as the WIFI and SIM branches, so the sync button shows only for a
            // non-null mode that is neither WIFI nor SIM.
            binding.scanToSync.visibility = View.GONE
            binding.chargerModeTv.text = getString(R.string.not_available)
        }

        // Selects which alternative communication modes are listed and whether the pairing card
        // and change-mode link appear, by model ID. Branches only set the views they name, so
        // views they skip keep whatever the layout or an earlier pass left.
        when (charger.charger?.modelId) {
            "BOLT_16A_WIFI" -> {
                binding.chargerDetailsAvailableModeBle.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeWifi.visibility = View.VISIBLE
            }
            "BOLT_16A_LITE" -> {
                //Paired Card Info not needed as it will be default paired.
                binding.chargerDetailsPairedStatusCard.visibility = View.GONE
                binding.chargerDetailsAvailableModeGroup.visibility = View.GONE
                binding.chargerDetailsCommModeChangeTv.visibility = View.GONE
            }
            "BOLT_16A_SIM" -> {
                binding.chargerDetailsAvailableModeBle.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeSim.visibility = View.VISIBLE
            }
            "BOLT_LITE_WIFI" -> {
                binding.chargerDetailsAvailableModeBle.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeWifi.visibility = View.VISIBLE
            }
            "BOLT_LITE_BLE" -> {
                binding.chargerDetailsAvailableModeBle.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeWifi.visibility = View.VISIBLE
            }
            "LEVAC_BLE_LEVEL_1"->{
                binding.chargerDetailsPairedStatusCard.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeGroup.visibility = View.GONE
                binding.chargerDetailsCommModeChangeTv.visibility = View.GONE
            }
            "BOLT_LITE_SIM","OCPP_LEVEL_2","OCPP_LEVEL_3" -> {
                binding.chargerDetailsAvailableModeBle.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeWifi.visibility = View.VISIBLE
                binding.chargerDetailsAvailableModeSim.visibility = View.VISIBLE
                binding.chargerDetailsCommModeChangeTv.visibility = View.GONE
            }
            else->{
                binding.chargerDetailsPairedStatusCard.visibility = View.GONE
                binding.chargerDetailsCommModeChangeTv.visibility = View.GONE
                binding.chargerDetailsAvailableModeGroup.visibility = View.GONE
            }
        }

        // The ID, name, address, establishment and parking rows share one rule: null or empty
        // shows not_applicable, any other value is shown as it is.
        if (charger.charger?.chargerId.isNullOrEmpty()) {
            binding.chargerDetailsChargerId.setText(R.string.not_applicable)
        } else {
            binding.chargerDetailsChargerId.text = charger.charger?.chargerId

        }

        if (charger.charger?.chargerName.isNullOrEmpty()) {
            binding.chargerDetailsChargerName.setText(R.string.not_applicable)
        } else {
            binding.chargerDetailsChargerName.text = charger.charger?.chargerName

        }

        // BOOKED, CHARGING and STOPPED share the in-use badge with INUSE, and
        // OTA_UPDATE_IN_PROGRESS shares the unavailable badge. Any status outside these cases, or
        // an empty one, leaves the three badges as they were.
        if (!charger.charger?.chargerStatus.isNullOrEmpty()) {
            when (charger.charger?.chargerStatus) {
                BoltCharger.STATUS.AVAILABLE.toString() -> {
                    binding.chargerStatusInUse.visibility = View.GONE
                    binding.chargerStatusUnavailable.visibility = View.GONE
                    binding.chargerStatusAvailable.visibility = View.VISIBLE
                }
                BoltCharger.STATUS.INUSE.toString() -> {
                    binding.chargerStatusInUse.visibility = View.VISIBLE
                    binding.chargerStatusUnavailable.visibility = View.GONE
                    binding.chargerStatusAvailable.visibility = View.GONE
                }
                BoltCharger.STATUS.BOOKED.toString() -> {
                    binding.chargerStatusInUse.visibility = View.VISIBLE
                    binding.chargerStatusUnavailable.visibility = View.GONE
                    binding.chargerStatusAvailable.visibility = View.GONE
                }
                BoltCharger.STATUS.CHARGING.toString() -> {
                    binding.chargerStatusInUse.visibility = View.VISIBLE
                    binding.chargerStatusUnavailable.visibility = View.GONE
                    binding.chargerStatusAvailable.visibility = View.GONE
                }
                BoltCharger.STATUS.STOPPED.toString() -> {
                    binding.chargerStatusInUse.visibility = View.VISIBLE
                    binding.chargerStatusUnavailable.visibility = View.GONE
                    binding.chargerStatusAvailable.visibility = View.GONE
                }
                BoltCharger.STATUS.UNAVAILABLE.toString(), BoltCharger.STATUS.OTA_UPDATE_IN_PROGRESS.toString() ->  {
                    binding.chargerStatusInUse.visibility = View.GONE
                    binding.chargerStatusUnavailable.visibility = View.VISIBLE
                    binding.chargerStatusAvailable.visibility = View.GONE
                }
            }
        }

        // A host fee is shown as currency symbol, amount and the per-kWh suffix; without a fee its
        // title, colon and value are all hidden instead.
        if (charger.paymentDetails?.hostFees != null) {
            binding.chargerDetailsHostFees.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                charger.paymentDetails?.hostFees.toString()
            ) + getString(R.string.per_kwh)
        } else {
            binding.chargerDetailsHostFeesTitle.visibility = View.GONE
            binding.chargerDetailsHostFeesColon.visibility = View.GONE
            binding.chargerDetailsHostFees.visibility = View.GONE

        }

        // OCPP chargers always price per kWh from costPerkWh and hide the base-price group,
        // whatever tariffMode says.
        if (charger.isOCPPCharger()) {
            binding.groupBasePriceViews.visibility = View.GONE
            binding.chargerDetailsChargerConsumptionTitle.text =
                getString(R.string.your_charging_rates)
            binding.chargerDetailsChargerPricing.text = getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                charger.paymentDetails?.costPerkWh.toString()
            ) + getString(R.string.per_kwh)

        } else {
            // For other chargers the display follows tariffMode; a null tariffMode, or a mode
            // other than HOURLY or KWH, leaves the pricing views unchanged.
            if (charger.paymentDetails != null
                && charger.paymentDetails?.tariffMode != null
            ){
                // HOURLY shows the hourly rate with "/hr" plus a base amount formatted through
                // money_block_float; KWH shows the per-kWh rate, hides the base price and relabels
                // both rate titles.
                when (charger.paymentDetails?.tariffMode!!) {
                    "HOURLY" -> {
                        binding.chargerDetailsChargerConsumptionTitle.text =
                            getString(R.string.time_based)
                        binding.chargerDetailsChargerPricingTitle.text =
                            getString(R.string.pricing)
                        binding.groupBasePriceViews.visibility = View.VISIBLE
                        binding.chargerDetailsChargerPricing.text = getString(
                            R.string.money_block_string,
                            getString(R.string.inr_rupee_symbol),
                            charger.paymentDetails?.chargePerHour.toString()
                        ) + "/hr"

                        binding.chargerDetailsBasePricePricing.text = getString(
                            R.string.money_block_float,
                            getString(R.string.inr_rupee_symbol),
                            charger.paymentDetails?.baseAmount
                        )
                    }
                    "KWH" -> {
                        binding.chargerDetailsChargerConsumptionTitle.text =
                            getString(R.string.your_charging_rates)
                        binding.groupBasePriceViews.visibility = View.GONE
                        binding.chargerDetailsChargerPricing.text = getString(
                            R.string.money_block_string,
                            getString(R.string.inr_rupee_symbol),
                            charger.paymentDetails?.costPerkWh.toString()
                        ) + getString(R.string.per_kwh)

                        binding.chargerDetailsChargerEnergyTariffTitle.text =
                            getString(R.string.rate_unit_i_pay)
                        binding.chargerDetailsChargerPricingTitle.text =
                            getString(R.string.rate_unit_i_charger_users)
                    }
                }
            }
        }



        // Runs after the tariff branches so that it wins: private or free chargers hide the
        // payment group and all three price groups even if the branches above just showed the base
        // price.
        if(charger.isChargerPrivate() || isFreeCharger()){
            binding.chargerDetailsPaymentGroup.visibility = View.GONE
            binding.groupBasePriceViews.visibility = View.GONE
            binding.groupEnergyTariffViews.visibility = View.GONE
            binding.groupChargerPriceViews.visibility = View.GONE
        }



        // Runs for every charger, after the hiding above, so the owner's per-kWh cost is written
        // even when its group is hidden.
        binding.chargerDetailsEnergyTariffPricing.text = getString(
            R.string.money_block_string,
            getString(R.string.inr_rupee_symbol),
            charger.paymentDetails?.ownerCostPerkWh.toString()
        ) + getString(R.string.per_kwh)

        if (charger.station?.address.isNullOrEmpty()) {
            binding.chargerDetailsStationAddress.setText(R.string.not_applicable)
        } else {
            binding.chargerDetailsStationAddress.text = charger.station?.address
        }

        if (charger.station?.establishmentType.isNullOrEmpty()) {
            binding.chargerDetailsLocationEstablishment.setText(R.string.not_applicable)
        } else {
            binding.chargerDetailsLocationEstablishment.text = charger.station?.establishmentType
        }


        if (!charger.charger?.vehicleType.isNullOrEmpty()) {
            // Maps the known vehicle codes to short labels, keeps unknown codes as they are, then
            // removes duplicates and sorts. For example FOUR_WHEELER, TWO_WHEELER, TWO_WHEELER
            // becomes 4W, 2W, 2W, then "2W, 4W".
            val vehicleTypeLabel = charger.charger?.vehicleType
                ?.map { type ->
                    when (type) {
                        "TWO_WHEELER" -> "2W"
                        "FOUR_WHEELER" -> "4W"
                        "THREE_WHEELER" -> "3W"
                        else -> type
                    }
                }
                ?.distinct()
                ?.sorted()
                ?.joinToString(", ")

            binding.chargerDetailsLocationSupportedVehicle.text = vehicleTypeLabel

        } else {
            binding.chargerDetailsLocationSupportedVehicle.text = getString(R.string.not_applicable)
        }

        if (charger.station?.parkingSpaceType.isNullOrEmpty()) {
            binding.chargerDetailsLocationSpaces.setText(R.string.not_applicable)
        } else {
            binding.chargerDetailsLocationSpaces.text = charger.station?.parkingSpaceType
        }

        // Each facility is followed by a space, a bullet and a space, so the text ends with a
        // trailing bullet: Cafe and Parking give "Cafe • Parking • ". No facilities leaves the
        // text empty.
        var nearByFacilities = ""
        if (!charger.station?.facilities.isNullOrEmpty()) {
            val iter = charger.station?.facilities!!.iterator()
            while (iter.hasNext()) {
                nearByFacilities = "$nearByFacilities${iter.next()} \u2022 "
            }
        }
        binding.chargerDetailsLocationFacilities.text = nearByFacilities


        // The three owner rows use not_available rather than not_applicable for a null or empty
        // value.
        if (charger.incharge?.phoneNumber.isNullOrEmpty()) {
            binding.chargerDetailsOwnerPhone.setText(R.string.not_available)
        } else {
            binding.chargerDetailsOwnerPhone.text = charger.incharge?.phoneNumber
        }

        if (charger.incharge?.name.isNullOrEmpty()) {
            binding.chargerDetailsOwnerName.setText(R.string.not_available)
        } else {
            binding.chargerDetailsOwnerName.text = charger.incharge?.name
        }

        if (charger.incharge?.email.isNullOrEmpty()) {
            binding.chargerDetailsOwnerEmail.setText(R.string.not_available)
        } else {
            binding.chargerDetailsOwnerEmail.text = charger.incharge?.email
        }

        if (charger.charger?.usageType.isNullOrEmpty()) {
            binding.chargerDetailsChargerUsage.setText(R.string.not_applicable)

        } else {

            // Usage types without a branch here, including ones not listed, leave the usage text
            // as it was on the previous pass.
            when (charger.charger?.usageType) {
                "PRIVATE_SHARABLE_FREE"->
                    binding.chargerDetailsChargerUsage.setText(R.string.private_sharable_free)
                "PRIVATE_SHARABLE_PAID"->
                    binding.chargerDetailsChargerUsage.setText(R.string.private_sharable_paid)
                "PRIVATE" ->{
                    // For these two model kinds, PRIVATE is shown as two styled parts joined by a
                    // space; other chargers get the plain private label.
                    if(viewModel.isChargerBoltLite || viewModel.isChargerBoltLevacLite){
                        // TextUtils.concat keeps each part's TextAppearanceSpan, so the first part
                        // stays semibold and the second bold black within one TextView.
                        binding.chargerDetailsChargerUsage.text = TextUtils.concat(
                            SpannableString(getString(R.string.usage_type_private)).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    context,
                                    R.style.Text_Body_14sp_SemiBold_Spannable
                                ),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        },
                            " ",
                            SpannableString(getString(R.string.via_button_app)).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    context,
                                    R.style.Text_Body_14sp_Bold_Spannable_Black
                                ),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        )
                    }else{
                        binding.chargerDetailsChargerUsage.text = getString(R.string.charger_type_private)
                    }
                }
                "PUBLIC_FREE" ->
                    binding.chargerDetailsChargerUsage.setText(R.string.charger_type_public_free)
                "PUBLIC_PAID" ->
                binding.chargerDetailsChargerUsage.setText(R.string.charger_type_public_paid)
                "RESTRICTED_FREE" ->
                binding.chargerDetailsChargerUsage.setText(R.string.payment_type_restricted_free)
                "RESTRICTED_PAID" ->
                binding.chargerDetailsChargerUsage.setText(R.string.payment_type_restricted_paid)
                "PRIVATE_AUTHENTICATED" ->{
                    // Same two-part layout as the Lite PRIVATE case, but the second part uses the
                    // via_app text.
                    binding.chargerDetailsChargerUsage.text = TextUtils.concat(
                        SpannableString(getString(R.string.usage_type_private)).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    context,
                                    R.style.Text_Body_14sp_SemiBold_Spannable
                                ),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        },
                        " ",
                        SpannableString(getString(R.string.via_app)).apply {
                            setSpan(
                                TextAppearanceSpan(
                                    context,
                                    R.style.Text_Body_14sp_Bold_Spannable_Black
                                ),
                                0,
                                this.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
            }
        }

        // Only the first connector decides the icon. The power and current line is built from
        // chargerType, not from the connector, as "value unit, value unit".
        if (!charger.charger?.connectors.isNullOrEmpty()) {
            // getImage yields a drawable resource ID; a null ID gives a null drawable, which
            // clears the image view.
            val connectorImageGetter =
                charger.charger?.connectors?.get(0)?.getImage()?.let { ContextCompat.getDrawable(requireContext(), it) }
            binding.connectorTypeIv.setImageDrawable(connectorImageGetter)
            binding.socketTypeWattCurrent.text =
                getString(
                    R.string.value_with_unit,
                    charger.chargerType?.powerRating?.value,
                    charger.chargerType?.powerRating?.unit
                ) + ", " +
                getString(
                    R.string.value_with_unit,
                    charger.chargerType?.current?.value,
                    charger.chargerType?.current?.unit
                )
        }

        // lastPing is read as an ISO date-time string and converted to epoch millis before
        // getTimeAgo turns it into relative text.
        if (charger.charger?.lastPing != null) {
            val formatter: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()
            val dateTime: DateTime = formatter.parseDateTime(charger.charger?.lastPing)
            binding.chargerDetailsOpStatusPricing.visibility = View.VISIBLE

            // Any exception while building the relative text hides the row instead of showing
            // partial text.
            try {
                val timeAgoString = String.format(
                    "%s %s",
                    getString(R.string.last_used_without_colon), getTimeAgo(requireContext(), dateTime.millis)
                )

                if(timeAgoString.isEmpty()) binding.chargerDetailsOpStatusPricing.visibility = View.GONE
                else binding.chargerDetailsOpStatusPricing.text = timeAgoString

            } catch (e: Exception) {
                binding.chargerDetailsOpStatusPricing.visibility = View.GONE
            }
        } else {
            binding.chargerDetailsOpStatusPricing.visibility = View.GONE
        }

        // KYC text container
        if (!charger.charger?.kycStatus.isNullOrEmpty()) {
            // Drives the KYC prompt: PENDING and REJECTED show it with different question and
            // button text, both opening the KYC flow for the charger ID; SUBMITTED and APPROVED
            // hide it. An empty status skips the block.
            when (charger.charger?.kycStatus) {
                "KYC_SUBMITTED" -> {
                    binding.kycLayout.visibility = View.GONE
                }
                "KYC_PENDING" -> {
                    binding.kycLayout.visibility = View.VISIBLE
                    binding.kycStatusQn.text = getString(R.string.kyc_qn_not_done)
                    binding.kycBtn.text = getString(R.string.complete_kyc)
                    binding.kycBtn.setOnClickListener {
                        // A null charger ID makes the button do nothing.
                        charger.charger?.chargerId?.let {
                            openChargerKyc(it)
                        }
                    }
                }
                "KYC_REJECTED" -> {
                    binding.kycLayout.visibility = View.VISIBLE
                    binding.kycStatusQn.text = getString(R.string.kyc_qn_rejected)
                    binding.kycBtn.text = getString(R.string.retry_kyc)
                    binding.kycBtn.setOnClickListener {
                        charger.charger?.chargerId?.let {
                            openChargerKyc(it)
                        }
                    }
                }
                "KYC_APPROVED" -> {
                    binding.kycLayout.visibility = View.GONE
                }
            }
        }

        // Drives the small KYC status badge and photo strip separately from the prompt above; only
        // APPROVED shows the photo strip, and any other or null status hides it.
        when (charger.charger?.kycStatus) {
            "KYC_SUBMITTED" -> {
                binding.kycImgLayout.visibility = View.GONE
                binding.kycStatus.visibility = View.VISIBLE
                binding.kycStatus.text = getString(R.string.kyc_processing)
                binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_yellow)
                binding.kycStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_yellow))
            }
            "KYC_PENDING" -> {
                binding.kycImgLayout.visibility = View.GONE
                binding.kycStatus.visibility = View.VISIBLE
                binding.kycStatus.text = getString(R.string.kyc_not_done)
                binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_red)
                binding.kycStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_red))
            }
            "KYC_REJECTED" -> {
                binding.kycImgLayout.visibility = View.GONE
                binding.kycStatus.visibility = View.VISIBLE
                binding.kycStatus.text = getString(R.string.kyc_status_rejected)
                binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_red)
                binding.kycStatus.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_red))
            }
            "KYC_APPROVED" -> {
                // The strip is made visible before the image count is checked; with exactly one
                // image neither slot nor the overflow count is updated, and with none the strip is
                // hidden again below.
                binding.kycImgLayout.visibility = View.VISIBLE
                 charger.charger?.images.let {
                    if(!it.isNullOrEmpty()) {
                        // With two or more images, the first two fill the two slots, and a null
                        // entry hides its slot instead of loading it.
                        if (charger.charger?.images?.size!! >= 2) {
                            if (charger.charger?.images?.get(0) == null){
                                binding.kycImageLayout1.visibility = View.GONE
                            } else  {
                                binding.kycImageLayout1.visibility = View.VISIBLE
                                binding.kycImg1.load(charger.charger?.images?.get(0)!!)
                            }
                            if (charger.charger?.images?.get(1) == null){
                                binding.kycImageLayout2.visibility = View.GONE
                            } else {
                                binding.kycImageLayout2.visibility = View.VISIBLE
                                binding.kycImg2.load(charger.charger?.images?.get(1)!!)
                            }
                            // Counts images beyond the two slots: 5 images give "+3"; exactly 2
                            // give 0 and the counter is hidden.
                            val overflow = charger.charger?.images?.size!! -2 // +2 num images loaded to banner already
                            if (overflow>0) {
                                binding.chargerCardKycCount.text = "+$overflow"
                                binding.chargerCardKycCount.visibility = View.VISIBLE
                            } else {
                                binding.chargerCardKycCount.visibility = View.GONE
                            }
                        }
                    }
                    else{
                        binding.kycImgLayout.visibility = View.GONE
                    }
                }
            }
            else -> {
                binding.kycImgLayout.visibility = View.GONE
            }
        }

        // Only an explicit true shows both restricted-location cards; false or null hides them.
        if(charger.charger?.attributes?.captive == true) {
            binding.restrictedLocationAlertCardTwo.visibility = View.VISIBLE
            binding.restrictedLocationAlertCard.visibility = View.VISIBLE
        }
        else{
            binding.restrictedLocationAlertCardTwo.visibility = View.GONE
            binding.restrictedLocationAlertCard.visibility = View.GONE
        }

        // The title shows the image count in brackets, e.g. 3 images give the photos label
        // followed by "(3)".
        if(charger.charger?.images.isNullOrEmpty()){
            binding.kycPhotosCl.visibility =View.GONE

        }else {
            binding.kycPhotosTitle.text =
                getString(R.string.charger_photos) +
                        "(${charger.charger?.images?.size})"

            binding.kycPhotosCl.visibility = View.VISIBLE

            // Must come before the adapter line, because it assigns onItemClickListener, which the
            // adapter receives at construction.
            viewImages(charger.charger?.images!!)
            binding.kycImageList.adapter = ChargerCardImageViewAdapter(charger.charger?.images!!,onItemClickListener)
        }

        // For OCPP chargers the button click does nothing.
        binding.scanToSync.setOnClickListener {
            if (!viewModel.isChargerOCPP()) {
                scanToSync()
            }
        }

        // Placed after the main sections; it reads charger.availability, which must be non-null
        // unless the charger is a rupee charger.
        setChargerAvailability()

        // Called here as well as from the view-state flow, so the pairing card reflects the
        // connection state on every pass of setupData.
        updateChargerPairedStatus()

        // The five edit buttons share one pattern: record which section to open in
        // viewModel.redirectTo, then go through editChargerClick, which may refuse based on
        // status.
        binding.chargerDetailsCommModeChangeTv.setOnClickListener {
            BoltLog.addDebugLog(className, "Editing - COMMUNICATION_MODE")
            viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_COMMUNICATION_MODE
            editChargerClick()
        }

        binding.chargerDetailsEditOwnerDetails.setOnClickListener {
            BoltLog.addDebugLog(className, "Editing - OWNER_DETAILS")
            viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_OWNER_DETAILS
            editChargerClick()
        }

        binding.chargerDetailsEdit.setOnClickListener {
            BoltLog.addDebugLog(className, "Editing - CHARGER_DETAILS")
            viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_CHARGER_DETAILS
            editChargerClick()
        }

        binding.chargerDetailsEditAddressDetails.setOnClickListener {
            BoltLog.addDebugLog(className, "Editing - CHARGER_ADDRESS")
            viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_CHARGER_ADDRESS
            editChargerClick()
        }

        binding.chargerDetailsEditLocationDetails.setOnClickListener {
            BoltLog.addDebugLog(className, "Editing - CHARGER_LOCATION")
            viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_CHARGER_LOCATION
            editChargerClick()
        }

        // Without an expiry date the text stays empty and both warranty cards are hidden
        val urlText: String =
            if(charger.warranty?.isExpired != true){
                charger.warranty?.expiryDate?.let {
                    getString(R.string.charger_warranty_valid, convertTimeDateFormat(it))
                } ?: ""
            }else{
                charger.warranty?.expiryDate?.let {
                    getString(R.string.charger_warranty_expired, convertTimeDateFormat(it))
                } ?: ""
            }


        // The text is empty only when there is no expiry date, so a date is needed for either card
        // to appear. Valid and expired texts end with different link phrases, which is why each
        // branch measures its own string.
        if (urlText.isNotEmpty()) {
            if(charger.warranty?.isExpired != true) {
                binding.chargerWarrantyValidCard.visibility = View.VISIBLE
                binding.chargerWarrantyExpiredCard.visibility = View.GONE
                val ss = SpannableString(urlText)
                // The link covers the last characters of the formatted text, as many as click_here
                // has; it lines up only when the warranty string ends with that phrase. For a
                // 30-character text and a 10-character phrase the span runs from 20 to 30.
                ss.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            charger.warranty?.pdfLink?.let {
                                openLink(requireContext(),it)
                            }
                        }
                    },
                    ss.length - getString(R.string.click_here).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color
                        )
                    ),
                    ss.length - getString(R.string.click_here).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    ss.length - getString(R.string.click_here).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it
                // the text would display but not respond.
                binding.chargerWarrantyValidDesc.setMovementMethod(LinkMovementMethod.getInstance())
                binding.chargerWarrantyValidDesc.isClickable = true
                binding.chargerWarrantyValidDesc.text = ss
            } else {
                binding.chargerWarrantyValidCard.visibility = View.GONE
                binding.chargerWarrantyExpiredCard.visibility = View.VISIBLE
                // Same three spans as the valid case, measured with click_here_to_learn_more; a
                // missing pdfLink makes the tap do nothing.
                val ss = SpannableString(urlText)
                ss.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            charger.warranty?.pdfLink?.let {
                                openLink(requireContext(),it)
                            }
                        }
                    },
                    ss.length - getString(R.string.click_here_to_learn_more).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_color
                        )
                    ),
                    ss.length - getString(R.string.click_here_to_learn_more).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    ss.length - getString(R.string.click_here_to_learn_more).length,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.chargerWarrantyExpiredDesc.setMovementMethod(LinkMovementMethod.getInstance())
                binding.chargerWarrantyExpiredDesc.isClickable = true
                binding.chargerWarrantyExpiredDesc.text = ss
            }
        } else {
            binding.chargerWarrantyValidCard.visibility = View.GONE
            binding.chargerWarrantyExpiredCard.visibility = View.GONE
        }


        // The specification card shows only when a specification exists and isConfigParamSupport
        // is true; a null specification and false or null support both hide the title and card.
        charger.specification?.let {
            if(it.isConfigParamSupport == true){
                binding.chargerSpecificationTitle.visibility = View.VISIBLE
                binding.chargerSpecificationCard.visibility = View.VISIBLE

                // Each cutoff and duration is paired with its unit through value_and_unit_format,
                // and a missing value is shown as 0.
                binding.chargerSpecOverVolt.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overVoltCutoff ?: 0,
                    getString(R.string.voltage_unit)
                )
                binding.chargerSpecOverVoltCutoffValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overVoltCutoffDurationSec ?: 0,
                    getString(R.string.seconds_sec)
                )
                binding.chargerSpecUnderVolt.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.underVoltCutoff ?: 0,
                    getString(R.string.voltage_unit)
                )
                binding.chargerSpecUnderVoltCutoff.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.underVoltCutoffDurationSec ?: 0,
                    getString(R.string.seconds_sec)
                )
                binding.chargerSpecOverCurrentCutoffValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overCurrentCutoff ?: 0,
                    getString(R.string.ampere_unit)
                )
                binding.chargerSpecOverCurrentDurationValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overCurrentCutoffDurationSec ?: 0,
                    getString(R.string.seconds_sec)
                )
                binding.chargerSpecOverTempCutoffValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overTempCutoff ?: 0,
                    getString(R.string.celsius_unit)
                )
                binding.chargerSpecOverTempDurationValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.overTempCutoffDurationSec ?: 0,
                    getString(R.string.seconds_sec)
                )
                binding.chargerSpecUnderTempCutoffValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.underTempCutoff ?: 0,
                    getString(R.string.celsius_unit)
                )
                binding.chargerSpecUnderTempDurationValue.text = getString(
                    R.string.value_and_unit_format,
                    charger.specification?.underTempCutoffDurationSec ?: 0,
                    getString(R.string.seconds_sec)
                )
                // The three factor values fall back to the literal text "0.0" when null.
                binding.chargerSpecCurrentFactorValue.text = charger.specification?.currentFactor?.toString() ?: "0.0"
                binding.chargerSpecActivePowerFactorValue.text = charger.specification?.activePowerFactor?.toString() ?: "0.0"
                binding.chargerSpecVoltageFactorValue.text = charger.specification?.voltageFactor?.toString() ?: "0.0"
            } else {
                binding.chargerSpecificationTitle.visibility = View.GONE
                binding.chargerSpecificationCard.visibility = View.GONE
            }
        } ?: run {
            binding.chargerSpecificationTitle.visibility = View.GONE
            binding.chargerSpecificationCard.visibility = View.GONE
        }
    }

    /* ---------- Page Status ---------- */
    fun updateChargerPairedStatus() {
        // OCPP chargers hide the card. For other chargers this changes only the card's colour,
        // icon and text, not its visibility, so whether it shows at all still comes from the
        // model-ID block in setupData.
        val isOCPP = viewModel.isChargerOCPP()
        if (isOCPP) {
            binding.chargerDetailsPairedStatusCard.visibility = View.GONE
        } else {
            if (viewModel.isBoltBleManagerConnected()) {
                BoltLog.addDebugLog(
                    className,
                    "Bluetooth already Paired with Charger"
                )
                binding.chargerDetailsPairedStatusCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ble_status_connected_color
                    )
                )
                binding.chargerDetailsBleStatusIv.setImageResource(R.drawable.ble_status_paired)
                binding.chargerDetailsBleStatusTv.text = getString(R.string.ble_status_paired)
            } else {
                BoltLog.addDebugLog(
                    className,
                    "Bluetooth not Paired with Charger"
                )
                binding.chargerDetailsPairedStatusCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ble_status_disconnected_color
                    )
                )
                binding.chargerDetailsBleStatusIv.setImageResource(R.drawable.ble_status_un_paired)
                binding.chargerDetailsBleStatusTv.text = getString(R.string.ble_status_unpaired)
            }
        }
    }

    /* ---------- Edit Charger  ---------- */
    private fun editChargerClick() {
        // Editing goes ahead only in AVAILABLE or UNAVAILABLE status; any other status, including
        // null, shows a toast and leaves redirectTo set but unused.
        if (charger.charger?.chargerStatus == "AVAILABLE" || charger.charger?.chargerStatus == "UNAVAILABLE") {
            editCharger()
        } else {
            BoltLog.addDebugLog(className, "Charger is not available to edit")
            Toast.makeText(context, R.string.charger_not_available_to_edit, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The click listener passes every image as one comma-joined string, together with the tapped
     * position, so the full-screen activity can page from that image.
     */
    private fun viewImages(images: List<String>) {
        onItemClickListener = object : ImageViewAdapter.OnClickListener {
            override fun onClick(position: Int) {
                val data = bundleOf(
                    "title" to getString(R.string.kyc_images),
                    "images" to images.joinToString(separator = ","),
                    "pos" to position
                )
                val intent =
                    Intent(this@ViewChargerDetailsFragment.context, FullScreenImageActivity::class.java)
                intent.putExtras(data)
                startActivity(intent)
            }
        }
    }

    /**
     * isLiteChargerInitialised is always false from this screen; the result comes back through
     * startForResult, which hides the KYC prompt on success.
     */
    private fun openChargerKyc(chargerId: String) {
        BoltLog.addDebugLog(className, "Open Charger KYC")
        val data = bundleOf(
            "chargerId" to chargerId,
            "isLiteChargerInitialised" to false
        )
        val intent = Intent(requireActivity(), ChargerKycActivity::class.java)
        intent.putExtras(data)
        startForResult.launch(intent)
    }

    /**
     * Only PUBLIC_FREE and PRIVATE_SHARABLE_FREE count as free; setupData hides all pricing for
     * these.
     */
    private fun isFreeCharger(): Boolean =
        (charger.charger?.usageType == "PUBLIC_FREE" || charger.charger?.usageType == "PRIVATE_SHARABLE_FREE")

    /* ---------- Google Maps  ---------- */
    override fun onSaveInstanceState(outState: Bundle) {
        // Reuses a bundle already stored under the key, or creates and stores an empty one, then
        // lets the MapView write into it; onCreateView passes it back to the MapView after
        // recreation.
        super.onSaveInstanceState(outState)

        // The map view keeps its state in a nested bundle of its own
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        binding.chargerDetailsStationLocationMapView.onSaveInstanceState(mapViewBundle)
    }

    /**
     * Also runs again whenever getMapAsync is called after an edit result; clear removes the
     * previous marker so only one remains.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap.clear()
        mGoogleMap.setOnCameraIdleListener(this)
        setUpMap()
    }

    /**
     * All gestures and zoom controls are turned off, so the map stays fixed at the station; only
     * the map toolbar is left on.
     */
    private fun setUpMap() {
        mGoogleMap.uiSettings.isMapToolbarEnabled = true
        mGoogleMap.uiSettings.isRotateGesturesEnabled = false
        mGoogleMap.uiSettings.isScrollGesturesEnabled = false
        mGoogleMap.uiSettings.isZoomControlsEnabled = false
        mGoogleMap.uiSettings.isZoomGesturesEnabled = false

        // The station location and both coordinates are forced non-null; a charger without them
        // throws here, inside the map callback.
        val cameraPosition: CameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    charger.station?.location!!.latitude!!,
                    charger.station?.location!!.longitude!!
                )
            ).zoom(16f).build()

        // getMarker picks one of three icons by model ID, sized in pixels for this screen's
        // density.
        val bitmap = getMarker()

        // An anchor of 0.5, 1.0 puts the bottom centre of the icon on the coordinates, so the
        // pin's tip marks the station; the charger is attached as the marker's tag.
        mGoogleMap.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        charger.station?.location!!.latitude!!,
                        charger.station?.location!!.longitude!!
                    )
                )
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
        )?.tag = charger
        // Zoom 16 is applied with moveCamera, which jumps straight to the position without
        // animation.
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /* ---------- Charger Availability  ---------- */
    private fun setChargerAvailability() {
        // Rupee chargers hide both availability layouts and the divider and never read
        // charger.availability.
        if (charger.charger?.isRupeeCharger == true) {
            binding.apply {
                groupAvailabilityCustom.visibility = View.GONE
                groupAvailability247.visibility = View.GONE
                chargerDetailsAvailabilityDivider.visibility = View.GONE
            }
        } else {
            // availability is forced non-null for other chargers; null entries are dropped, and
            // any remaining day switches to the custom list, while an empty result shows the 24/7
            // layout.
            val days = charger.availability!!.days.orEmpty().filterNotNull()
            if (days.isNotEmpty()) {
                binding.apply {
                    groupAvailabilityCustom.visibility = View.VISIBLE
                    groupAvailability247.visibility = View.GONE
                    chargerAvailabilityList.layoutManager = LinearLayoutManager(activity)
                    adapter = ChargerAvailabilityTimeSlotsAdapter(days)
                    chargerAvailabilityList.adapter = adapter
                }
            } else {
                binding.apply {
                    groupAvailabilityCustom.visibility = View.GONE
                    groupAvailability247.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Picks the icon by model ID, OCPP level 2, OCPP level 3 or anything else, and trims its width
     * by a fixed percentage while keeping the full height.
     */
    private fun getMarker(): Bitmap {

        val baseSize = 100f

        val l1Width = 40f
        val l1Height = 40f
        // The width shrinks by 18 percent for the base icon and by 20 percent for L2 and L3: 40
        // becomes 32.8, 54 becomes 43.2 and 62 becomes 49.6 dp.
        val scaledWidthL1 = l1Width - ((18 * l1Width) / baseSize)


        val l2Width = 54f
        val l2Height = 54f
        val scaledWidthL2 = l2Width - ((20 * l2Width) / baseSize)

        val l3Width = 62f
        val l3Height = 62f
        val scaledWidthL3 = l3Width - ((20 * l3Width) / baseSize)

        return if (charger.charger?.modelId == "OCPP_LEVEL_2") {
            resizeMapIcons(
                R.drawable.ic_green_l2_unselected,
                convertDipToPixels(scaledWidthL2),
                convertDipToPixels(l2Height)
            )
        } else if (charger.charger?.modelId == "OCPP_LEVEL_3") {
            resizeMapIcons(
                R.drawable.ic_green_l3_unselected,
                convertDipToPixels(scaledWidthL3),
                convertDipToPixels(l3Height)
            )
        } else {
            resizeMapIcons(
                R.drawable.ic_green_l1_ev_charging_socket_unselected,
                convertDipToPixels(scaledWidthL1),
                convertDipToPixels(l1Height)
            )
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating. At density 2.0, 32.8 dp
     * gives 66.1 and so 66 px; at density 2.75, 40 dp gives 110.5 and so 110 px.
     */
    private fun convertDipToPixels(dips: Float): Int {
        val scale = resources.displayMetrics.density
        return (dips * scale + 0.5f).toInt() // Convert DIP to pixels and round to the nearest whole number
    }

    // Method to resize default map icons
    private fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap {

        // The resource is decoded at full size and then scaled to exactly the given width and
        // height; with filter false the scaling takes the nearest pixel instead of smoothing.
        val imageBitmap = BitmapFactory.decodeResource(resources, iconName)
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)

    }

    /**
     * Requires this fragment to sit in a NavHostFragment whose parent is
     * ChargerDetailsNavFragment; a missing parent throws at the forced unwrap, while a null
     * ChargerDetailsNavFragment only skips navigation.
     */
    private fun editCharger() {
        BoltLog.addDebugLog(className, "Navigating to Charger Edit")

        val parentNavHostFragment = parentFragment as NavHostFragment?
        val chargerDetailsNavFragment =
            parentNavHostFragment!!.parentFragment as ChargerDetailsNavFragment?
        if (viewModel.isBoltLiteModelId() || viewModel.isLEVACModelId()) {
            // Lite and LEVAC models ask for a scan first only when the Bluetooth manager is not
            // connected; every other model opens the edit screen directly.
            if (viewModel.isBoltBleManagerConnected()) {
                BoltLog.addDebugLog(className, "Device is already paired with charger, open edit screen")
                chargerDetailsNavFragment?.navigateToEditCharger(isScanningRequired = false)
            } else {
                BoltLog.addDebugLog(className, "Device is not paired with charger, open scan screen")
                chargerDetailsNavFragment?.navigateToEditCharger(isScanningRequired = true)
            }
        } else {
            BoltLog.addDebugLog(className, "Editing a V2 Charger")
            chargerDetailsNavFragment?.navigateToEditCharger(isScanningRequired = false)
        }
    }

    /**
     * Expects the result's extras to hold a bundle under data with a BoltCharger under chargerObj;
     * it then replaces the charger, rebuilds the screen and asks for the map again so the marker
     * is redrawn.
     */
    private fun registerActivityForResultCallback() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // Android 13 and above use the typed getParcelable; older versions use the
                    // untyped call and a safe cast, so a value of another type becomes null.
                    val bun = result.data?.extras?.getBundle("data")
                    val charger = if (bun != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bun.getParcelable(
                                "chargerObj",
                                BoltCharger::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION") bun.getParcelable(
                                "chargerObj"
                            ) as? BoltCharger
                        }
                    } else {
                        null
                    }

                    // A missing bundle or charger throws here, and the catch below prints the
                    // stack trace, leaving the screen as it was.
                    this.charger = charger!!
                    setupData()

                    binding.chargerDetailsStationLocationMapView.getMapAsync(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED) {

            }
        }

    }

    /**
     * The map's start is forwarded after the fragment's own start.
     */
    override fun onStart() {
        super.onStart()
        binding.chargerDetailsStationLocationMapView.onStart()
    }

    /**
     * Each resume reloads the charger from the view model, requests reviews only when a charger ID
     * exists and the device is online, and rebuilds the whole screen with setupData.
     */
    override fun onResume() {
        super.onResume()
        charger = viewModel.charger
        binding.chargerDetailsStationLocationMapView.onResume()
        charger.charger?.chargerId?.let {
            if (isOnline(requireContext())) {
                viewModel.getChargerReviews(it)
            }

        }
        // Runs even when offline; the review section is only updated later, when the review flow
        // delivers a loaded list.
        setupData()
    }

    override fun onCameraIdle() {
        // Not required
    }

    /**
     * The map pauses before the fragment's own onPause, the reverse order of onResume.
     */
    override fun onPause() {
        binding.chargerDetailsStationLocationMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.chargerDetailsStationLocationMapView.onStop()


    }

    /**
     * The map is destroyed together with the view, before super, while the binding still points at
     * the view that holds it.
     */
    override fun onDestroyView() {
        binding.chargerDetailsStationLocationMapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Passes the system's low-memory signal on to the MapView.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.chargerDetailsStationLocationMapView.onLowMemory()
    }

    /**
     * Tries a Custom Tab coloured with the app colour first, then a plain view intent, and finally
     * a toast when no app can handle the link; any exception ends in an error toast instead of
     * crashing.
     */
    private fun openLink(context: Context, url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
            val colorParms = CustomTabColorSchemeParams.Builder().setNavigationBarColor(
                ContextCompat.getColor(
                    context, R.color.app_color
                )
            ).setToolbarColor(
                ContextCompat.getColor(
                    context, R.color.app_color
                )
            ).setSecondaryToolbarColor(
                ContextCompat.getColor(
                    context, R.color.app_color
                )
            ).build()
            customTabsIntent.setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_LIGHT, colorParms
            )
            val customTabIntent = customTabsIntent.build()
            // The URI is set on the intent before resolveActivity, so the check asks whether some
            // app can show this particular link.
            customTabIntent.intent.data = url.toUri()
            if (customTabIntent.intent.resolveActivity(context.packageManager) != null) {
                customTabIntent.launchUrl(context, url.toUri())
            } else {
                // Used only when the Custom Tab intent does not resolve; it is started only if a
                // handler exists.
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_app_found_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.error_opening_pdf),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
