/*
 * Lets the user edit a charger station's address, both as plot number and landmark text fields and
 * as a point picked on a map that must lie within a set range of a centre point. Text edits run
 * through enableButton, which keeps both buttons and viewModel.saveChanges in step with isValid;
 * saving writes into the shared viewModel.charger and calls updateCharger. The result comes back
 * on chargerInitialisationViewStateFlow, which ends by emitting GotToScreen with the stored
 * userAction. The map path runs getMapAsync, then onMapReady, a location lookup, setUpMap and
 * finally onCameraIdle, which geocodes the camera target into the station. myLatLng must be set
 * before setUpMap or onCameraIdle run.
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
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.Task
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.databinding.FragmentChargerAddressEntryBinding
import com.valdevio.bolt.android.extensions.getAddress
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.utilities.MY_CHARGER_LOCATION_MAX_RANGE
import com.valdevio.bolt.android.utilities.OCPP_CHARGER_LOCATION_MAX_RANGE
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargerAddressEntryFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    /**
     * Inflated in onCreateView and read by every callback below, including the flow collector and
     * geocoder callback.
     */
    internal lateinit var binding: FragmentChargerAddressEntryBinding
    /**
     * Scoped to the host activity, so the charger being edited, the saveChanges and
     * openLocationMap flags and the state flow are shared with the activity and its other screens.
     */
    internal val viewModel: ChargerSetupViewModel by activityViewModels()
    /**
     * Assigned only in onMapReady, which is why the my-location button checks isInitialized before
     * touching it.
     */
    private lateinit var mGoogleMap: GoogleMap
    private var markerBitmap: Bitmap? = null
    /**
     * Centre of the allowed-range circle and the origin for the distance check in onCameraIdle;
     * set from the stored station location in setChargerData or from the device location.
     */
    private lateinit var myLatLng: LatLng
    /**
     * Key under which the MapView's own state is nested inside the fragment's saved-state bundle.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    /**
     * Created once in initViews and shown again for each prompt, so its callback is registered
     * only once.
     */
    private lateinit var saveChangesFragment: ChargerSaveChangesDialogFragment
    /**
     * Carried into the GotToScreen emission after a save or discard, telling the receiver which
     * navigation the user asked for; NONE when the save button itself was pressed.
     */
    internal var userAction = ChargerSetupViewModel.USER_ACTION.NONE
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The order matters: the fused client must exist before a map can become ready, the binding
     * must exist before initViews and setMarkers, and mapView.onCreate gets the nested bundle
     * written by onSaveInstanceState, or null on first creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        binding = FragmentChargerAddressEntryBinding.inflate(layoutInflater)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        initViews()
        setMarkers()
        binding.mapView.onCreate(mapViewBundle)

        return binding.root
    }

    private fun initViews() {
        saveChangesFragment = ChargerSaveChangesDialogFragment()
        saveChangesFragment.setDialogCallback(customDialogCallback)

    }

    /**
     * Returns early when offline, before any spinner is shown. It copies both text fields into the
     * shared charger's station and calls updateCharger; if the station is null the safe calls skip
     * the writes but the update still runs. The outcome arrives later through
     * observeChargerUpdateStates.
     */
    private fun updateAddressDetails() {
        val isOnline = isOnline(requireContext())
        if (!isOnline) {
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
            return
        }
        binding.editAddressDetails.showProgress()
        val plotNumberStr = binding.plotNumberEditText.text.toString()
        val landmarkStr = binding.landMarkEt.text.toString()
        val station = viewModel.charger.station
        station?.plotNumber = plotNumberStr
        station?.landmark = landmarkStr
        viewModel.charger.station = station
        viewModel.updateCharger()
    }

    private fun observeChargerUpdateStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on the next
            // start, so states are not handled while the view is stopped or after it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Back and tab clicks while editing both open the same dialog; only the recorded
                // USER_ACTION differs, and it decides where GotToScreen later sends the user.
                viewModel.chargerInitialisationViewStateFlow.collect { state ->
                    when (state) {
                        is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                            onChargerUpdate(state.boltCharger)
                        }

                        is InitialisationViewState.ClickedBackWhileEditing -> {
                            openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.GO_BACK)
                        }

                        is InitialisationViewState.ClickedTabWhileEditing -> {
                            openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.SWITCH_TAB)
                        }

                        is InitialisationViewState.ChargerDataUpdateFailed -> {
                            DialogUtils.showError(binding.root, state.message)
                            binding.editAddressDetails.hideProgress(getString(R.string.save_changes))
                        }
                        else -> {
                            binding.editAddressDetails.hideProgress(getString(R.string.save_changes))
                        }
                    }

                }
            }
        }

    }
    /**
     * Positive saves first, and navigation then follows through onChargerUpdate once the success
     * state arrives; cancel drops the pending edits' flag and emits GotToScreen at once without
     * saving.
     */
    private val customDialogCallback =
        object :
            ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener {
            override fun onPositiveClick() {
                saveChangesFragment.dismiss()
                updateAddressDetails()
            }

            override fun onCancelClick() {
                saveChangesFragment.dismiss()
                viewModel.saveChanges = false
                removeAllWidgetFocus()
                // Emitted from a new IO scope not tied to the fragment's lifecycle, so the
                // emission proceeds even if the view goes away after the dialog is dismissed.
                CoroutineScope(Dispatchers.IO).launch {
                   viewModel.chargerInitialisationViewStateFlow.emit(InitialisationViewState.GotToScreen(userAction))
                }



            }
        }

    /**
     * The flow can deliver after the fragment is detached, and childFragmentManager cannot show a
     * dialog then, so the call is dropped. The action name doubles as the dialog tag.
     */
    internal fun openSaveChangesDialog(userAction: ChargerSetupViewModel.USER_ACTION) {
        if(!isAdded){
            return
        }
        this.userAction = userAction
        saveChangesFragment.show(childFragmentManager, userAction.name)

    }

    /**
     * After a successful save both buttons are disabled because the fields now match what was
     * stored, and GotToScreen carries the current userAction, which is NONE when the save came
     * from editAddressDetails.
     */
    internal fun onChargerUpdate(boltCharger: BoltCharger) {
        if(!isAdded){
            return
        }
        binding.editAddressDetails.hideProgress(getString(R.string.save_changes))
        (activity as ChargerSetupActivity).showSuccessMessage(
            getString(R.string.save_changes_message)
        )
        binding.editAddressDetails.isEnabled = false
        binding.undoAddressDetails.isEnabled = false
        viewModel.saveChanges = false
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.chargerInitialisationViewStateFlow.emit(InitialisationViewState.GotToScreen(userAction))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreateView because it relies on viewLifecycleOwner.
        observeChargerUpdateStates()
        setViews()
    }


    private fun setViews() {
        binding.editAddressDetails.visibility = View.VISIBLE
        binding.undoAddressDetails.visibility = View.VISIBLE
        binding.plotNumberEditText.addTextChangedListener(textWatcher)

        // Each focus change re-evaluates the buttons; leaving an empty plot number field also puts
        // an inline error on it.
        binding.plotNumberEditText.setOnFocusChangeListener { view, b ->
            enableButton()
            if (!b && (view as EditText).text.toString().isEmpty()) {
                view.error = getString(R.string.please_enter_building_address)
            }
        }

        // Landmark edits change the button state only in the edit flow; otherwise the landmark
        // field has no watcher or focus listener.
        if (viewModel.isChargerEditFlow) {
            binding.landMarkEt.addTextChangedListener(textWatcher)
            binding.landMarkEt.setOnFocusChangeListener { view, b ->
                enableButton()
            }
        }

        // OCPP chargers, or a connected BLE manager, open the map directly; otherwise the scanner
        // screen is requested and onResume reopens the map once the BLE manager reports connected.
        binding.changeAddressTv.setOnClickListener {
            val isChargerOCPP = viewModel.isChargerOCPP()
            if(isChargerOCPP){
                binding.addressEntryView.visibility = View.GONE
                binding.mapViewLayout.visibility = View.VISIBLE
                binding.mapView.getMapAsync(this)
            }else if (viewModel.isBoltBleManagerConnected()) {
                binding.addressEntryView.visibility = View.GONE
                binding.mapViewLayout.visibility = View.VISIBLE
                binding.mapView.getMapAsync(this)
            } else {
               openScannerScreen()
            }

        }

        // Hides the map and sends the charger that onCameraIdle's geocoding already filled in.
        // setChargerData refreshes the text fields, and in doing so it disables both buttons and
        // clears the saveChanges set just above before updateCharger is called.
        binding.saveMapLocationBtn.setOnClickListener {
            val isOnline = isOnline(requireContext())
            if (!isOnline) {
                DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
                return@setOnClickListener
            }
            viewModel.openLocationMap = false
            binding.addressEntryView.visibility = View.VISIBLE
            binding.mapViewLayout.visibility = View.GONE
            binding.editAddressDetails.isEnabled = true
            binding.undoAddressDetails.isEnabled = true
            viewModel.saveChanges = true
            binding.editAddressDetails.showProgress()
            setChargerData(viewModel.charger)
            viewModel.updateCharger()
        }

        // Restores the viewmodel's data through resetData and reloads the fields; the delayed post
        // sets saveChanges back to false one second later, overriding any enableButton call that
        // runs in between.
        binding.undoAddressDetails.setOnClickListener {
            viewModel.openLocationMap = false
            removeAllWidgetFocus()
            viewModel.resetData()
            setChargerData(viewModel.charger)
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.saveChanges = false
            }, 1000)

        }

        // Removes the circle and recentres on the existing myLatLng; it does not look up the
        // device location again.
        binding.myLocationBtn.setOnClickListener{
            if (!::mGoogleMap.isInitialized) return@setOnClickListener
            mGoogleMap.clear()
            setUpMap()
        }

        binding.editAddressDetails.setOnClickListener {
            // Resetting to NONE makes the GotToScreen emitted after this save carry no navigation
            // request left over from an earlier dialog.
            userAction = ChargerSetupViewModel.USER_ACTION.NONE
            updateAddressDetails()
        }
    }

    /**
     * Sets the flags the shared viewmodel carries across screens and signals the activity through
     * the LiveData; openLocationMap is what onResume checks on return.
     */
    private fun openScannerScreen() {
        viewModel.openLocationMap = true
        viewModel.redirectTo = ChargerSetupViewModel.CHARGER_EDIT_REDIRECTION.EDIT_CHARGER_ADDRESS
        viewModel.openScannerScreenDataState.postValue(DataState.Success(true))
    }

    private fun removeAllWidgetFocus() {
        binding.plotNumberEditText.clearFocus()
        binding.landMarkEt.clearFocus()
    }

    /**
     * The map opens only if the flag is set and the BLE manager is now connected, and the flag is
     * cleared so this happens once. Every resume then reloads the fields, which also resets the
     * buttons and saveChanges.
     */
    override fun onResume() {
        super.onResume()
        val isChargerLocationPageOpen = viewModel.openLocationMap
        if (isChargerLocationPageOpen && viewModel.isBoltBleManagerConnected()) {
            viewModel.openLocationMap = false
            binding.addressEntryView.visibility = View.GONE
            binding.mapViewLayout.visibility = View.VISIBLE
            binding.mapView.getMapAsync(this)
        }else{
            binding.addressEntryView.visibility = View.VISIBLE
            binding.mapViewLayout.visibility = View.GONE
        }
        binding.mapView.onResume()
        setChargerData(viewModel.charger)
    }

    /**
     * OCPP chargers hide the card and return early; other chargers get colour, icon and text
     * chosen by BLE connection state.
     */
    private fun updateChargerPairedStatus() {
        val isOCPPCharger = viewModel.isChargerOCPP()
        if(isOCPPCharger){
            binding.chargerAddressPairedStatusCard.visibility = View.GONE
            return
        }
        if (viewModel.isBoltBleManagerConnected()) {
            binding.chargerAddressPairedStatusCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ble_status_connected_color
                )
            )
            binding.chargerDetailsBleStatusIv.setImageResource(R.drawable.ble_status_paired)
            binding.chargerDetailsBleStatusTv.text = getString(R.string.ble_status_paired)
        } else {
            binding.chargerAddressPairedStatusCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ble_status_disconnected_color
                )
            )
            binding.chargerDetailsBleStatusIv.setImageResource(R.drawable.ble_status_un_paired)
            binding.chargerDetailsBleStatusTv.text = getString(R.string.ble_status_unpaired)
        }

    }
    /**
     * A non-null location must carry non-null latitude and longitude, as !! throws otherwise.
     * setText fires the text watcher and enableButton, but the last three lines then disable both
     * buttons and clear saveChanges, so freshly loaded data always starts unchanged.
     */
    private fun setChargerData(charger: BoltCharger) {
        val locationObj = charger.station?.location
        if (locationObj != null) {
            val lat = locationObj.latitude!!
            val lng = locationObj.longitude!!
            myLatLng = LatLng(lat, lng)

        }
        // Lite models hide the pairing card and skip the pairing status update.
        if (viewModel.isBoltLiteModelId() || viewModel.isChargerBoltLevacLite) {
            binding.chargerAddressPairedStatusCard.visibility = View.GONE
        } else {
            binding.chargerAddressPairedStatusCard.visibility = View.VISIBLE
            updateChargerPairedStatus()
        }
        binding.myLocationTitle.text = charger.station?.city
        binding.myLocationAddress.text = charger.station?.address
        binding.myLocationTitleMap.text = charger.station?.city
        binding.myLocationAddressMap.text = charger.station?.address
        binding.plotNumberEditText.setText(charger.station?.plotNumber)
        binding.landMarkEt.setText(charger.station?.landmark)
        binding.editAddressDetails.isEnabled = false
        binding.undoAddressDetails.isEnabled = false
        viewModel.saveChanges = false
    }

    /**
     * Shared by the plot number field and, in the edit flow, the landmark field; only
     * afterTextChanged acts.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            enableButton()
        }
    }

    /**
     * Both buttons and the viewmodel's unsaved-changes flag always follow the same isValid result.
     */
    private fun enableButton() {
        val isItValid = isValid()
        binding.editAddressDetails.isEnabled = isItValid
        binding.undoAddressDetails.isEnabled = isItValid
        viewModel.saveChanges = isItValid
    }


    /**
     * Compares against refCharger, not charger. An empty plot number is always invalid. With no
     * stored landmark any non-empty plot number passes, even the stored one. With stored plot "12"
     * and landmark "Gate", unchanged fields give false, and changing the landmark to "Gate 2"
     * gives true.
     */
    private fun isValid(): Boolean {
        val plotNumber = binding.plotNumberEditText.text
        if (plotNumber.isEmpty()) {
            return false
        }
        val landmark = viewModel.refCharger.station?.landmark
        if (landmark.isNullOrEmpty()){
            return true
        }
        // Otherwise a changed plot number or a changed landmark enables saving.
        return binding.plotNumberEditText.text.toString() != viewModel.refCharger.station?.plotNumber ||
            !binding.landMarkEt.text.toString().equals(viewModel.refCharger.station?.landmark)
    }

    /**
     * lastLocation can succeed with null when no recent fix is cached, and then the
     * LocationManager fallback is tried. Only a success listener is attached.
     */
    private fun getLocationFromFusedLocationPC() {
        val currentLocationTask: Task<Location?> = fusedLocationClient.lastLocation
        currentLocationTask.addOnSuccessListener { location: Location? ->
            if (location == null) {
                requestLocationFromLocationManager()
            } else {
                if(!viewModel.isChargerOCPP() || !::myLatLng.isInitialized) {
                    // OCPP chargers keep the station's stored location as the circle centre when
                    // they have one; otherwise the map recentres on the device.
                    myLatLng = LatLng(location.latitude, location.longitude)
                }
                setUpMap()
            }
        }
    }

    /**
     * getBestProvider runs with empty Criteria and enabledOnly false, so a provider is picked even
     * if disabled; with no provider, or no last known fix, the map is left without setUpMap being
     * called.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationFromLocationManager() {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val bestProvider = locationManager.getBestProvider(Criteria(), false) ?: return
        val location = locationManager.getLastKnownLocation(bestProvider)
        if (location != null){
            if(!viewModel.isChargerOCPP() || !::myLatLng.isInitialized) {
                myLatLng = LatLng(location.latitude, location.longitude)
            }
            setUpMap()
        }

    }
    
    
    /**
     * Picks the charger-level icon for the fixed marker view over the map, scaled to 46 by 57 dp
     * in pixels.
     */
    private fun setMarkers() {
        markerBitmap= when(viewModel.getChargerLevel()){
            ChargerSetupViewModel.CHARGER_LEVEL.LEVEL_3 -> resizeMapIcons(
                R.drawable.ic_green_l3_unselected,
                convertDipToPixels(46F),
                convertDipToPixels(57F)
            )
            ChargerSetupViewModel.CHARGER_LEVEL.LEVEL_2 ->
                resizeMapIcons(
                    R.drawable.ic_green_l2_unselected,
                    convertDipToPixels(46F),
                    convertDipToPixels(57F)
                )
            ChargerSetupViewModel.CHARGER_LEVEL.LEVEL_1 ->
                resizeMapIcons(
                    R.drawable.ic_green_l1_ev_charging_socket_unselected,
                    convertDipToPixels(46F),
                    convertDipToPixels(57F)
                )
        }
        binding.imMarkerCharger.setImageBitmap(markerBitmap)
    }


    // Save map state
    override fun onSaveInstanceState(outState: Bundle) {
        // Reuses the nested bundle if the superclass already put one there, otherwise creates and
        // stores it, so the MapView writes its state under MAPVIEW_BUNDLE_KEY for onCreateView to
        // read back.
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }


    /**
     * The idle listener is registered before the location lookup, so the camera move in setUpMap
     * ends by calling onCameraIdle, which checks the starting position. clear removes circles from
     * earlier openings.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style_light
            )
        )
        mGoogleMap.clear()
        mGoogleMap.setOnCameraIdleListener(this)
        getLocationFromFusedLocationPC()

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 46 dp at density 2.625 gives
     * 120.75 + 0.5 = 121.25, so 121 px.
     */
    private fun convertDipToPixels(dips: Float): Int {
        return (dips * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Decodes the drawable resource at full size and scales it to the exact pixel size, with
     * filtering off.
     */
    private fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(resources, iconName),
            width,
            height,
            false
        )
    }

    /**
     * Needs both mGoogleMap and myLatLng to be initialised. It disables the map toolbar, turns on
     * zoom controls and gestures, and moves the camera to zoom 18 without animation.
     */
    private fun setUpMap() {
        mGoogleMap.uiSettings.isMapToolbarEnabled = false
        mGoogleMap.uiSettings.isZoomControlsEnabled = true
        mGoogleMap.uiSettings.isZoomGesturesEnabled = true
        val cameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    myLatLng.latitude,
                    myLatLng.longitude
                )
            )
            .zoom(18F)
            .build()
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                cameraPosition
            )
        )
       // The circle radius uses the same constant as maxRange in onCameraIdle, so the shaded area
       // shows where a picked point is accepted.
       if(viewModel.isChargerOCPP()){
           mGoogleMap.addCircle(
               CircleOptions()
                   .center(myLatLng)
                   .radius(OCPP_CHARGER_LOCATION_MAX_RANGE)
                   .strokeWidth(5f)
                   .strokeColor(Color.TRANSPARENT)
                   .fillColor(Color.parseColor("#4026C72D"))
           )
       }else{
           mGoogleMap.addCircle(
               CircleOptions()
                   .center(myLatLng)
                   .radius(MY_CHARGER_LOCATION_MAX_RANGE)
                   .strokeWidth(5f)
                   .strokeColor(Color.TRANSPARENT)
                   .fillColor(Color.parseColor("#4026C72D"))
           )
       }

    }


    /**
     * The camera target is the chosen point. A distance equal to the limit still counts as inside
     * because of <=. Inside, the save button gets a green background, but it is only enabled once
     * geocoding succeeds; outside, it is disabled and a red range message is shown.
     */
    override fun onCameraIdle() {
        val centerPos = mGoogleMap.cameraPosition.target
        val distance =
            getDistanceMeters(myLatLng, centerPos)
        val maxRange = if (viewModel.isChargerOCPP()) OCPP_CHARGER_LOCATION_MAX_RANGE else MY_CHARGER_LOCATION_MAX_RANGE
        if(distance <=maxRange){
            binding.myLocationAddressMap.text = ""
            binding.imgCircleMyLocationMap.setImageResource(R.drawable.ic_circle_icon_green)
            binding.myLocationAddressMap.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.secondary_black
                )
            )
            extractRemainingChargerStationDetails(centerPos.latitude, centerPos.longitude)
            binding.saveMapLocationBtn.setBackgroundResource(R.drawable.btn_green_curved)
        }else{
            binding.saveMapLocationBtn.isEnabled = false
            // The figure put into the message is chosen here by charger type, separately from the
            // maxRange constants.
            val maxDist = if (viewModel.isChargerOCPP()) 50 else 20
            binding.myLocationAddressMap.text = getString(R.string.location_max_range, maxDist)
            binding.imgCircleMyLocationMap.setImageResource(R.drawable.ic_circle_icon_red)
            binding.myLocationAddressMap.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_kyc_red
                )
            )
            binding.saveMapLocationBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)

        }
    }

    /**
     * Skipped when detached, since the geocoder needs the activity. An address is accepted only if
     * line1, after the fallback, and locality are both non-empty. With no second address line,
     * sub-admin area "D", postal code "P" and state "S", line1 becomes "D,P,S". Exceptions thrown
     * by the getAddress call itself end in the error state.
     */
    private fun extractRemainingChargerStationDetails(lat: Double, lng: Double) {
        if (isAdded){
            val geocoderObj = Geocoder(requireActivity(), Locale.getDefault())
            try {
                geocoderObj.getAddress(lat, lng) { address ->
                    if (address != null) {
                        var line1 = address.getAddressLine(1) ?: ""
                        val line2 = address.locality ?: ""
                        val line3 = address.subAdminArea ?: ""
                        val pincode = address.postalCode ?: ""
                        val country = address.countryName ?: ""
                        val state = address.adminArea ?: ""

                        if (line1.isEmpty()) {
                            if (line3.isNotEmpty()) {
                                line1 += "$line3,"
                            }
                            if (pincode.isNotEmpty()) {
                                line1 += "$pincode,"
                            }
                            if (state.isNotEmpty()) {
                                line1 += "$state"
                            }
                        }
                        // Cleared before the result is known, so a failed lookup leaves no city
                        // from the previous position.
                        binding.myLocationTitleMap.text = ""
                        if (line1.isNotEmpty() && line2.isNotEmpty()) {
                            populateStationAddressDetails(line2, line3, pincode, country, state)
                            updateChargerData(lat, lng, line1, line2, line3, pincode, country, state)
                            binding.saveMapLocationBtn.isEnabled = true
                            binding.saveMapLocationBtn.setBackgroundResource(R.drawable.btn_green_curved)
                        }else{
                                showAddressErrorState()
                        }
                    } else {
                        showAddressErrorState()
                    }
                }
            } catch (e: Exception) {
                showAddressErrorState()
            }
        }
    }

    /**
     * Disables saving and shows the fetch-failure message in red; the user has to move the map
     * again to retry.
     */
    private fun showAddressErrorState() {
        binding.saveMapLocationBtn.isEnabled = false
        binding.saveMapLocationBtn.setBackgroundResource(R.drawable.btn_disabled_btn_grey_curved)
        binding.myLocationAddressMap.text = getString(R.string.failed_to_fetch_address_please_try_again)
        binding.imgCircleMyLocationMap.setImageResource(R.drawable.ic_circle_icon_red)
        binding.myLocationAddressMap.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_color_kyc_red
            )
        )
    }

    /**
     * Writes the geocoded fields, the coordinates and the current text fields into the shared
     * charger without sending it; each accepted camera stop overwrites them, and
     * saveMapLocationBtn sends the last one.
     */
    private fun updateChargerData(lat: Double, lng: Double, line1: String, line2: String, line3: String, pincode: String, country: String, state: String) {
        val station = viewModel.charger.station
        val plotNumberStr = binding.plotNumberEditText.text.toString()
        val landmarkStr = binding.landMarkEt.text.toString()
        station?.plotNumber = plotNumberStr
        station?.landmark = landmarkStr
        station?.address = line1
        station?.city = line2
        station?.district = line3
        station?.state = state
        station?.country = country
        station?.postalCode = pincode
        station?.location = BoltCharger.Station.Location(lat, lng)
        viewModel.charger.station = station
    }

    /**
     * Country is accepted but not shown. Null and empty parts are dropped before joining, so
     * district "", pin "P" and state "S" give "P, S".
     */
    private fun populateStationAddressDetails(city: String?, district: String?, pinCode: String?, country: String?, state: String?) {
        binding.myLocationTitleMap.text = city ?: ""
        binding.myLocationAddressMap.text = listOfNotNull(district, pinCode, state)
            .filter { it.isNotEmpty() }
            .joinToString(", ")

    }

    override fun onStart() {
        super.onStart()
        // The MapView needs each fragment lifecycle call forwarded to it; start and stop follow
        // super, while pause and destroy run before super.
        binding.mapView.onStart()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()

    }

    override fun onDestroyView() {
        // Destroyed with the view rather than the fragment, matching its creation in onCreateView.
        binding.mapView.onDestroy()
        super.onDestroyView()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    // Returns the distance difference in Meters between two points
    private fun getDistanceMeters(
        myOriginalLocation: LatLng,
        myMovedLocation: LatLng
    ): Int {
        // Location.distanceTo gives metres as a Float, and roundToInt rounds to the nearest whole
        // metre, so 19.6 m becomes 20 for the range comparison.
        val locationA = Location("MyLoc")
        locationA.latitude = myOriginalLocation.latitude
        locationA.longitude = myOriginalLocation.longitude
        val locationB = Location("MovedLoc")
        locationB.latitude = myMovedLocation.latitude
        locationB.longitude = myMovedLocation.longitude

        return locationA.distanceTo(locationB).roundToInt()
    }
}
