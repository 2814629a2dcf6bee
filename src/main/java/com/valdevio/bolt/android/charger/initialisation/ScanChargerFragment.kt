/*
 * Lets the user give a charger id either by scanning a QR code with the back camera or by typing
 * it, checks the id, and navigates to the searching screen with the id in a bundle. In the edit
 * flow, read from the activity-scoped ChargerSetupViewModel, the id must also equal the selected
 * charger's id, or a toast asks for the right one. From onStart, location updates drive a single
 * scanner-opened analytics event per created view; updates are removed in onPause, onStop and
 * onDestroyView. The camera starts on resume or after the permission is granted. Switching to
 * manual entry shuts down the analysis executor, and switching back builds a new one before the
 * camera is restarted.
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
import com.mirivo.log.BoltLog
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
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerScanBinding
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

class ScanChargerFragment : Fragment() {

    private var boltUserBuilder: BoltUser.Builder? = null

    private val className = this::class.java.simpleName

    /**
     * Read from the "current_screen" argument in onCreateView and sent with the scanner-opened
     * event.
     */
    private var currentScreen: String? = null
    /**
     * Holds the latest fix from locationCallback; while it is null, logScannerOpened sends the
     * event with no location data.
     */
    private var currentLocation = null as Location?
    private var eventSent = false

    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * The same callback instance is passed to both requestLocationUpdates and
     * removeLocationUpdates, so removal targets exactly this subscription.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Results that arrive after the fragment is detached are dropped without logging.
            if (!isAdded) {
                return
            }

            // Get the location object from the result
            locationResult.lastLocation?.let {
                currentLocation = it
            }

            // Runs on every result, but eventSent lets only the first one send the event.
            logScannerOpened()
        }
    }

    private val viewModel: ChargerSetupViewModel by activityViewModels()

    /**
     * A new client and request are made on every start, since onPause and onStop remove the
     * updates again.
     */
    override fun onStart() {
        super.onStart()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val locationRequest = LocationRequest.create().apply {
            // Interval and fastest interval are both 2 * 60 * 1000 = 120000 ms, so after the first
            // result the callback comes at most about every two minutes.
            interval = LOCATION_UPDATE_INTERVAL
            fastestInterval = LOCATION_UPDATE_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Start receiving location updates
        fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }
    private companion object {
        private const val LOCATION_UPDATE_INTERVAL = 2 * 60 * 1000L // 2 minute in milliseconds
        private const val BOLT_PRODUCTION_API_KEY = "YOUR_BOLT_API_KEY"
    }

    private lateinit var binding: FragmentChargerScanBinding
    private lateinit var cameraExecutor: ExecutorService

    /**
     * A single-element array; checkCameraPermission checks index 0 and requests the whole array.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA)
    private val IS_PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED
    /**
     * Set once the user denies the camera. From then on checkCameraPermission stops asking again
     * on every resume, and no shown code resets it.
     */
    private var cameraPermissionDenied = false


    /**
     * Set by a successful bind in startCamera and used by toggleFlash. Until a bind succeeds it is
     * null, so a toggle only flips isFlashOn and the icon.
     */
    private var camera: Camera? = null
    private var isFlashOn = false
    private var registerChargerManager: RegisterChargerManager? = null
    private var userId: String? = null
    private lateinit var scannedBoltUID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        userId = getUserFromPrefs(requireActivity())?.id
        boltUserBuilder = BoltUser.Builder(requireActivity(), BOLT_PRODUCTION_API_KEY, userId!!)
        registerChargerManager = BoltSdk.registerChargerManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerScanBinding.inflate(inflater)
        setupViews()

        currentScreen = arguments?.getString("current_screen")
        eventSent = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // startCamera's analyzer runs on this executor. showManualChargerEntry shuts it down and
        // showScannerChargerEntry replaces it.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun setupViews() {
        // In the setup flow, back closes the whole activity; in the edit flow, it only pops this
        // screen.
        binding.scanChargerIdBackButton.setOnClickListener {
            BoltLog.addDebugLog(className, "Scanning Cancelled, OnBackPressed")
            if (!viewModel.isChargerEditFlow) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        // Any exception from hasFlash is ignored, and the flash icon keeps its layout default.
        try {
            if (hasFlash(context)) {
                binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
            } else {
                binding.scanChargerIdFlashImageView.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
        binding.scanChargerIdFlashImageView.setOnClickListener {
            BoltLog.addDebugLog(className, "")
            toggleFlash()
        }

        binding.enterChargerIdCard.setOnClickListener { showManualChargerEntry() }
        binding.scanChargerIdCardView.setOnClickListener { showScannerChargerEntry() }

        binding.connectToCharger.setOnClickListener {
            enableHapticOnclick(binding.enterChargerIdCard)
            val inputChargerId = binding.enterChargerIdEt.text!!.trim()

            if (inputChargerId.isNotEmpty()) {
                var chargerId = inputChargerId.toString()

                if (chargerId.contains(getString(R.string.bolt_earth_).uppercase(), ignoreCase = true))
                    chargerId = chargerId.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_earth_), ignoreCase = true)

                // Validation runs on the trimmed id. Invalid ids fall through to the level 2/3
                // pattern check and then to the generic error.
                if (isValidBoltIdForRegisterAndEdit(chargerId)) {
                    binding.enterChargerIdInputLayout.error = null
                    binding.enterChargerIdInputLayout.isErrorEnabled = false
                    // Ids without the bolt_earth_ text are uppercased with Locale.ENGLISH from the
                    // trimmed input, so "abc" becomes "ABC" whatever the device locale.
                    if (!chargerId.contains(getString(R.string.bolt_earth_).uppercase(), ignoreCase = true))
                        chargerId = inputChargerId.toString().uppercase(Locale.ENGLISH)

                    // Logs the raw trimmed input with false. The scanner path logs with true.
                    RudderStackLogger.logChargerQrCodeScanned(inputChargerId.toString(), getCurrentTime(), false)

                    if (viewModel.isChargerEditFlow) {
                        // In the edit flow the entered charger id has to match the selected charger's id,
                        // otherwise the user needs to enter the correct id

                        if (chargerId.contains(getString(R.string.bolt_earth_), ignoreCase = true))
                            // In the edit flow, bolt_earth_ is swapped for bolt_ before the
                            // comparison, so the typed form must reduce to the stored id.
                            chargerId = chargerId.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_), ignoreCase = true)

                        // If no charger is selected, the stored id is null and never equals the
                        // typed id, so the toast is shown.
                        if (chargerId != viewModel.charger.charger?.chargerId) {
                            Toast.makeText(requireContext(), getString(R.string.scan_charger_to_be_edited, viewModel.charger.charger?.chargerId), Toast.LENGTH_SHORT).show()
                        } else {
                            registerCharger(chargerId)
                        }
                    } else {
                        registerCharger(chargerId)
                    }
                } else if (Regex("^L[2-3][a-zA-Z0-9\\-]{8}$").matches(inputChargerId)){
                    binding.enterChargerIdInputLayout.isErrorEnabled = true
                    binding.enterChargerIdInputLayout.error = getString(R.string.cannot_register_level_2_3_chargers)
                } else {
                    binding.enterChargerIdInputLayout.isErrorEnabled = true
                    binding.enterChargerIdInputLayout.error = getString(R.string.invalid_charger_id)
                }
            } else {
                // The input was empty or only whitespace after trimming.
                binding.enterChargerIdInputLayout.isErrorEnabled = true
                binding.enterChargerIdInputLayout.error = getString(R.string.enter_charger_id_text)
            }
        }

        // Controls the connect button from the text length alone; the full check runs on click.
        binding.enterChargerIdEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val inputChargerId = editable.toString()
                if (inputChargerId.isNotEmpty()) {
                    // Counts the raw, untrimmed text, so spaces count too. A 12-character entry
                    // disables the button, while 10, 11, 13 or 19 enable it.
                    binding.connectToCharger.isEnabled = inputChargerId.length == 11 || inputChargerId.length == 13 || inputChargerId.length == 10 || inputChargerId.length == 19
                } else binding.connectToCharger.isEnabled = false
            }

            override fun beforeTextChanged(cs: CharSequence?, st: Int, c: Int, af: Int) {}

            override fun onTextChanged(cs: CharSequence?, st: Int, bf: Int, c: Int) {}
        })
    }

    /**
     * Requires the host activity to be ChargerSetupActivity; any other host throws
     * ClassCastException on the cast.
     */
    private fun showManualChargerEntry() {
        BoltLog.addDebugLog(className, "Enter Charger Id Manually")
        binding.scanQrMainLayout.visibility = View.GONE
        binding.manualQrScanLayout.visibility = View.VISIBLE

        // shut down the camera when show manual charger entry screen
        cameraExecutor.shutdown()
        (activity as ChargerSetupActivity).showActionToolbar()
    }

    /**
     * The executor is recreated here because a shut-down ExecutorService cannot be reused. This
     * must come before startCamera, which hands cameraExecutor to the analyzer.
     */
    private fun showScannerChargerEntry() {
        BoltLog.addDebugLog(className, "Scan Charger Id Automatically")
        binding.scanQrMainLayout.visibility = View.VISIBLE
        binding.manualQrScanLayout.visibility = View.GONE
        // Clearing the text runs afterTextChanged, which disables the connect button again.
        binding.enterChargerIdEt.text.clear()
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (checkCameraPermission()) {
            startCamera()
        }
        (activity as ChargerSetupActivity).hideActionToolbar()
        hideKeyboard()
    }

    /**
     * The icon shows what the next tap does: the "off" icon appears while the torch is on.
     */
    private fun toggleFlash() {
        if (!hasFlash(context)) {
            binding.scanChargerIdFlashImageView.visibility = View.GONE
            return
        }
        isFlashOn = !isFlashOn
        camera?.cameraControl?.enableTorch(isFlashOn)
        if (isFlashOn) binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_off_white)
        else binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
    }

    /**
     * The provider comes from a future, and its listener runs on the main executor. unbindAll
     * comes first so repeated calls from onResume, the permission result and scanner mode replace
     * the use cases rather than add to them. Binding to this fragment's lifecycle lets CameraX
     * stop the camera along with it.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
            val imgAnalysis = ImageAnalysis.Builder()
                .build()
                .also {
                    // Frames are analysed on cameraExecutor; QrCodeAnalyzer reports decoded text
                    // through onChargerIdAvailable.
                    it.setAnalyzer(cameraExecutor, QrCodeAnalyzer(::onChargerIdAvailable))
                }
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imgAnalysis
                )
            } catch (e: Exception) {
                // Bind failures are only printed, and camera keeps its earlier value.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))

    }

    /**
     * Unlike manual entry, a scanned id is trimmed but not uppercased before validation. It is
     * only rewritten in the edit flow, where bolt_earth_ becomes bolt_ so it can match the stored
     * id.
     */
    private fun onChargerIdAvailable(boltChargerId: String) {
        scannedBoltUID = boltChargerId.trim()

        RudderStackLogger.logChargerQrCodeScanned(scannedBoltUID, getCurrentTime(), true)

        if (isValidBoltIdForRegisterAndEdit(scannedBoltUID)) {

            if (viewModel.isChargerEditFlow) {
                // In the edit flow the scanned charger id has to match the selected charger's id,
                // otherwise the user needs to scan the correct id
                if (scannedBoltUID.contains(getString(R.string.bolt_earth_), ignoreCase = true))
                    scannedBoltUID = scannedBoltUID.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_), ignoreCase = true)

                if (scannedBoltUID != viewModel.charger.charger?.chargerId) {
                    Toast.makeText(requireContext(), getString(R.string.scan_charger_to_be_edited, viewModel.charger.charger?.chargerId), Toast.LENGTH_SHORT).show()
                } else {
                    registerCharger(scannedBoltUID)
                }
            } else {
                registerCharger(scannedBoltUID)
            }

        } else {
            // Same level 2/3 pattern as the manual path, but the result is shown as a long toast
            // instead of a field error.
            val message = if (Regex("^L[2-3][a-zA-Z0-9\\-]{8}$").matches(scannedBoltUID)) getString(R.string.cannot_register_level_2_3_chargers)
            else getString(R.string.invalid_charger_id)
            showInvalidBoltIDToast(message)
        }
    }

    private fun showInvalidBoltIDToast(msg: String) {
        val toast: Toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * The target screen receives the id under the "chargerId" key; navigation goes through the
     * safeNavigateFromNavController extension.
     */
    private fun registerCharger(scannedBoltUID: String) {
        val bundle = bundleOf("chargerId" to scannedBoltUID)
        safeNavigateFromNavController(
            R.id.action_scanAddChargerFragment_to_initialiseSearchingAddChargerFragment,
            bundle
        )
    }

    /**
     * Runs on every resume. After a denial, checkCameraPermission returns false without asking
     * again, so the preview stays off.
     */
    override fun onResume() {
        super.onResume()
        if (checkCameraPermission()) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()

        removeLocationUpdates()
    }

    /**
     * Returns true only when the camera is granted. Otherwise it may start request 101 and returns
     * false, and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkCameraPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                permissions[0]
            ) != IS_PERMISSION_GRANTED
        ) {
            if (!cameraPermissionDenied) {
                requestPermissions(permissions, 101)
            }
            //Requested the permission
            return false
        }
        return true
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<out String>, grantResults: IntArray ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 101 is the request code used by checkCameraPermission.
        if (requestCode == 101) {
            // An empty result means the request was cancelled. It is then asked for again.
            if (grantResults.isEmpty()) {
                //If permission is cancelled the result array is empty.
                requestPermissions(permissions, 101)
            } else {
                // Only the first entry is checked because the request holds just the camera
                // permission.
                if (grantResults[0] == IS_PERMISSION_GRANTED) {
                    //Permission Granted
                    startCamera()
                } else {
                    cameraPermissionDenied = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        removeLocationUpdates()

    }

    /**
     * Shuts down whichever executor is current, whether from onViewCreated or from the last switch
     * to scanner mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        removeLocationUpdates()
    }

    private fun removeLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Converts currentLocation into LocationEventData. Bearing and speed are passed as read, and
     * vertical accuracy is null below API 26 or when the fix has none.
     */
    private fun logScannerOpened() {
        if (eventSent) return

        var location = null as LocationEventData?

        if (currentLocation != null) {

            // Vertical accuracy is only available from API 26
            val verticalAccuracy =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && currentLocation!!.hasVerticalAccuracy()) currentLocation!!.verticalAccuracyMeters else null

            location =
                LocationEventData(
                    latitude = currentLocation!!.latitude,
                    longitude = currentLocation!!.longitude,
                    accuracy = currentLocation!!.accuracy,
                    altitude = currentLocation!!.altitude,
                    bearing = currentLocation?.bearing,
                    speed = currentLocation?.speed,
                    altitudeAccuracy = verticalAccuracy,
                )
        }

        RudderStackLogger.logOpenQrCodeScanner(getCurrentTime(), currentScreen, location)
        // Set only after the event is handed to the logger, so later location results return at
        // the guard.
        eventSent = true
    }
}
