/*
 * Runs the charger map screen along two paths. On the map path, every settled camera calls
 * fetchChargers and BoltManager answers through the single chargersCallback. showChargersOnMap
 * then redraws all markers, taking each icon from markerBitmaps by the key markerKey computes, and
 * a marker tap requests that charger's details, which come back through the same callback to fill
 * the bottom card. On the account path, refreshRequiredApis fires requests whose answers reach the
 * flow collectors started in collectViewStates. filters, selectedChargerId and selectedMarker are
 * shared between these paths; setupUser must run before any request, since each builds a BoltUser
 * from its builder, and the MapView needs every lifecycle event forwarded.
 */
package com.valdevio.bolt.android.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.mirivo.common.appPackage
import com.mirivo.common.appVersion
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.api.v3.data.isBoltLiteCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.data.BoltChargerFilters
import com.selviLix.android.data.Booking
import com.selviLix.android.data.FilterType
import com.selviLix.android.data.User
import com.selviLix.android.data.VehicleType
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.managers.FeedbackTrackingManager
import com.selviLix.android.managers.MiscellaneousApisManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.api.managers.AuthenticationManager
import com.valdevio.bolt.android.coupon.api.CouponManager
import com.valdevio.bolt.android.databinding.FragmentChargerBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.adapters.ChargersInfoCardListAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.extensions.showBottomNavigation
import com.valdevio.bolt.android.user.api.UserApiManager
import com.valdevio.bolt.android.utilities.getClusterMarkerSize
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isChargerBlazeDC
import com.valdevio.bolt.android.utilities.isCluster
import com.valdevio.bolt.android.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Request code that onActivityResult matches to pick the place-search result out of the other
 * activity results delivered to this fragment.
 */
private const val AUTOCOMPLETE_REQUEST_CODE = 1010

/**
 * The map: clustered chargers around the camera, the nearest chargers as cards, filters, the
 * user's active bookings, the coupon banner and the app-update and campaign checks.
 */
@AndroidEntryPoint
class ChargerFragment : Hilt_ChargerFragment(), OnMapReadyCallback, ChargersInfoCardListAdapter.OnClickListener {

    /**
     * Used as the tag for the screen-view log and the debug log written when a charger fetch
     * fails.
     */
    val className: String = ChargerFragment::class.java.simpleName

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var userApiManager: UserApiManager

    @Inject
    lateinit var couponApiManager: CouponManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var gson: Gson

    /**
     * Set in onCreateView and cleared in onDestroyView. Null means there is no view, and every
     * asynchronous path checks it before touching binding.
     */
    private var chargerBinding: FragmentChargerBinding? = null

    /**
     * Throws outside the view's lifetime; the collectors check isAdded first.
     */
    val binding get() = chargerBinding!!

    /**
     * These SDK managers are taken once, when the fragment object is built, and outlive each view.
     * Callbacks registered on them are therefore removed in onDestroyView.
     */
    val bookingManager = BoltSdk.bookingManager
    val miscellaneousApiManager = BoltSdk.miscellaneousApisManager
    private val boltManager = BoltSdk.boltManager

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Null until onMapReady and again after onDestroyView. moveCamera, fetchChargers and
     * showChargersOnMap return early while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Last fix from the fused provider, or null. It is passed to the nearest-charger cards and to
     * the user configuration request, and turned into analytics location data.
     */
    private var currentLocation: Location? = null
    /**
     * The filters last acted on. observeFilters compares each incoming value with it, so a value
     * equal to this one does not cause another fetch.
     */
    private var filters = BoltChargerFilters()
    private lateinit var user: User
    /**
     * Empty when no token is stored; refreshRequiredApis and the status polling do nothing then.
     */
    private var userToken: String = ""
    /**
     * Created by setupUser. Every SDK request builds a fresh BoltUser from it, so any such call
     * made before onViewCreated fails on the uninitialised lateinit.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder

    /**
     * Marker icons by key: level (1 L1, 2 L2, 3 L3, 4 Blaze DC), colour (1 grey, 2 green, 3 red),
     * captive (1 yes, 2 no) and selection (1 selected, 2 not), e.g. 2221 is a green L2 selected.
     */
    private val markerBitmaps = HashMap<Int, Bitmap>()
    /**
     * The marker object is lost at every map.clear, but the id survives. This lets
     * showChargersOnMap find the selected charger again among the new markers and draw it
     * selected.
     */
    private var selectedMarker: Marker? = null
    private var selectedChargerId: String? = null

    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread.
     * chargerStatusRunnable holds the scheduled poll so that it can be removed and so that a
     * second start is ignored.
     */
    private val chargerStatusHandler = Handler(Looper.getMainLooper())
    private var chargerStatusRunnable: Runnable? = null

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started. A grant of either fine or coarse location is enough to fetch the
     * location.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) fetchCurrentLocation()
        }

    /**
     * Receives BoltManager's answers for map points, nearest chargers and single-charger details.
     * Answers can arrive after onDestroyView, so each handler first returns when the view is gone.
     */
    private val chargersCallback = object : BoltManager.Callback {
        override fun onChargersAvailable(clusters: List<BoltChargersOnMap>, chargers: List<BoltChargersOnMap>) {
            if (!isAdded || chargerBinding == null) return
            binding.chargersMapViewFetchingProgressBar.visibility = View.GONE
            showChargersOnMap(clusters, chargers)
        }

        override fun onNearestChargersListAvailable(nearestChargersList: List<NearestChargersListOnMap>) {
            if (!isAdded || chargerBinding == null) return
            // A new adapter is built for every answer, so the cards show the latest list and the
            // location known when the answer arrived.
            binding.nearbyChargersRv.adapter =
                ChargersInfoCardListAdapter(nearestChargersList, this@ChargerFragment, currentLocation)
            binding.nearbyChargersRv.visibility =
                if (nearestChargersList.isEmpty()) View.GONE else View.VISIBLE
            // The ids of the listed chargers are logged with the current location, which is null
            // before the first fix.
            val eventData = homeViewModel.getChargerFirebaseEventData(nearestChargersList)
            RudderStackLogger.logNearbyCharger(eventData.chargerIds, getLocationEventData())
        }

        override fun onChargerById(boltCharger: BoltCharger) {
            if (!isAdded || chargerBinding == null) return
            showSelectedChargerCard(boltCharger)
        }

        override fun onError(status: String) {
            if (!isAdded || chargerBinding == null) return
            // On error only the progress bar is hidden and the failure logged; markers already on
            // the map stay, since nothing clears them here.
            binding.chargersMapViewFetchingProgressBar.visibility = View.GONE
            BoltLog.addDebugLog(className, "Chargers on map failed: $status")
        }
    }

    /**
     * Any campaign update, even a null one, redraws the coupon banner from the stored coupons; the
     * campaign value itself is not read.
     */
    private val campaignCallback = object : MiscellaneousApisManager.Callback {
        override fun onCampaignUpdated(campaign: CampaignEventModel.ValueData?) {
            if (isAdded && chargerBinding != null) showCouponBannerFromPrefs()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The map view is created from the nested bundle that onSaveInstanceState stored.
        // getMapAsync later calls onMapReady, which installs the listeners that drive fetching.
        chargerBinding = FragmentChargerBinding.inflate(inflater, container, false)
        binding.chargerMapView.onCreate(savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY))
        binding.chargerMapView.getMapAsync(this)
        BoltLog.addScreenViewLog(className)
        showBottomNavigation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUser runs first because clicks, fetches and booking actions build BoltUser from the
        // builder it creates. The marker bitmaps are then prepared before any charger answer can
        // look them up.
        setupUser()
        setupMarkerBitmaps()
        binding.nearbyChargersRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.subscriptionTicker.visibility = if (homeViewModel.showSubscriptionBanner) View.VISIBLE else View.GONE
        setupClickListeners()
        observeFilters()
        collectViewStates()
        miscellaneousApiManager.addCallback(campaignCallback)
        // Shows the stored active bookings without starting the 30-second polling;
        // refreshRequiredApis then asks the server.
        setUpActiveBookingView(false)
        showCouponBannerFromPrefs()
        refreshRequiredApis()
    }

    private fun setupUser() {
        // The user is taken from shared preferences, or else read synchronously from the DataStore
        // through runBlocking. If neither holds a user the !! throws here, and a user without an
        // id throws two lines below.
        user = getUserFromPrefs(requireContext()) ?: runBlocking { dataStoreManager.getUser().first() }!!
        // A missing token becomes the empty string.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        boltUserBuilder = BoltUser.Builder(requireContext(), "YOUR_BOLT_API_KEY", user.id!!)
        boltUserBuilder.setEmail(user.email)
        boltUserBuilder.setPhoneNumber(user.phone)
    }

    private fun setupClickListeners() {
        binding.filterCharger.setOnClickListener {
            safeNavigateFromNavController(R.id.action_chargerFragment_to_filterDialogFragment)
        }
        binding.userLocation.setOnClickListener { checkLocationPermissionAndFetch() }
        // The Places autocomplete overlay asks only for id, name and coordinates. Its result comes
        // back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        binding.locationSearchCard.setOnClickListener {
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(requireContext())
            @Suppress("DEPRECATION")
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
        }
        binding.vehicleType1.setOnClickListener { applyVehicleFilter(VehicleType.TWO_WHEELER) }
        binding.vehicleType2.setOnClickListener { applyVehicleFilter(VehicleType.THREE_WHEELER) }
        binding.vehicleType3.setOnClickListener { applyVehicleFilter(VehicleType.FOUR_WHEELER) }
        binding.closeCard.setOnClickListener { hideSelectedChargerCard() }
        // Tapping the card opens the full details only while a charger is selected.
        binding.chargerBottomInfo.setOnClickListener {
            selectedChargerId?.let { openChargerDetails(it, null) }
        }
        binding.multipleActiveBookingInfoCard.setOnClickListener {
            safeNavigateFromNavController(R.id.action_chargerFragment_to_activeBookingListFragment)
        }
        binding.contactSupport.setOnClickListener {
            startActivity(Intent(requireContext(), CustomerSupportDetailsActivity::class.java))
        }
    }

    private fun observeFilters() {
        // Bound to the view lifecycle, the observer gets the latest filters again every time the
        // view is recreated. The comparison with filters then skips the refetch when nothing
        // changed.
        homeViewModel.filtersApplied.observe(viewLifecycleOwner, ChargerFragmentObserver { newFilters ->
            if (newFilters != filters) {
                filters = newFilters
                RudderStackLogger.logMainFilter(
                    newFilters.vehicleType.name, newFilters.isFree, newFilters.isAvailable, newFilters.connectorType
                )
                updateFilterBadge()
                fetchChargers()
            }
        })
    }

    private fun applyVehicleFilter(vehicleType: VehicleType) {
        // Tapping the selected type again clears it.
        val type = if (filters.vehicleType == vehicleType) VehicleType.ALL else vehicleType
        RudderStackLogger.logVehicleFilter(type.name)
        // Switching vehicle type also drops every chosen connector type. This method only saves;
        // fetching is left to observeFilters, which fetches when filtersApplied delivers a value
        // different from filters.
        homeViewModel.saveFilters(
            filters.copy(
                vehicleType = type,
                filterType = if (type == VehicleType.ALL) FilterType.NONE else FilterType.VEHICLE,
                connectorType = arrayListOf()
            )
        )
    }

    private fun updateFilterBadge() {
        // The badge counts each chosen connector, plus one each for free, available and a specific
        // vehicle type. Two connectors with free only and TWO_WHEELER give 4, and a count of 0
        // hides the badge.
        var count = filters.connectorType.size
        if (filters.isFree) count++
        if (filters.isAvailable) count++
        if (filters.vehicleType != VehicleType.ALL) count++
        binding.filterBadgeView.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.filterBadge.text = count.toString()
        // At most one vehicle button shows as selected, and none for ALL.
        binding.vehicleType1.isSelected = filters.vehicleType == VehicleType.TWO_WHEELER
        binding.vehicleType2.isSelected = filters.vehicleType == VehicleType.THREE_WHEELER
        binding.vehicleType3.isSelected = filters.vehicleType == VehicleType.FOUR_WHEELER
    }

    private fun collectViewStates() {
        // Each flow is collected in the view's lifecycle scope, so all six collectors are
        // cancelled with the view and started again for the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            couponApiManager.couponViewStateFlow.collect(CouponViewStateCollector(this@ChargerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            bookingManager.userBookingViewStateFlow.collect(UserBookingsViewStateCollector(this@ChargerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.myVehicleViewStateViewStateFlow.collect(MyVehicleViewStateCollector(this@ChargerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.referralViewStateFlow.collect(ReferralViewStateCollector(this@ChargerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            boltManager.appUpdateViewStateFlow.collect(AppUpdateViewStateCollector(this@ChargerFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            authenticationManager.refreshSelviLixAPIsFlow.collect(RefreshSelviLixApisCollector(this@ChargerFragment))
        }
    }

    /**
     * Asks the user, coupon, booking, app-update and campaign services again; their answers come
     * back through the collectors.
     */
    fun refreshRequiredApis() {
        // The token is read again on every call, so a token stored after the view was created is
        // picked up. Without a token nothing is requested.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        if (userToken.isEmpty()) return
        // One BoltUser serves both the booking and app-update calls. getUserConfigurations sends
        // the current location, which is null before the first fix.
        val boltUser = boltUserBuilder.build()
        userApiManager.getUserConfigurations(userToken, currentLocation)
        userApiManager.getMyVehicles(userToken)
        userApiManager.getMyReferrals(userToken)
        userApiManager.getMyReferralEarnings(userToken)
        user.id?.let { couponApiManager.getMyCoupon(it, userToken) }
        bookingManager.getUserActiveBookings(userToken, boltUser.apiToken)
        boltManager.checkIfAppUpdateAvailable(requireContext(), boltUser.apiToken, appPackage, appVersion)
        miscellaneousApiManager.getCampaignData(requireContext())
    }

    override fun onResume() {
        super.onResume()
        chargerBinding?.chargerMapView?.onResume()
        // setCallBack is called again on every resume, so answers reach this fragment even if the
        // callback was replaced while it was paused.
        boltManager.setCallBack(chargersCallback)
        // A place left in the shared view model is used once. It is cleared before the camera
        // moves, so a later resume does not move the camera back to it.
        homeViewModel.place?.let { place ->
            homeViewModel.place = null
            place.latLng?.let { moveCamera(it, SEARCHED_PLACE_ZOOM) }
        }
        // checkRedirectedCharger relies on the callback set above to receive the details it
        // requests.
        checkRedirectedCharger()
        checkPendingFeedback()
    }

    override fun onStart() {
        super.onStart()
        // The MapView needs each lifecycle event forwarded from its host. Start and resume are
        // forwarded after super, and pause and stop before it.
        chargerBinding?.chargerMapView?.onStart()
    }

    override fun onPause() {
        chargerBinding?.chargerMapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        chargerBinding?.chargerMapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        chargerBinding?.chargerMapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        chargerBinding?.chargerMapView?.let { mapView ->
            val mapBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY) ?: Bundle().also { outState.putBundle(MAPVIEW_BUNDLE_KEY, it) }
            mapView.onSaveInstanceState(mapBundle)
        }
    }

    override fun onDestroyView() {
        // The polling and callbacks are removed first, so no late answer touches the binding. The
        // MapView is then destroyed while the binding still exists, and the binding is cleared
        // last.
        stopChargerStatusUpdate()
        miscellaneousApiManager.removeCallback(campaignCallback)
        // BoltManager holds one callback. It is removed only while it is still this fragment's, so
        // a callback set by another screen stays in place.
        if (boltManager.callback === chargersCallback) boltManager.removeCallBack()
        chargerBinding?.chargerMapView?.onDestroy()
        googleMap = null
        selectedMarker = null
        chargerBinding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful place search is handled. The place's name goes into the location field
        // and the camera moves to it; when the camera settles, chargers are fetched.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            RudderStackLogger.logSearchLocation(place.name, place.latLng?.latitude, place.latLng?.longitude)
            binding.currentLocation.text = place.name
            place.latLng?.let { moveCamera(it, SEARCHED_PLACE_ZOOM) }
        }
    }

    // region map
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Each time the camera settles after a pan, a zoom or moveCamera, chargers are fetched for
        // the new visible region.
        map.setOnCameraIdleListener { fetchChargers() }
        // Returning true consumes the tap, so the map's default marker behaviour of showing an
        // info window and centring the marker does not run.
        map.setOnMarkerClickListener { marker -> onMarkerClicked(marker); true }
        map.setOnMapClickListener { hideSelectedChargerCard() }
        // With a location permission already granted, the first fetch follows from
        // fetchCurrentLocation. Otherwise it waits for the permission answer.
        checkLocationPermissionAndFetch()
    }

    private fun checkLocationPermissionAndFetch() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either location permission is enough; the system request is shown only when neither is
        // granted.
        if (permissions.any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            fetchCurrentLocation()
        } else {
            locationPermissionLauncher.launch(permissions)
        }
    }

    /**
     * Both callers reach this only after at least one location permission has been granted.
     */
    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        binding.locationProgressCard.visibility = View.VISIBLE
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnCompleteListener { task ->
                if (!isAdded || chargerBinding == null) return@addOnCompleteListener
                binding.locationProgressCard.visibility = View.GONE
                // A failed task, or a device with no cached fix, gives null. In that case the
                // chargers are fetched for the current camera instead of moving it.
                val location = if (task.isSuccessful) task.result else null
                if (location != null) {
                    currentLocation = location
                    // User configurations are requested again with the fresh location. The camera
                    // move below ends in the idle listener, which fetches the chargers.
                    userApiManager.getUserConfigurations(userToken, location)
                    RudderStackLogger.logMapViewShown(getLocationEventData())
                    moveCamera(LatLng(location.latitude, location.longitude), DEFAULT_ZOOM)
                } else {
                    fetchChargers()
                }
            }
    }

    private fun moveCamera(target: LatLng, zoom: Float) {
        val map = googleMap ?: return
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(target).zoom(zoom).build()))
    }

    /**
     * Asks for the chargers inside the visible region (clustered) and the nearest ones to the
     * camera's centre, each with the filters applied.
     */
    private fun fetchChargers() {
        val map = googleMap ?: return
        if (chargerBinding == null) return
        // The visible bounds are sent as north, west, south and east: northeast latitude,
        // southwest longitude, southwest latitude and northeast longitude.
        val bounds = map.projection.visibleRegion.latLngBounds
        val centre = map.cameraPosition.target
        // ALL and an empty connector list are sent as null rather than as a value.
        val vehicleType = filters.vehicleType.takeIf { it != VehicleType.ALL }?.name
        val connectorType = filters.connectorType.takeIf { it.isNotEmpty() }
        val boltUser = boltUserBuilder.build()
        binding.chargersMapViewFetchingProgressBar.visibility = View.VISIBLE
        // The callback is set again before each request, so both answers land in chargersCallback.
        boltManager.setCallBack(chargersCallback)
        // The zoom is truncated, so 14.7 is sent as 14. Both requests use the same filters, and
        // the clustered points and the nearest list come back as separate answers.
        boltManager.getChargers(
            boltUser,
            bounds.northeast.latitude, bounds.southwest.longitude,
            bounds.southwest.latitude, bounds.northeast.longitude,
            map.cameraPosition.zoom.toInt(),
            filters.isAvailable, filters.isFree, vehicleType, connectorType
        )
        boltManager.getNearestChargers(
            boltUser, centre.latitude, centre.longitude,
            filters.isAvailable, filters.isFree, vehicleType, connectorType
        )
    }

    private fun showChargersOnMap(clusters: List<BoltChargersOnMap>, chargers: List<BoltChargersOnMap>) {
        val map = googleMap ?: return
        // clear removes every marker, so the selected marker reference is dropped and then rebuilt
        // in the loop from selectedChargerId.
        map.clear()
        selectedMarker = null
        val zoom = map.cameraPosition.zoom
        // A point is skipped when it has no station location, when its key has no bitmap yet, or
        // when its marker could not be added.
        for (point in clusters + chargers) {
            val location = point.station?.location ?: continue
            val icon = if (isCluster(point)) {
                // Cluster icons are drawn fresh for each cluster from its charger count and the
                // current zoom; a missing count draws 0.
                clusterBitmap(point.charger?.chargerCount ?: 0, zoom)
            } else {
                markerBitmaps[markerKey(point, point.charger?.chargerId == selectedChargerId)]
            } ?: continue
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(location.latitude, location.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
            ) ?: continue
            // The point is kept as the marker's tag, so clicks and deselection can compute its
            // icon key again.
            marker.tag = point
            if (!isCluster(point) && point.charger?.chargerId == selectedChargerId) selectedMarker = marker
        }
    }

    private fun onMarkerClicked(marker: Marker) {
        val point = marker.tag as? BoltChargersOnMap ?: return
        if (isCluster(point)) {
            // A cluster opens up: the camera zooms in on it by two levels.
            val zoom = googleMap?.cameraPosition?.zoom ?: DEFAULT_ZOOM
            // At zoom 11.5, for example, the camera centres on the cluster at 13.5, and the idle
            // listener then fetches the finer points.
            moveCamera(marker.position, zoom + 2)
            return
        }
        val chargerId = point.charger?.chargerId ?: return
        // The previously selected marker gets its unselected icon back before the tapped marker
        // gets the selected one. The card appears only when getChargerDetails answers through
        // onChargerById.
        selectedMarker?.let { previous ->
            (previous.tag as? BoltChargersOnMap)?.let { markerBitmaps[markerKey(it, false)] }
                ?.let { previous.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        }
        markerBitmaps[markerKey(point, true)]?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        selectedMarker = marker
        selectedChargerId = chargerId
        boltManager.setCallBack(chargersCallback)
        boltManager.getChargerDetails(chargerId, boltUserBuilder.build())
    }

    /**
     * Builds the icon key described at markerBitmaps from the charger's state. An available,
     * captive, unselected charger whose first connector is LEVEL_3 gives 3*1000 + 2*100 + 1*10 + 2
     * = 3212.
     */
    private fun markerKey(point: BoltChargersOnMap, selected: Boolean): Int {
        val charger = point.charger
        val level = when {
            // A Blaze DC model takes precedence. Otherwise the first connector's level decides,
            // then the model name, and anything else, including no charger, counts as level 1.
            charger?.chargerModel?.let { isChargerBlazeDC(it) } == true -> 4
            else -> when (charger?.connectors?.firstOrNull()?.levelType ?: levelOfModel(charger?.chargerModel)) {
                "LEVEL_2" -> 2
                "LEVEL_3" -> 3
                else -> 1
            }
        }
        // Available is green; booked, charging and stopped are red; any other status, null
        // included, is grey.
        val colour = when (charger?.chargerStatus) {
            BoltChargersOnMap.STATUS.AVAILABLE.name -> 2
            BoltChargersOnMap.STATUS.BOOKED.name, BoltChargersOnMap.STATUS.CHARGING.name,
            BoltChargersOnMap.STATUS.STOPPED.name -> 3
            else -> 1
        }
        val captive = if (charger?.captive == true) 1 else 2
        return level * 1000 + colour * 100 + captive * 10 + if (selected) 1 else 2
    }

    /**
     * Maps the two OCPP model names to connector levels. Other models give null and so end up at
     * level 1.
     */
    private fun levelOfModel(model: String?): String? = when (model) {
        BoltChargersOnMap.CHARGER_MODEL.OCPP_LEVEL_2.name -> "LEVEL_2"
        BoltChargersOnMap.CHARGER_MODEL.OCPP_LEVEL_3.name -> "LEVEL_3"
        else -> null
    }

    /**
     * Draws a filled circle in the app colour with the count in white. Its size in dp comes from
     * getClusterMarkerSize and is converted to pixels.
     */
    private fun clusterBitmap(count: Int, zoom: Float): Bitmap {
        val size = convertDipToPixels(getClusterMarkerSize(count, zoom))
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(requireContext(), R.color.app_color) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = ContextCompat.getColor(requireContext(), R.color.white)
        // The text size is 40% of the diameter, so a 100 px circle gets 40 px text.
        paint.textSize = size / 2.5f
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the text's vertical middle sits on the circle's centre.
        canvas.drawText(count.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }

    private fun setupMarkerBitmaps() {
        // Unselected icons are 32 × 40 dp and selected ones 44 × 55 dp. The heights sit in
        // Ref.FloatRef holders because several helper classes take the holder itself, while the
        // other calls read its element.
        val width = 32f
        val height = Ref.FloatRef().apply { element = 40f }
        val selectedWidth = 44f
        val selectedHeight = Ref.FloatRef().apply { element = 55f }
        // Keys 1111 to 1321 are filled at once by helper classes, the keys in OTHER_MARKER_ICONS
        // from drawables, and the rest inside the coroutine below.
        markerBitmaps[1111] = SelectedMarkerBitmapLoader(this, selectedWidth, selectedHeight.element).load()
        markerBitmaps[1112] = GreyL1CaptiveUnselectedMarkerBitmap(this, width, height).create()
        markerBitmaps[1121] = GreyL1SelectedMarkerBitmap(this, selectedWidth, selectedHeight).create()
        markerBitmaps[1122] = GreyL1UnselectedMarkerBitmap(this, width, height).create()
        markerBitmaps[1211] = GreenL1CaptiveSelectedMarkerBitmap(this, selectedWidth, selectedHeight).create()
        markerBitmaps[1212] = GreenL1CaptiveUnselectedMarkerBitmap(this, width, height).create()
        markerBitmaps[1221] = GreenL1SelectedMarkerBitmap(this, selectedWidth, selectedHeight).create()
        markerBitmaps[1222] = GreenL1UnselectedMarkerBitmap(this, width, height).create()
        markerBitmaps[1311] = RedL1CaptiveSelectedMarkerBitmap(this, selectedWidth, selectedHeight).create()
        markerBitmaps[1312] = RedL1CaptiveUnselectedMarkerBitmap(this, width, height).create()
        markerBitmaps[1321] = RedL1SelectedMarkerBitmap(this, selectedWidth, selectedHeight).create()
        for ((key, drawable) in OTHER_MARKER_ICONS) {
            // A key ending in 1 is a selected icon. 3211 % 10 = 1, so it gets the 44 × 55 dp size,
            // while 3212 gets 32 × 40 dp.
            val selected = key % 10 == 1
            markerBitmaps[key] = resizeMapIcons(
                drawable,
                convertDipToPixels(if (selected) selectedWidth else width),
                convertDipToPixels(if (selected) selectedHeight.element else height.element)
            )
        }
        // These ten keys are filled inside a coroutine in the view's lifecycle scope. Looking up
        // one of them before its line has run gives null, and showChargersOnMap then skips that
        // point.
        viewLifecycleOwner.lifecycleScope.launch {
            markerBitmaps[1322] = MarkerBitmap1322(this@ChargerFragment, width, height)()
            markerBitmaps[2111] = MarkerBitmap2111(this@ChargerFragment, selectedWidth, selectedHeight)()
            markerBitmaps[2112] = MarkerBitmap2112(this@ChargerFragment, width, height)()
            markerBitmaps[2121] = MarkerBitmap2121(this@ChargerFragment, selectedWidth, selectedHeight)()
            markerBitmaps[2122] = MarkerBitmap2122(this@ChargerFragment, width, height)()
            markerBitmaps[2211] = MarkerBitmap2211(this@ChargerFragment, selectedWidth, selectedHeight)()
            markerBitmaps[2212] = MarkerBitmap2212(this@ChargerFragment, width, height)()
            markerBitmaps[2221] = MarkerBitmap2221(this@ChargerFragment, selectedWidth, selectedHeight)()
            markerBitmaps[2222] = MarkerBitmap2222(this@ChargerFragment, width, height)()
            markerBitmaps[2311] = MarkerBitmap2311(this@ChargerFragment, selectedWidth, selectedHeight)()
        }
    }

    /**
     * Draws a drawable (vector or bitmap) into a bitmap of the given pixel size.
     */
    fun resizeMapIcons(drawableRes: Int, width: Int, height: Int): Bitmap {
        // The !! throws if the resource yields no drawable. Sizes are raised to at least 1 px
        // because Bitmap.createBitmap rejects zero or negative sizes.
        val drawable = ContextCompat.getDrawable(requireContext(), drawableRes)!!
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The bounds fill the whole bitmap, so the drawable is stretched to the requested size
        // whatever its own aspect ratio.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The result is truncated: at a density of 2.75, 32 dp gives 88 px and 55 dp gives 151 px
     * (from 151.25).
     */
    fun convertDipToPixels(dip: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics).toInt()
    // endregion

    // region selected charger card
    private fun showSelectedChargerCard(charger: BoltCharger) {
        // The shown charger becomes the selected one, so a later map refresh draws its marker
        // selected.
        selectedChargerId = charger.charger?.chargerId
        binding.chargerBottomInfo.visibility = View.VISIBLE
        // An empty or missing charger name falls back to the station name.
        binding.chargerInfoCardStationNameTextView.text =
            charger.charger?.chargerName?.takeIf { it.isNotEmpty() } ?: charger.station?.stationName
        binding.chargerInfoCardStationAddressTextView.text = charger.station?.address
        binding.chargerModeCaptive.visibility = if (charger.charger?.attributes?.captive == true) View.VISIBLE else View.GONE
        binding.chargerStatusAvailable.visibility =
            if (charger.charger?.chargerStatus == BoltChargersOnMap.STATUS.AVAILABLE.name) View.VISIBLE else View.GONE
        // Only booked and charging count as in use here. A stopped charger shows neither status
        // badge, although its map marker is red.
        binding.chargerStatusInUse.visibility =
            if (charger.charger?.chargerStatus == BoltChargersOnMap.STATUS.BOOKED.name ||
                charger.charger?.chargerStatus == BoltChargersOnMap.STATUS.CHARGING.name) View.VISIBLE else View.GONE
        // Directions need both coordinates; when either is missing, the tap does nothing.
        binding.chargerInfoNavigation.setOnClickListener {
            val location = charger.station?.location
            val latitude = location?.latitude ?: return@setOnClickListener
            val longitude = location.longitude ?: return@setOnClickListener
            openDirections(latitude, longitude, charger.charger?.chargerId, charger.distance)
        }
        binding.callOwner.setOnClickListener {
            callOwner(charger.incharge?.phoneNumber, charger.charger?.chargerId, charger.charger?.chargerStatus, charger.distance)
        }
        // The compatible-vehicle map is loaded synchronously through runBlocking every time a card
        // is shown, then looked up by the charger's model id. A null map or no entry hides the
        // alert.
        val compatibleVehicles = runBlocking { CompatibleVehiclesMapLoader(this@ChargerFragment).load() }
            ?.get(charger.charger?.modelId)
        if (!compatibleVehicles.isNullOrEmpty()) {
            val text = getString(R.string.please_ensure_your_2_wheeler_is_compatible_with_this_charger_check_compatibility)
            val linkLength = getString(R.string.check_compatibility).length
            val span = SpannableString(text)
            // The span covers as many trailing characters of the sentence as the
            // check_compatibility string has. A 90-character sentence with a 19-character link
            // spans 71 to 90, so the link only lands on the right words when the sentence ends
            // with that string. LinkMovementMethod is what lets the span receive taps.
            span.setSpan(ChargerDetailSpan(charger, this), text.length - linkLength, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.vehicleCompatibilityAlert.movementMethod = LinkMovementMethod.getInstance()
            binding.vehicleCompatibilityAlert.text = span
            binding.vehicleCompatibilityAlertCard.visibility = View.VISIBLE
        } else {
            binding.vehicleCompatibilityAlertCard.visibility = View.GONE
        }
    }

    private fun hideSelectedChargerCard() {
        // Works without a view, because the map click listener also reaches it. The previously
        // selected marker gets its unselected icon back and the selection is cleared.
        chargerBinding?.chargerBottomInfo?.visibility = View.GONE
        selectedMarker?.let { marker ->
            (marker.tag as? BoltChargersOnMap)?.let { markerBitmaps[markerKey(it, false)] }
                ?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        }
        selectedMarker = null
        selectedChargerId = null
    }

    private fun openChargerDetails(chargerId: String, distance: String?) {
        // The details sheet receives the id and the distance, which both callers in this class
        // pass as null.
        safeNavigateFromNavController(
            R.id.action_chargerFragment_to_bottomSheetChargerDetailsFragment,
            bundleOf("chargerId" to chargerId, "distance" to distance)
        )
    }

    /**
     * A charger id handed over by a shared link is shown once, then forgotten.
     */
    private fun checkRedirectedCharger() {
        // Setting selectedChargerId makes the map draw this charger selected on its next refresh.
        // The card itself comes from onChargerById, through the callback that onResume set just
        // before.
        val chargerId = homeViewModel.redirectedChargerId?.takeIf { it.isNotEmpty() } ?: return
        homeViewModel.redirectedChargerId = null
        selectedChargerId = chargerId
        boltManager.getChargerDetails(chargerId, boltUserBuilder.build())
    }
    // endregion

    // region nearest charger cards
    override fun navigateToCharger(charger: NearestChargersListOnMap) {
        // A nearest-charger card without station coordinates opens nothing. No distance is passed,
        // so the analytics event gets null.
        val location = charger.station?.location ?: return
        openDirections(location.latitude ?: return, location.longitude ?: return, charger.charger?.chargerId, null)
    }

    override fun callOwner(phoneNumber: String?, chargerId: String?, chargerAvailability: String?, distance: String?) {
        // Without a phone number nothing is logged or dialled. ACTION_DIAL only fills in the
        // dialer, so no call permission is needed.
        if (phoneNumber == null) return
        RudderStackLogger.logCallChargerHost(chargerId, chargerAvailability, distance, "map")
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    override fun showCompatibleVehicleList(modelId: String) {
        // Uses the same synchronous loader as the card's alert; the dialog opens only when the
        // model has at least one compatible vehicle.
        val vehicleList = runBlocking { CompatibleVehiclesMapLoader(this@ChargerFragment).load() }?.get(modelId)
        if (!vehicleList.isNullOrEmpty()) {
            safeNavigateFromNavController(
                R.id.action_chargerFragment_to_compatibleVehicleListDialog,
                bundleOf("vehicleList" to vehicleList)
            )
        }
    }

    override fun viewChargerOnClick(charger: NearestChargersListOnMap) {
        charger.charger?.chargerId?.let { openChargerDetails(it, null) }
    }

    private fun openDirections(latitude: Double, longitude: Double, chargerId: String?, distance: String?) {
        RudderStackLogger.logNavigateToCharger(chargerId, distance, "map")
        // A Google Maps directions URL with the coordinates as destination; ACTION_VIEW lets the
        // system choose the app that opens it.
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
    // endregion

    // region active bookings
    /**
     * Shows the stored active bookings: one booking gets its own card that opens its charging
     * screen, several get a card that opens their list. With startStatusUpdate the card is
     * refreshed every half minute until the bookings end.
     */
    fun setUpActiveBookingView(startStatusUpdate: Boolean) {
        // Collectors can call this at any time, and without a view it does nothing.
        if (chargerBinding == null) return
        binding.chargersMapViewFetchingProgressBar.visibility = View.GONE
        // Bookings come from the manager's offline store rather than a request, and null counts as
        // none.
        val activeBookings = bookingManager.getActiveBookingsOffline(requireContext()).orEmpty()
        when {
            // With no bookings, both cards are hidden and polling stops. The early return also
            // skips startStatusUpdate.
            activeBookings.isEmpty() -> {
                binding.singleActiveBookingInfoCard.visibility = View.GONE
                binding.multipleActiveBookingInfoCard.visibility = View.GONE
                stopChargerStatusUpdate()
                return
            }
            activeBookings.size == 1 -> {
                val booking = activeBookings.first()
                binding.multipleActiveBookingInfoCard.visibility = View.GONE
                binding.singleActiveBookingInfoCard.visibility = View.VISIBLE
                binding.activeBookingChargerIdValue.text = booking.charger.charger?.chargerId
                // The live energy reading stored in preferences is used only when it belongs to
                // this booking; otherwise the booking's own consumption is shown. When the reading
                // has no unit, kWh is used.
                val energy = bookingManager.getCurrentEnergyObjectFromPrefs(requireContext())
                    ?.takeIf { it.bookingId == booking.id }
                binding.activeBookingEnergyValue.text = if (energy != null) {
                    getString(R.string.value_with_unit, energy.energyValue, energy.energyUnit ?: getString(R.string.unit_kwh))
                } else {
                    getString(R.string.value_with_unit, booking.energyConsumption.value, booking.energyConsumption.unit)
                }
                binding.activeBookingRemTimeValue.text = remainingTime(booking)
                binding.singleActiveBookingInfoCard.setOnClickListener { openActiveBooking(booking) }
            }
            else -> {
                binding.singleActiveBookingInfoCard.visibility = View.GONE
                binding.multipleActiveBookingInfoCard.visibility = View.VISIBLE
                binding.activeBookingCount.text = activeBookings.size.toString()
            }
        }
        if (startStatusUpdate) startChargerStatusUpdate()
    }

    private fun remainingTime(booking: Booking): String {
        // bookingEnd is parsed as an ISO-8601 instant; when parsing fails, the text is the
        // not-applicable string.
        val end = runCatching { java.time.Instant.parse(booking.bookingEnd).toEpochMilli() }.getOrNull()
            ?: return getString(R.string.not_applicable)
        // Counts whole minutes left, floored at 0. With 95 minutes left the text gets 1 and 35,
        // and an end already passed gives 0 and 0.
        val minutes = ((end - System.currentTimeMillis()) / 60_000).coerceAtLeast(0)
        return getString(R.string.remaining_time_hh_mm, minutes / 60, minutes % 60)
    }

    private fun openActiveBooking(booking: Booking) {
        val boltUser = boltUserBuilder.build()
        // Only a Bolt Lite charger that is not OCPI opens the Lite booking screen; every other
        // charger opens the regular one.
        if (booking.charger.isBoltLiteCharger() && !booking.charger.isOCPICharger()) {
            bookingManager.openBoltLiteActiveBooking(boltUser, booking.id, requireContext())
        } else {
            bookingManager.openActiveBooking(boltUser, booking.id, requireContext())
        }
    }

    private fun startChargerStatusUpdate() {
        // A poll that is already scheduled is not scheduled a second time.
        if (chargerStatusRunnable != null) return
        val runnable = object : Runnable {
            override fun run() {
                // Each run asks for the active bookings and schedules the next run 30 seconds
                // later. A run with no attached fragment or no token ends the chain.
                if (!isAdded || userToken.isEmpty()) return
                bookingManager.getUserActiveBookings(userToken, boltUserBuilder.build().apiToken)
                chargerStatusHandler.postDelayed(this, CHARGER_STATUS_UPDATE_INTERVAL_MS)
            }
        }
        chargerStatusRunnable = runnable
        // The first poll happens one interval after starting, not immediately.
        chargerStatusHandler.postDelayed(runnable, CHARGER_STATUS_UPDATE_INTERVAL_MS)
    }

    fun stopChargerStatusUpdate() {
        // Removing the callbacks drops the pending run, and clearing the field lets the next start
        // schedule again.
        chargerStatusRunnable?.let { chargerStatusHandler.removeCallbacks(it) }
        chargerStatusRunnable = null
    }
    // endregion

    // region feedback and coupons
    /**
     * A finished booking that still waits for the user's rating opens the feedback screen.
     */
    private fun checkPendingFeedback() {
        val boltUser = boltUserBuilder.build()
        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation to the feedback screen happens only while the fragment is still added.
            // When no feedback is pending, nothing happens.
            FeedbackTrackingManager.getInstance().checkForPendingFeedback(
                requireContext(), boltUser,
                onFeedbackNeeded = { booking ->
                    if (isAdded) {
                        safeNavigateFromNavController(
                            R.id.action_chargerFragment_to_bookingFeedbackFragment,
                            bundleOf("booking" to booking, "current_screen" to "map")
                        )
                    }
                },
                onNoFeedbackNeeded = {}
            )
        }
    }

    private fun showCouponBannerFromPrefs() {
        // Only ACTIVE coupons count. Their descriptions are joined with a space after each, so
        // coupons A and B give "A B ", and no active coupon gives an empty text that hides the
        // banner.
        val title = sharedPrefDataStoreManager.getMyCouponFromPerf()
            .filter { it.status == "ACTIVE" }
            .joinToString(separator = "") { "${it.description} " }
        binding.offerCouponLayout.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.offerCouponTv.text = title
    }

    /**
     * Tints every compound drawable of this text view.
     */
    fun TextView.setDrawableColor(color: Int) {
        // color is a colour resource id, resolved with the view's context. SRC_IN repaints each
        // drawable in that colour and keeps its shape from the alpha.
        compoundDrawablesRelative.filterNotNull().forEach {
            it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }
    // endregion

    private fun getLocationEventData(): LocationEventData? = currentLocation?.let {
        // Null until the first location fix, so analytics events sent before it carry no location.
        LocationEventData(it.latitude, it.longitude, it.accuracy, it.altitude, it.bearing, it.speed, it.verticalAccuracyMeters)
    }

    private companion object {
        const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        /**
         * Both zoom levels are 14, so a searched place and the user's location are shown at the
         * same scale.
         */
        const val DEFAULT_ZOOM = 14f
        const val SEARCHED_PLACE_ZOOM = 14f
        const val CHARGER_STATUS_UPDATE_INTERVAL_MS = 30_000L

        /**
         * Icons that no marker helper draws, by the key described at markerBitmaps.
         */
        val OTHER_MARKER_ICONS = mapOf(
            2312 to R.drawable.ic_red_l2_captive_unselected,
            2321 to R.drawable.ic_red_l2_selected,
            2322 to R.drawable.ic_red_l2_unselected,
            3111 to R.drawable.ic_grey_l3_captive_selected,
            3112 to R.drawable.ic_grey_l3_captive_unselected,
            3121 to R.drawable.ic_grey_l3_selected,
            3122 to R.drawable.ic_grey_l3_unselected,
            3211 to R.drawable.ic_green_l3_captive_selected,
            3212 to R.drawable.ic_green_l3_captive_unselected,
            3221 to R.drawable.ic_green_l3_selected,
            3222 to R.drawable.ic_green_l3_unselected,
            3311 to R.drawable.ic_red_l3_captive_selected,
            3312 to R.drawable.ic_red_l3_captive_unselected,
            3321 to R.drawable.ic_red_l3_selected,
            3322 to R.drawable.ic_red_l3_unselected,
            4111 to R.drawable.ic_grey_blazedc_captive_selected,
            4112 to R.drawable.ic_grey_blazedc_captive_unselected,
            4121 to R.drawable.ic_grey_blazedc_selected,
            4122 to R.drawable.ic_grey_blazedc_unselected,
            4211 to R.drawable.ic_green_blazedc_captive_selected,
            4212 to R.drawable.ic_green_blazedc_captive_unselected,
            4221 to R.drawable.ic_green_blazedc_selected,
            4222 to R.drawable.ic_green_blazedc_unselected,
            4311 to R.drawable.ic_red_blazedc_captive_selected,
            4312 to R.drawable.ic_red_blazedc_captive_unselected,
            4321 to R.drawable.ic_red_blazedc_selected,
            4322 to R.drawable.ic_red_blazedc_unselected,
        )
    }
}
