/*
 * Runs a screen where the user gives a charger ID, either by scanning a QR code with the back
 * camera or by typing it, then opens a searching bottom sheet for that charger. Camera permission
 * is checked when the view is created. The camera starts on resume, after the permission is
 * granted, or when a navigation result asks for it. QR results and typed IDs both go through one
 * handler, which matches the ID against the booking, checks that it is valid, logs it and
 * navigates according to the "scan_action" argument. Between onStart and onStop, location updates
 * are requested so that a single "scanner opened" event can carry the device position.
 */
package com.valdevio.bolt.android.ui.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.isValidBoltId
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentScanChargerIdBinding
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.viewpagers.BannerViewPagerAdapter
import com.valdevio.bolt.android.utilities.QrCodeAnalyzer
import com.valdevio.bolt.android.utilities.hasFlash
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scanning and manual entry share the single camera executor. Both entry paths shut it down, and
 * every path that restarts the camera creates a new one first, except onResume.
 */
class ScanChargerIdFragment : Fragment() {

    private lateinit var binding: FragmentScanChargerIdBinding
    private var cameraExecutor: ExecutorService? = null
    /**
     * Holds invalid IDs that have already been reported, so repeated frames of the same bad QR
     * code show only one toast. It is emptied as soon as a valid ID arrives.
     */
    private var scannedInvalidDevices: HashSet<String> = HashSet<String>()
    private val className: String = "ScanChargerIdFragment"
    /**
     * Compared with checkSelfPermission results. The permissions array holds only the camera
     * permission, always read as permissions[0].
     */
    private var granted = PackageManager.PERMISSION_GRANTED
    private val permissions = arrayOf(android.Manifest.permission.CAMERA)
    private var camera: Camera? = null
    private var isFlashOn = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var currentScreen: String? = null
    /**
     * Reset in onCreateView, so the scanner-opened event is sent at most once per view creation.
     */
    private var eventSent = false
    private var currentLocation: Location? = null
    /**
     * Runs on the main looper. Every result calls logScannerOpened, but only the first one per
     * view creation logs, because eventSent guards it. A result with no lastLocation keeps any
     * earlier location.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (isAdded) {
                val location = locationResult.lastLocation
                if (location != null) {
                    currentLocation = location
                }
                // This is the only caller of logScannerOpened. If no location result ever arrives
                // before onStop, the event is not sent.
                logScannerOpened()
            }
        }
    }

    /**
     * The camera starts only if the settings screen returns RESULT_OK and the permission is
     * granted by then.
     */
    private val applicationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isPermissionGranted()) {
                    startCamera()
                }
            }
        }

    /**
     * A refusal leads to a dialog whose positive button opens this app's details page in system
     * settings. The negative button does nothing.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
            if (permissionGranted) {
                startCamera()
            } else {
                if (isAdded) {
                    DialogUtils.alert(requireContext()) {
                        setMessage(R.string.provide_camera_permission)
                        setPositiveButton(R.string.okay) { _, _ ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.valdevio.bolt.android")
                            )
                            applicationSettingsLauncher.launch(intent)
                        }
                        setNegativeButton(R.string.text_no) { _, _ -> }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanChargerIdBinding.inflate(inflater, container, false)
        hideBottomNav()
        Firebase.crashlytics.log("ScanToBookFragment onViewCreated")
        BoltLog.addScreenViewLog(className)

        // Passed as the screen name in the scanner-opened event.
        currentScreen = arguments?.getString("current_screen")
        eventSent = false
        setupViews()

        // A "resume" result from a later destination rebuilds the executor before restarting the
        // camera. startCamera needs a non-null executor for the analyzer.
        getNavigationResult("action")?.observe(viewLifecycleOwner) { result ->
            if (result == "resume") {
                if (isPermissionGranted()) {
                    cameraExecutor = Executors.newSingleThreadExecutor()
                    startCamera()
                }
            }
        }
        return binding.root
    }

    /**
     * This runs after onViewCreated on first display. The camera therefore starts here when the
     * permission was already held, while a pending permission request starts it through its
     * launcher.
     */
    override fun onResume() {
        super.onResume()
        if (isPermissionGranted()) {
            startCamera()
        }
    }

    /**
     * This pairs with onStart, which registers the same callback.
     */
    override fun onStop() {
        super.onStop()
        removeLocationUpdates()
    }

    private fun removeLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    private fun setupViews() {
        binding.scanChargerIdBackButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.scanChargerIdToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Check if device supports flash or not
        try {
            // A failure while checking for flash is only logged. The flash icon then keeps its
            // layout defaults.
            if (!hasFlash(context)) {
                binding.scanChargerIdFlashImageView.visibility = View.GONE
            } else {
                binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
            }
        } catch (e: Exception) {
            BoltLog.addDebugLog(className, "Checking Camera FlashLight Exception: ${e.message}")
        }

        binding.scanChargerIdFlashImageView.setOnClickListener {
            toggleFlash()
        }

        binding.enterChargerIdCard.setOnClickListener {
            BoltLog.addDebugLog(className, "User will be entering charger id manually")
            showManualChargerEntry()
        }

        binding.scanChargerIdCardView.setOnClickListener {
            BoltLog.addDebugLog(className, "User will be scanning the charger id with scanner")
            showScannerChargerEntry()
        }

        // The connect button is enabled only for lengths 6, 10, 11, 13 or 19, or for 24 and
        // longer. For example, 12 characters disables it and 24 enables it. An empty field always
        // disables it.
        binding.enterChargerIdEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    binding.connectToCharger.isEnabled =
                        !(
                            text.length != 11 && text.length != 13 && text.length != 10 &&
                                text.length != 19 && text.length != 6 && text.length < 24
                            )
                } else {
                    binding.connectToCharger.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.connectToCharger.setOnClickListener {
            if (isAdded) {
                // Typed text is trimmed and goes through the same handler as a scanned QR result.
                chargerQRScannedOrUIDEnteredManually(binding.enterChargerIdEt.text.toString().trim())
            }
        }
    }

    /**
     * Flash support is checked again at tap time, and the icon is hidden if there is none.
     */
    private fun toggleFlash() {
        val hasFlash = hasFlash(context)
        if (!hasFlash) {
            binding.scanChargerIdFlashImageView.visibility = View.GONE
            return
        }

        // The torch is set to the opposite of the current flag before the flag flips, so the flag
        // always reflects the requested torch state. The icon then swaps between the on and off
        // drawables.
        camera?.cameraControl?.enableTorch(!isFlashOn)
        isFlashOn = !isFlashOn
        if (isFlashOn) {
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_off_white)
        } else {
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
        }
    }

    private fun showManualChargerEntry() {
        showCopyChargerIdBanner()
        binding.scanQrMainLayout.visibility = View.GONE
        binding.manualQrScanLayout.visibility = View.VISIBLE
        // Shutting the executor stops QR analysis while the manual layout is shown.
        cameraExecutor?.shutdown()
    }

    private fun showScannerChargerEntry() {
        binding.scanQrMainLayout.visibility = View.VISIBLE
        binding.manualQrScanLayout.visibility = View.GONE
        binding.enterChargerIdEt.text.clear()
        // A new executor is needed because the manual path shut down the old one.
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The executor must exist before any startCamera call, including the one triggered by the
        // permission launcher.
        cameraExecutor = Executors.newSingleThreadExecutor()
        checkCameraPermission()
    }

    override fun onStart() {
        super.onStart()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Asks for high-accuracy fixes every 120000 ms (two minutes), with the same value as the
        // fastest interval.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            120000
        ).setMinUpdateIntervalMillis(120000)
            .build()

        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor?.shutdown()
    }

    /**
     * Getting the camera provider is asynchronous. Binding happens in a listener on the main
     * executor, so view and lifecycle access stays on the main thread.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
            val imageAnalysis = ImageAnalysis.Builder()
                .build()
                .also {
                    // Frames are analysed on cameraExecutor, which must be non-null when this
                    // listener runs. Each decoded result is trimmed and handled only while the
                    // fragment is still added.
                    it.setAnalyzer(cameraExecutor!!, QrCodeAnalyzer { qrResult ->
                        if (isAdded) {
                            chargerQRScannedOrUIDEnteredManually(qrResult.trim())
                        }
                    })
                }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // unbindAll clears use cases from an earlier call, so repeated startCamera calls
                // do not try to bind the same camera twice. A binding failure is printed and
                // leaves camera unchanged.
                cameraProvider.unbindAll() // Unbind use cases before rebinding
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis
                )
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Both scan and manual entry end here. Checks run in this order: the sync-booking match, then
     * validity, then logging and navigation.
     */
    private fun chargerQRScannedOrUIDEnteredManually(scannedOrEnteredUID: String) {
        val scanAction = arguments?.getString("scan_action")
        val chargerId = arguments?.getString("chargerId")
        // When syncing a booking, the ID must equal the chargerId argument exactly. A mismatch
        // shows a toast on every attempt, unlike invalid IDs.
        if (scanAction == "ScanToSyncBooking" && chargerId != null) {
            if (scannedOrEnteredUID != chargerId) {
                Toast.makeText(
                    activity,
                    getString(R.string.scan_charger_to_be_synced, scannedOrEnteredUID),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // Invalid IDs are remembered so the toast is shown only once for each value
        if (!isValidChargerID(scannedOrEnteredUID)) {
            if (!scannedInvalidDevices.contains(scannedOrEnteredUID)) {
                scannedInvalidDevices.add(scannedOrEnteredUID)
                Toast.makeText(activity, getString(R.string.invalid_charger_id), Toast.LENGTH_SHORT).show()
            }
            return
        }
        // A valid ID forgets earlier invalid ones, so they will toast again if scanned later.
        scannedInvalidDevices.clear()
        BoltLog.addDebugLog(className, "Charger Id $scannedOrEnteredUID has been Validated")
        RudderStackLogger.logChargerQrCodeScanned(
            scannedOrEnteredUID,
            getCurrentTime(),
            false
        )

        val bundle = bundleOf("chargerId" to scannedOrEnteredUID)
        // Shutting down the executor stops further QR callbacks before navigating. A scan_action
        // other than the two handled values only logs and stops scanning, without navigating.
        cameraExecutor?.shutdown()
        if (scanAction == "ScanToBook") {
            safeNavigateFromNavController(
                R.id.action_scanChargerIdFragment_to_searching_charger_bottomSheet,
                bundle
            )
        } else if (scanAction == "ScanToSyncBooking") {
            safeNavigateFromNavController(
                R.id.action_scanChargerIdFragment_to_bottomSheetSearchingSyncBookingFragment,
                bundle
            )
        }
    }

    /**
     * Replaces every occurrence of the bolt_earth_ string resource with the bolt_ resource,
     * ignoring case, then validates the result with isValidBoltId. It returns false when the
     * fragment is detached, because resources cannot be read then.
     */
    private fun isValidChargerID(boltChargerId: String): Boolean {
        if (isAdded) {
            val filtered = boltChargerId.replace(getString(R.string.bolt_earth_), getString(R.string.bolt_), true)
            return isValidBoltId(filtered)
        }
        return false
    }

    /**
     * Sends the event with the latest known location, or with null data if none has arrived yet.
     * The flag is set after sending, so the event goes out once per view creation.
     */
    private fun logScannerOpened() {
        if (!eventSent) {
            val lastLocation = currentLocation
            val data = if (lastLocation != null) {
                val verticalAccuracyMeters: Float? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (lastLocation.hasVerticalAccuracy()) lastLocation.verticalAccuracyMeters else null
                    } else {
                        null
                    }

                LocationEventData(
                    lastLocation.latitude,
                    lastLocation.longitude,
                    lastLocation.accuracy,
                    lastLocation.altitude,
                    lastLocation.bearing,
                    lastLocation.speed,
                    verticalAccuracyMeters
                )
            } else {
                null
            }

            RudderStackLogger.logOpenQrCodeScanner(getCurrentTime(), currentScreen, data)
            eventSent = true

        }
    }

    /**
     * Launches the permission request and returns false when the permission is missing. The caller
     * ignores the return value, and the launcher callback decides whether the camera starts.
     */
    private fun checkCameraPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                permissions[0]
            ) != granted
        ) {
            requestCameraPermissionLauncher.launch(
                permissions[0]
            )
            return false
        }
        return true
    }

    /**
     * Each call sets up a new two-page adapter, one page for copying the ID from the card and one
     * for finding it on the device, and links the tab dots to the pager.
     */
    private fun showCopyChargerIdBanner() {
        binding.copyChargerIdBannerLayout.visibility = View.VISIBLE
        val titleDescriptionAndImageList = arrayOf(
            Pair(
                requireContext().getString(R.string.copy_charger_id_from_card),
                R.drawable.copy_charger_id_img
            ),
            Pair(
                requireContext().getString(R.string.find_charger_id_on_device),
                R.drawable.find_charger_id_img
            )
        )

        val adapter = BannerViewPagerAdapter(requireContext(), titleDescriptionAndImageList)
        binding.copyChargerIdImageViewpager.adapter = adapter
        val indicator: TabLayout = binding.tabDots
        indicator.setupWithViewPager(binding.copyChargerIdImageViewpager, true)
        binding.copyChargerIdImageViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun isPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireActivity(),
            permissions[0]
        ) == granted
    }
}
