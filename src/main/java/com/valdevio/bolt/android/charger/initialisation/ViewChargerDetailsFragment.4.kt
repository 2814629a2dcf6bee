package com.valdevio.bolt.android.charger.initialisation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.mirivo.log.BoltLog
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentViewChargerDetailsBinding
import com.valdevio.bolt.android.ui.fragments.ChargerDetailsNavFragment
import com.valdevio.bolt.android.utilities.isOnline

class ViewChargerDetailsFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    private lateinit var binding: FragmentViewChargerDetailsBinding
    private val className = ViewChargerDetailsFragment::class.java.simpleName
    private lateinit var charger: BoltCharger
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun getMarker(): Bitmap {

        val baseSize = 100f

        val l1Width = 40f
        val l1Height = 40f
        // Each marker is narrower than it is tall. L1 drops 18% of its width, giving 40 - 7.2 =
        // 32.8 dp wide by 40 dp high.
        val scaledWidthL1 = l1Width - ((18 * l1Width) / baseSize)


        val l2Width = 54f
        val l2Height = 54f
        // L2 drops 20%: 54 - 10.8 = 43.2 dp wide by 54 dp high.
        val scaledWidthL2 = l2Width - ((20 * l2Width) / baseSize)

        val l3Width = 62f
        val l3Height = 62f
        // L3 drops 20%: 62 - 12.4 = 49.6 dp wide by 62 dp high.
        val scaledWidthL3 = l3Width - ((20 * l3Width) / baseSize)

        // A null charger, a null modelId or any other model id falls through to the L1 icon.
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


    private fun convertDipToPixels(dips: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 43.2 dp
        // at density 2.0 gives 86.4 + 0.5, which becomes 86.
        return (dips * scale + 0.5f).toInt() // Convert DIP to pixels and round to the nearest whole number
    }


    // Method to resize default map icons
    private fun resizeMapIcons(iconName: Int, width: Int, height: Int): Bitmap {

        val imageBitmap = BitmapFactory.decodeResource(resources, iconName)
        // Passing false scales without bilinear filtering.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false)

    }

    private fun editCharger() {
        BoltLog.addDebugLog(className, "Navigating to Charger Edit")

        // The !! below throws if this fragment is not hosted inside a NavHostFragment.
        val parentNavHostFragment = parentFragment as NavHostFragment?
        val chargerDetailsNavFragment =
            parentNavHostFragment!!.parentFragment as ChargerDetailsNavFragment?
        if (viewModel.isBoltLiteModelId() || viewModel.isLEVACModelId()) {
            if (viewModel.isBoltBleManagerConnected()) {
                BoltLog.addDebugLog(className, "Device is already paired with charger, open edit screen")
                chargerDetailsNavFragment?.navigateToEditCharger(isBoltBleCommunicationRequired = false)
            } else {
                BoltLog.addDebugLog(className, "Device is not paired with charger, open scan screen")
                chargerDetailsNavFragment?.navigateToEditCharger(isBoltBleCommunicationRequired = true)
            }
        } else {
            BoltLog.addDebugLog(className, "Editing a V2 Charger")
            chargerDetailsNavFragment?.navigateToEditCharger(isBoltBleCommunicationRequired = false)
        }
    }


    private fun registerActivityForResultCallback() {
        // The launcher must be registered before the fragment reaches STARTED. Registering later
        // throws.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val bun = result.data?.extras?.getBundle("data")
                    val charger = if (bun != null) {
                        // From Android 13 the typed lookup is used. On older versions the safe
                        // cast turns a parcel of another type into null.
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

                    // A missing bundle or parcel throws here, and the catch below swallows it. The
                    // current charger, the views and the map are then left unchanged.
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


    override fun onStart() {
        super.onStart()
        // Each lifecycle callback is forwarded to the MapView so the map follows the fragment's
        // state.
        binding.chargerDetailsStationLocationMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The charger is reloaded from the view model on every resume.
        charger = viewModel.charger
        binding.chargerDetailsStationLocationMapView.onResume()
        charger.charger?.chargerId?.let {
            // Reviews are requested only when a charger id exists and the device is online.
            if (isOnline(requireContext())) {
                viewModel.getChargerReviews(it)
            }

        }
        setupData()
    }

    override fun onCameraIdle() {
        // Not required
    }

    override fun onPause() {
        binding.chargerDetailsStationLocationMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.chargerDetailsStationLocationMapView.onStop()


    }

    override fun onDestroy() {
        binding.chargerDetailsStationLocationMapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.chargerDetailsStationLocationMapView.onLowMemory()
    }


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
            // This falls back first to any app handling ACTION_VIEW, then to a toast when neither
            // can open the URL.
            if (customTabIntent.intent.resolveActivity(context.packageManager) != null) {
                customTabIntent.launchUrl(context, url.toUri())
            } else {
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
            // Any failure while building or launching the tab ends in this toast instead of
            // propagating.
            Toast.makeText(
                context,
                context.getString(R.string.error_opening_pdf),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
