/*
 * Lets the user supply a charger ID either by scanning a QR code with the back camera or by typing
 * it, checks it, and navigates to the searching step with the ID in a bundle. The camera starts
 * only once the camera permission is granted, from onResume or from the permission result. The
 * analyzer runs on cameraExecutor and hands its result to onChargerIdAvailable, while typed IDs go
 * through the connect button. In the edit flow the ID must equal the view model's current charger
 * ID, or a toast is shown instead. Location updates requested in onStart feed a single
 * scanner-opened analytics event, and the updates are removed in onPause, onStop and
 * onDestroyView.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.managers.RegisterChargerManager
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.isValidBoltIdForRegisterAndEdit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentReScanningBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.QrCodeAnalyzer
import com.valdevio.bolt.android.utilities.enableHapticOnclick
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.hasFlash
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Shares ChargerSetupViewModel with its host activity, which must be a ChargerSetupActivity
 * because the entry-mode switches cast to it.
 */
class ReScanningFragment : Fragment() {
    private var userId: String? = null
    private var boltUserBuilder: BoltUser.Builder? = null
    /**
     * Set only by onChargerIdAvailable, from the trimmed scan result.
     */
    private lateinit var scannedBoltUID: String
    private var registerChargerManager: RegisterChargerManager? = null
    private lateinit var binding: FragmentReScanningBinding
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    /**
     * Read from the "current_screen" argument and forwarded unchanged to the scanner-opened event.
     */
    private var currentScreen: String? = null
    private val IS_PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED

    private val permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Once true, checkCameraPermission stops asking again for the rest of this fragment instance's
     * life.
     */
    private var cameraPermissionDenied = false
    /**
     * Runs the QR analyzer. Manual entry shuts it down, so the scanner mode builds a fresh one
     * before the camera restarts.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var isFlashOn = false
    /**
     * Stays null until bindToLifecycle succeeds, so toggling the flash before then only flips
     * isFlashOn and the icon.
     */
    private var camera: Camera? = null
    private var currentLocation: Location? = null

    @Suppress("UNUSED_PARAMETER")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The return value is ignored here: this call only triggers the permission request, and
        // the camera itself starts in onResume or onRequestPermissionsResult.
        checkCameraPermission()
    }

    override fun onStart() {
        super.onStart()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val locationRequest = LocationRequest.create()
        // Two minutes is 120000 ms for both the normal and the fastest interval, delivered on the
        // main looper.
        locationRequest.interval = TimeUnit.MINUTES.toMillis(2)
        locationRequest.fastestInterval = TimeUnit.MINUTES.toMillis(2)
        locationRequest.priority = Priority.PRIORITY_HIGH_ACCURACY
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = getUserFromPrefs(requireActivity())
        userId = user?.id
        boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_KEY", userId!!)
        registerChargerManager = BoltSdk.registerChargerManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReScanningBinding.inflate(inflater)
        setupViews()
        currentScreen = arguments?.getString("current_screen")
        // Reset with each new view so a recreated view can log its own scanner-opened event.
        eventSent = false
        return binding.root
    }

    private fun setupViews() {
        binding.scanChargerIdBackButton.setOnClickListener {
            // Outside the edit flow this closes the whole setup activity. In the edit flow it only
            // pops back one destination.
            if (!viewModel.isChargerEditFlow) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.scanChargerIdToolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Any exception from hasFlash is swallowed, and the icon keeps whatever the layout gave
        // it.
        try {
            if (!hasFlash(context)){
                binding.scanChargerIdFlashImageView.visibility = View.GONE
            } else {
                binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
            }
        } catch (e: Exception) {}

        binding.scanChargerIdFlashImageView.setOnClickListener { toggleFlash() }

        binding.enterChargerIdCard.setOnClickListener { showManualChargerEntry() }

        binding.scanChargerIdCardView.setOnClickListener { showScannerChargerEntry() }

        binding.connectToCharger.setOnClickListener {
            enableHapticOnclick(binding.connectToCharger)

            // Trimmed text decides emptiness and validity. The untrimmed length only matters to
            // the text watcher.
            var boltId = binding.enterChargerIdEt.text.trim()
            if (boltId.isNotEmpty()) {
                var boltChargerId = boltId.toString()
                // Matches the prefix resource case-insensitively and rewrites it in the resource's
                // own casing before validation.
                if (boltChargerId.contains(getString(R.string.bolt_earth_).uppercase(), true))
                    boltChargerId = boltChargerId.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_earth_), true)
                if (isValidBoltIdForRegisterAndEdit(boltChargerId)) {
                    binding.enterChargerIdInputLayout.error = null
                    binding.enterChargerIdInputLayout.isErrorEnabled = false
                    // IDs without the prefix are uppercased with Locale.ENGLISH so device locales
                    // with special casing rules don't alter letters. This happens after
                    // validation, which saw the original casing.
                    if (!boltChargerId.contains(getString(R.string.bolt_earth_).uppercase(), true)) boltChargerId = boltId.toString().uppercase(Locale.ENGLISH)
                    // The last argument is false for typed input and true for scanned input. The
                    // trimmed text is logged before any other normalisation.
                    RudderStackLogger.logChargerQrCodeScanned(boltId.toString(), getCurrentTime(), false)
                    if (viewModel.isChargerEditFlow) {
                        // In the edit flow the long prefix is shortened to the bolt_ resource
                        // before the comparison, so it is checked against the stored chargerId in
                        // that form.
                        if (boltChargerId.contains(getString(R.string.bolt_earth_), true))
                            boltChargerId = boltChargerId.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_), true)

                        if (boltChargerId != viewModel.charger.charger?.chargerId) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.scan_charger_to_be_edited, viewModel.charger.charger?.chargerId),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            registerCharger(boltChargerId)
                        }
                    } else {
                        registerCharger(boltChargerId)
                    }
                } else {
                    // Pattern is L, then 2 or 3, then exactly 8 letters, digits or hyphens. For
                    // example "L2ABCD1234" (10 chars) gets the level-2/3 message, while other
                    // invalid IDs get the generic one.
                    if (boltId.matches(Regex("^L[2-3][a-zA-Z0-9\\-]{8}\$"))) {
                        binding.enterChargerIdInputLayout.isErrorEnabled = true
                        binding.enterChargerIdInputLayout.error = getString(R.string.cannot_register_level_2_3_chargers)
                    } else {
                        binding.enterChargerIdInputLayout.isErrorEnabled = true
                        binding.enterChargerIdInputLayout.error = getString(R.string.invalid_charger_id)
                    }
                }
            } else {
                binding.enterChargerIdInputLayout.isErrorEnabled = true
                binding.enterChargerIdInputLayout.error = getString(R.string.enter_charger_id_text)
            }
        }

        binding.enterChargerIdEt.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    if (text.isNotEmpty()) {
                        // only accepted charger ID lengths enable the button
                        binding.connectToCharger.isEnabled =
                            text.length == 11 ||
                            text.length == 13 ||
                            text.length == 10 ||
                            text.length == 19
                    } else {
                        binding.connectToCharger.isEnabled = false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
        )

        // Re-sets the same listeners as above. The later assignment replaces the earlier one with
        // identical behaviour.
        binding.enterChargerIdCard.setOnClickListener { showManualChargerEntry() }

        binding.scanChargerIdCardView.setOnClickListener { showScannerChargerEntry() }
    }

    private fun showManualChargerEntry() {
        binding.scanQrMainLayout.visibility = View.GONE
        binding.manualQrScanLayout.visibility = View.VISIBLE
        // After shutdown the executor accepts no new tasks, which is why showScannerChargerEntry
        // builds another.
        cameraExecutor.shutdown()
        (activity as ChargerSetupActivity).showActionToolbar()
    }

    private fun showScannerChargerEntry() {
        binding.scanQrMainLayout.visibility = View.VISIBLE
        binding.manualQrScanLayout.visibility = View.GONE
        // Clearing the text fires the watcher, which disables the connect button again.
        binding.enterChargerIdEt.text.clear()
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (checkCameraPermission())
            startCamera()
        (activity as ChargerSetupActivity).hideActionToolbar()
        hideKeyboard(this@ReScanningFragment)
    }

    /**
     * Without a flash, the icon is hidden and the torch state stays unchanged. Otherwise the state
     * flips and the icon swaps between the on and off drawables.
     */
    private fun toggleFlash() {
        if (!hasFlash(context)) {
            binding.scanChargerIdFlashImageView.visibility = View.GONE
            return
        }

        isFlashOn = !isFlashOn
        camera?.cameraControl?.enableTorch(isFlashOn)
        if (isFlashOn)
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_off_white)
        else
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
    }

    private fun startCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, where
        // binding use cases and touching the view are allowed.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val imageAnalyzer =
                ImageAnalysis.Builder()
                    .build()
                    .also {
                        // The lambda passes whatever string the analyzer reports to
                        // onChargerIdAvailable. It is called from cameraExecutor's thread, not
                        // from the listener above.
                        it.setAnalyzer(cameraExecutor, QrCodeAnalyzer { boltChargerId ->
                            onChargerIdAvailable(boltChargerId)
                        })
                    }

            val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clears any earlier binding first so repeated starts (each onResume, each switch
                // back to scanning) don't stack use cases. The preview and analysis then follow
                // this fragment's lifecycle.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalyzer
                )
            } catch (e: Exception) {
                // A failed bind is only printed, leaving camera as it was.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onChargerIdAvailable(boltChargerId: String) {
        scannedBoltUID = boltChargerId.trim()
        // Logged before validation, so invalid scans are recorded too. The flag true marks scanned
        // input.
        RudderStackLogger.logChargerQrCodeScanned(scannedBoltUID, getCurrentTime(), true)
        // Unlike the typed path, scanned IDs are neither prefix-normalised nor uppercased before
        // this check.
        if (isValidBoltIdForRegisterAndEdit(scannedBoltUID)) {
            if (viewModel.isChargerEditFlow) {
                if (scannedBoltUID.contains(getString(R.string.bolt_earth_), true))
                    scannedBoltUID = scannedBoltUID.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_), true)
                if (scannedBoltUID != viewModel.charger.charger?.chargerId) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.scan_charger_to_be_edited, viewModel.charger.charger?.chargerId),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    registerCharger(scannedBoltUID)
                }
            } else {
                registerCharger(scannedBoltUID)
            }
        } else {
            // Uses the trimmed id, the same one that was checked.
            val errorString = if (scannedBoltUID.matches(Regex("^L[2-3][a-zA-Z0-9\\-]{8}\$"))) getString(R.string.cannot_register_level_2_3_chargers) else getString(R.string.invalid_charger_id)
            showInvalidBoltIDToast(errorString)
        }
    }

    private fun showInvalidBoltIDToast(msg: String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Both the typed and scanned paths end here. The next destination receives the ID under the
     * "chargerId" key.
     */
    private fun registerCharger(scannedBoltId: String) {
        safeNavigateFromNavController(
            this,
            R.id.action_ReconnectScanAddChargerFragment_to_initialiseSearchingAddChargerFragment,
            bundleOf(
                "chargerId" to scannedBoltId,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: starts the camera when granted, otherwise asks for permission
        // unless it was already denied.
        if (checkCameraPermission())
            startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Updates are requested again only in onStart, so pausing and resuming without stopping
        // leaves them off.
        removeLocationUpdates()
    }

    /**
     * Returns true only when already granted. Otherwise, unless it was denied, it starts a
     * permission request with code 101 as a side effect.
     */
    private fun checkCameraPermission() : Boolean{
        if (
            ActivityCompat.checkSelfPermission(requireActivity(), permissions[0]) != IS_PERMISSION_GRANTED
        ) {
            if (!cameraPermissionDenied)
                requestPermissions(permissions,101)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // An empty grantResults, as when the request is interrupted, is handled the same
                // way as a denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == IS_PERMISSION_GRANTED)) {
                    startCamera()
                }
                else {
                    // A denial is not asked again. The camera starts only on a grant.
                    cameraPermissionDenied = true
                }
                return
            }
        }
    }

    override fun onStop() {
        super.onStop()
        removeLocationUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeLocationUpdates()
        // Stops the analyzer thread together with the view it reported to.
        cameraExecutor.shutdown()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Results arriving while the fragment is detached are dropped. A result with no
            // lastLocation still logs, using any earlier fix or none.
            if (isAdded) {
                locationResult.lastLocation?.let {
                    currentLocation = it
                }
                logScannerOpened()
            }
        }
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Guards logScannerOpened so the event is sent at most once per view.
     */
    private var eventSent = false
    private fun removeLocationUpdates() {
        // The client is assigned only in onStart, so this check makes removal a no-op if teardown
        // comes before that.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Fires on the first location result after the view is created, carrying that fix's fields
     * when one exists.
     */
    private fun logScannerOpened() {
        if (!eventSent) {
            val locationData = currentLocation?.let {
                // Vertical accuracy exists only from API 26 (O) and only when the fix reports it.
                // Otherwise it is sent as null.
                val verticalAccuracyMeters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && it.hasVerticalAccuracy()) it.verticalAccuracyMeters else null
                LocationEventData(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    accuracy = it.accuracy,
                    altitude = it.altitude,
                    bearing = it.bearing,
                    speed = it.speed,
                    altitudeAccuracy = verticalAccuracyMeters
                )
            }
            RudderStackLogger.logOpenQrCodeScanner(
                getCurrentTime(),
                currentScreen,
                locationData
            )
            // Set even when locationData is null, so a later, better fix won't produce a second
            // event.
            eventSent = true
        }
    }
}
