/*
 * Shows a map centred on the device's last known location and lets the user pan it to pick where a
 * charger stands, then saves that spot as the charger's station. onCreateView inflates the binding
 * and starts the map loading. onMapReady stores the map, then asks the fused location client for a
 * location, falling back to LocationManager; either path fills latlong and calls setUpMap to
 * centre the camera and draw a 20 m circle. Each time the camera stops, onCameraIdle checks that
 * the map centre is within 20 m of latlong. If so it reverse-geocodes the centre and writes a
 * BoltCharger.Station into the activity-scoped ChargerSetupViewModel. A null latlong puts the
 * screen into the "enable location permission" error state.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerSelectLocationBinding
import com.valdevio.bolt.android.extensions.getAddress
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import java.util.Locale
import kotlin.math.roundToInt

class ChargerSelectLocationFragment : Fragment(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    private lateinit var mGoogleMap: GoogleMap
    private lateinit var binding: FragmentChargerSelectLocationBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Device location once one is found; null until then. It is the centre of the drawn circle and
     * the reference point for the distance check in onCameraIdle.
     */
    private var latlong: LatLng? = null
    /**
     * Key under which the MapView's own state is nested inside the fragment's saved state; read in
     * onCreateView and written in onSaveInstanceState.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    private var markerBitmap: Bitmap? = null
    /**
     * Scoped to the hosting activity, so the station written here is shared with every fragment
     * that uses the same activity's ChargerSetupViewModel.
     */
    private val viewModel by activityViewModels<ChargerSetupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before the map loads because onMapReady calls getLocationFromFusedLocationPC,
        // which uses this client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        binding = FragmentChargerSelectLocationBinding.inflate(layoutInflater)

        // Holds the MapView state saved earlier; stays null on first creation.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        // setMarkers writes into the binding, so it must run after inflation.
        setMarkers()
        binding.enterFullAddressBtn.setOnClickListener {
            safeNavigateFromNavController(R.id.action_locationDetailsFragment_to_AddressEntryScreen)
        }

        binding.myLocationBtn.setOnClickListener {
            // The button can be tapped before onMapReady assigns the map, and reading an
            // unassigned lateinit would throw.
            if (!::mGoogleMap.isInitialized) return@setOnClickListener
            // Clearing first keeps only one circle on the map. setUpMap re-centres on the stored
            // latlong and does not fetch a new location.
            mGoogleMap.clear()
            setUpMap()
        }

        // The MapView must receive onCreate before getMapAsync; onMapReady is called later with
        // the map.
        binding.mapView.onCreate(mapViewBundle)
        binding.mapView.getMapAsync(this)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    private fun getLocationFromFusedLocationPC() {
        // lastLocation can succeed with a null location when no fix is cached, and that case is
        // sent to the LocationManager fallback.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location == null) {
                    requestLocationFromLocationManager()
                } else {
                    latlong = LatLng(location.latitude, location.longitude)
                    setUpMap()
                }
            }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationFromLocationManager() {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With empty Criteria and enabledOnly set to false, any provider may be returned. If it
        // has no last known location, or no provider is returned, setUpMap is not called and
        // latlong stays null.
        val bestProvider = locationManager.getBestProvider(Criteria(), false)
        if (bestProvider != null) {
            locationManager.getLastKnownLocation(bestProvider)?.let {
                latlong = LatLng(it.latitude, it.longitude)
                setUpMap()
            }
        }
    }

    private fun setMarkers() {
        val mapIcon = R.drawable.ic_green_l1_ev_charging_socket_unselected
        markerBitmap = resizeMapIcons(
            mapIcon,
            convertDipToPixels(46F),
            convertDipToPixels(57F)
        )
        binding.imMarkerCharger.setImageBitmap(markerBitmap)
    }

    private fun convertDipToPixels(dips: Float): Int {
        // Converts dp to px, rounding to nearest with +0.5. At density 2.75, 46 dp gives 126.5 +
        // 0.5 = 127 px and 57 dp gives 156.75 + 0.5 = 157.25, which truncates to 157 px.
        return (dips * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, iconName)
        // The final false turns off bitmap filtering when scaling.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a nested bundle that is already present, otherwise attaches a new one before the
        // MapView writes its state into it.
        var mapViewBundle: Bundle? = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_light))
        mGoogleMap.clear()
        // The idle listener fires after each camera move, including the moveCamera done in
        // setUpMap, so the distance check runs once the map is centred.
        mGoogleMap.setOnCameraIdleListener(this)
        getLocationFromFusedLocationPC()
    }

    @SuppressLint("MissingPermission")
    private fun setUpMap() {
        with(mGoogleMap) {
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isZoomControlsEnabled = true
            uiSettings.isZoomGesturesEnabled = true
        }
        // Zoom 18 is street level. The 20 m circle radius matches the 20 m limit used in
        // onCameraIdle.
        latlong?.let {
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(it.latitude, it.longitude)).zoom(18f)
                .build()
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            mGoogleMap.moveCamera(cameraUpdate)

            mGoogleMap.addCircle(
                CircleOptions()
                    .center(it)
                    .radius(20.0)
                    .strokeWidth(5.toFloat())
                    .strokeColor(0)
                    .fillColor(Color.parseColor("#4026C72D")) // note: without fill color circle will not be visible
            )
        } ?: kotlin.run {
            // No location is known, so no distance can be checked; the user is told to enable
            // location and the address button is disabled.
            binding.enterFullAddressBtn.setEnabled(false)
            binding.myLocationAddress.text=getString(R.string.location_enable_permission)
            binding.imgCircleMyLocation.setImageResource(R.drawable.ic_circle_icon_red)
            binding.myLocationAddress.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_kyc_red
                )
            )
            binding.enterFullAddressBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)
        }
    }

    override fun onCameraIdle() {
        // The camera target is the point at the centre of the map view when movement stops.
        val targetLocation: LatLng = mGoogleMap.cameraPosition.target
        latlong?.let { myLocation ->
            val distanceMeter = getDistanceMeters(myLocation, targetLocation)
            // Distances are rounded to whole metres, so 20.4 m rounds to 20 and is accepted, while
            // 20.6 m rounds to 21 and is rejected.
            if (distanceMeter <= 20) {
                // The button is not enabled here; updateChargerData re-enables it only after
                // geocoding succeeds.
                binding.myLocationAddress.text = ""
                binding.imgCircleMyLocation.setImageResource(R.drawable.ic_circle_icon_green)
                binding.myLocationAddress.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_black
                    )
                )
                extractRemainingChargerStationDetails(
                    targetLocation.latitude,
                    targetLocation.longitude
                )
                binding.enterFullAddressBtn.setBackgroundResource(R.drawable.btn_green_curved)
            } else {
                binding.enterFullAddressBtn.setEnabled(false)
                binding.myLocationAddress.text =
                    getString(R.string.location_max_range, 20)
                binding.imgCircleMyLocation.setImageResource(R.drawable.ic_circle_icon_red)
                binding.myLocationAddress.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_kyc_red
                    )
                )
                binding.enterFullAddressBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)
            }
        } ?: kotlin.run {
            binding.enterFullAddressBtn.setEnabled(false)
            binding.myLocationAddress.text = getString(R.string.location_enable_permission)
            binding.imgCircleMyLocation.setImageResource(R.drawable.ic_circle_icon_red)
            binding.myLocationAddress.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_kyc_red
                )
            )
            binding.enterFullAddressBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)
        }
    }

    private fun extractRemainingChargerStationDetails(latitude: Double, longitude: Double) {
        // requireActivity throws when the fragment is detached, so a late camera event returns
        // early instead.
        if (!isAdded) return

        val geocoder = Geocoder(requireActivity(), Locale.getDefault())
        try {
            // A null address from the callback, or an exception thrown by the call, ends in the
            // error state.
            geocoder.getAddress(latitude, longitude) { address ->
                address?.let {
                    // Uses the second address line. If that is empty, a fallback is built from
                    // subAdminArea, postalCode and adminArea, for example "District,411001,State";
                    // an empty adminArea leaves a trailing comma, and all three empty gives "" and
                    // the error state.
                    var stationAddress = it.getAddressLine(1)
                    val city = it.locality
                    val district = it.subAdminArea
                    val postalCode = it.postalCode
                    val country = it.countryName
                    val state = it.adminArea
                    if (stationAddress.isNullOrEmpty()) {
                        stationAddress =
                            if (it.subAdminArea.isNullOrEmpty()) "" else it.subAdminArea + ","
                        stationAddress =
                            if (it.postalCode.isNullOrEmpty()) stationAddress else stationAddress + it.postalCode + ","
                        stationAddress =
                            if (it.adminArea.isNullOrEmpty()) stationAddress else stationAddress + it.adminArea

                    }
                    // The title is cleared before deciding, so the error paths leave it blank
                    // while the success path sets it to the city.
                    binding.myLocationTitle.text = ""
                    if (stationAddress.isNullOrEmpty()) {
                        showAddressErrorState()
                    } else if (city.isNullOrEmpty()) {
                        showAddressErrorState()
                    } else {
                        populateStationAddressDetails(
                            city,
                            district,
                            postalCode,
                            country,
                            state
                        )
                        updateChargerData(
                            latitude,
                            longitude,
                            stationAddress,
                            city,
                            district,
                            postalCode,
                            country,
                            state
                        )
                    }

                } ?: kotlin.run {
                    showAddressErrorState()
                }

            }
        } catch (_: Exception) {
            showAddressErrorState()
        }
    }

    private fun showAddressErrorState() {
        binding.imgCircleMyLocation.setImageResource(R.drawable.ic_circle_icon_red)
        binding.myLocationAddress.text = getString(R.string.failed_to_fetch_address_please_try_again)
        binding.myLocationAddress.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_kyc_red
            )
        )
        binding.enterFullAddressBtn.setEnabled(false)
        binding.enterFullAddressBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)
    }

    /**
     * Retry geocodes the same coordinates again; Back pops this screen. The dialog's own
     * setCancelable(true), set after create, takes effect over the builder's false.
     */
    private fun failedToGetAddressAlertDialog(latitude: Double, longitude: Double) {
        val builder = AlertDialog.Builder(requireContext())
        // Set title and message
        builder.setTitle(getString(R.string.alert))
        val message = getString(R.string.failed_to_fetch_address_please_try_again)
        builder.setMessage(message)

        builder.setCancelable(false)

        // Yes Button is set
        builder.setPositiveButton(R.string.retry) { dialog, which ->
            extractRemainingChargerStationDetails(latitude, longitude)
        }

        // No Button is set
        builder.setNegativeButton(R.string.back) { dialog, which ->
            findNavController().popBackStack()
        }

        val alert = builder.create()
        alert.setCancelable(true)
        alert.show()
    }

    private fun updateChargerData(
        latitude: Double,
        longitude: Double,
        address: String?,
        city: String?,
        district: String?,
        postalCode: String?,
        country: String?,
        state: String?
    ) {
        // Replaces the whole station object rather than merging with any earlier values.
        viewModel.charger.station = (
            BoltCharger.Station(
                location = BoltCharger.Station.Location(
                    latitude = latitude,
                    longitude = longitude
                ),
                address = address,
                city = city,
                district = district,
                postalCode = postalCode,
                country = country,
                state = state
            )
        )
        // On the only call path the address is non-empty, so this enables the button that the
        // distance check or error state had disabled.
        binding.enterFullAddressBtn.isEnabled = address != null
    }

    private fun populateStationAddressDetails(
        city: String?,
        district: String?,
        postalCode: String?,
        country: String?,
        state: String?
    ) {
        binding.myLocationTitle.text = city ?: ""
        // listOfNotNull drops nulls but keeps empty strings: district null, postal code "411001"
        // and state "" give "411001,".
        val address = listOfNotNull(district, postalCode, state).let {
            if (it.isEmpty()) "" else it.joinToString(",")
        }
        binding.myLocationAddress.text = address
    }

    override fun onStart() {
        super.onStart()
        // The MapView has no lifecycle of its own, so each fragment lifecycle event below is
        // forwarded to it.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // Pause and destroy are forwarded before the superclass call, the reverse order of start
        // and resume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }


    // current distance and moved distance function
    private fun getDistanceMeters(
        myOriginalLocation: LatLng,
        myMovedLocation: LatLng
    ): Int {
        // The provider strings only label the two Location objects. distanceTo returns the
        // distance between them in metres as a float, which is rounded to the nearest metre here.
        val origin: Location = Location("MyLoc").apply {
            latitude = myOriginalLocation.latitude
            longitude = myOriginalLocation.longitude
        }
        val userDistLocation: Location = Location("MovedLoc").apply {
            latitude = myMovedLocation.latitude
            longitude = myMovedLocation.longitude
        }
        return origin.distanceTo(userDistLocation).roundToInt()
    }

}
