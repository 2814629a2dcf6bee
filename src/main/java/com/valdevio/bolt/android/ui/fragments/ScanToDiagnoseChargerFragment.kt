/*
 * Reads a charger ID from a QR code with the back camera. If the trimmed text passes
 * isValidBoltIdForRegisterAndEdit, it navigates to charger diagnostics with the ID under
 * "chargerId". onCreateView wires the buttons and a navigation-result observer. onResume and a
 * "resume" result both go through checkCameraPermission, which starts the camera only when CAMERA
 * is already granted; otherwise a grant in onRequestPermissionsResult starts it. startCamera binds
 * a preview and a QR analyzer to this fragment's lifecycle and keeps the Camera so toggleFlash can
 * switch the torch.
 */
package com.valdevio.bolt.android.ui.fragments

import android.Manifest
import android.os.Bundle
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
import androidx.navigation.fragment.findNavController

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentScanToDiagnosChargerBinding
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.QrCodeAnalyzer
import com.valdevio.bolt.android.utilities.hasFlash

import com.selviLix.android.utilities.isValidBoltIdForRegisterAndEdit

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import timber.log.Timber

class ScanToDiagnoseChargerFragment : Fragment() {
    private lateinit var binding: FragmentScanToDiagnosChargerBinding
    /**
     * Torch state as last requested by toggleFlash. It starts off and decides which icon is shown.
     */
    private var isFlashOn = false
    /**
     * Set once startCamera binds the use cases and null until then. The safe call in toggleFlash
     * skips the torch while it is null.
     */
    private var camera: Camera? = null
    /**
     * Single background thread on which the image analyzer receives frames, so frames are handled
     * one at a time.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Compared with checkSelfPermission and with grant results; 0 is the value Android uses for a
     * granted permission.
     */
    private var IS_PERMISSION_GRANTED: Int = 0
    private val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * Set after the user denies CAMERA. From then on checkCameraPermission stops asking and
     * returns false.
     */
    private var cameraPermissionDenied = false

    /**
     * Holds the last scanned ID after trimming. It is assigned in onChargerIdAvailable before it
     * is read.
     */
    private lateinit var scannedBoltUID: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanToDiagnosChargerBinding.inflate(layoutInflater)
        // Created for each view; the analyzer set in startCamera runs on this executor.
        cameraExecutor = Executors.newSingleThreadExecutor()
        binding.scanChargerIdBackButton.setOnClickListener {
            // The back button closes the whole activity, while the toolbar arrow below only
            // navigates up from this destination.
            requireActivity().finish()
        }
        binding.scanChargerIdToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.scanChargerIdFlashImageView.setOnClickListener {
            toggleFlash()
        }

        // Hide the flash button if the device does not support a torch light
        try {
            if (!hasFlash(context)) {
                binding.scanChargerIdFlashImageView.visibility = View.GONE
            } else {
                // Starts with the torch-on image because isFlashOn begins false.
                binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
            }
        } catch (e: Exception) {
        }

        // Another destination can post "resume" under the "action" key. The camera is then bound
        // again after the same permission check that onResume uses.
        getNavigationResult("action")?.observe(viewLifecycleOwner) { action ->
            Timber.e(action)
            if (action == "resume") {
                if (checkCameraPermission()) {
                    startCamera()
                }
            }
        }

        return binding.root
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider future completes asynchronously. The listener runs on the main executor,
        // where the preview view is touched and the use cases are bound.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build()

            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            val imageAnalysis = ImageAnalysis.Builder().build()
            // Each QR text the analyzer reports is passed to onChargerIdAvailable.
            imageAnalysis.setAnalyzer(cameraExecutor,
                QrCodeAnalyzer { chargerBoltId ->
                    onChargerIdAvailable(chargerBoltId)
                }
            )

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbinding first lets startCamera run again from onResume or from a "resume"
                // result without binding the same use cases twice.
                cameraProvider.unbindAll()
                // Bound to this fragment's lifecycle, so CameraX stops the camera when the
                // fragment stops and restarts it on start.
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview, imageAnalysis
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onChargerIdAvailable(boltChargerId: String) {

        Toast.makeText(activity, getString(R.string.data_read_successfully), Toast.LENGTH_LONG)
            .show()

        // Example: " ABC " becomes "ABC"; a blank scan becomes empty and takes the last branch.
        scannedBoltUID = boltChargerId.trim()
        if (scannedBoltUID.isNotEmpty()) {
            //check if valid bolt Id then
            if (isValidBoltIdForRegisterAndEdit(scannedBoltUID)) {
                // The ID goes to the diagnostics destination under the "chargerId" key.
                val params = bundleOf("chargerId" to scannedBoltUID)

                safeNavigateFromNavController(
                    R.id.action_scanToDiagnose_to_chargerDiagnosticsFragment,
                    params
                )
            } else {
                if (activity != null) {
                    Toast.makeText(
                        activity,
                        getString(R.string.enter_valid_charger_id),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            if (activity != null) {
                Toast.makeText(
                    activity,
                    getString(R.string.enter_charger_id_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun toggleFlash() {
        // Checked again here, and the button is hidden if no flash is found.
        if (!hasFlash(context)) {
            binding.scanChargerIdFlashImageView.visibility = View.GONE
            return
        }
        // Example: from off, a tap sets isFlashOn to true, turns the torch on and shows the
        // flash-off icon, which is the action the next tap performs.
        isFlashOn = !isFlashOn
        camera?.cameraControl?.enableTorch(isFlashOn)
        if (isFlashOn) {
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_off_white)
        } else {
            binding.scanChargerIdFlashImageView.setImageResource(R.drawable.ic_flash_on_white)
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkCameraPermission()) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns false after requesting CAMERA, unless it was denied; the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkCameraPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                permissions[0]
            ) != IS_PERMISSION_GRANTED
        ) {
            if (!cameraPermissionDenied) {
                requestPermissions(permissions, CAMERA_PERMISSION_REQUEST_CODE)
            }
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
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults means the request was interrupted; onResume asks again.
                // A denial is not asked again.
                if (grantResults.isNotEmpty()) {
                    // grantResults[0] belongs to CAMERA, the only permission in the request.
                    if (grantResults[0] == IS_PERMISSION_GRANTED) {
                        startCamera()
                    } else {
                        cameraPermissionDenied = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matches the request made in checkCameraPermission to its result here.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 101
    }
}
