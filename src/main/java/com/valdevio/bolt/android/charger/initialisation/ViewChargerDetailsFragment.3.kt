package com.valdevio.bolt.android.charger.initialisation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.mirivo.log.BoltLog
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentViewChargerDetailsBinding
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity
import com.valdevio.bolt.android.ui.adapters.ChargerAvailabilityTimeSlotsAdapter
import com.valdevio.bolt.android.ui.adapters.ImageViewAdapter

/**
 * Shows one charger's details: Bluetooth pairing status, a fixed map preview of its station and
 * its availability schedule.
 */
class ViewChargerDetailsFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private val className = ViewChargerDetailsFragment::class.java.simpleName

    private val MAPVIEW_BUNDLE_KEY: String
    private lateinit var binding: FragmentViewChargerDetailsBinding
    private lateinit var charger: BoltCharger
    private lateinit var mGoogleMap: GoogleMap
    private lateinit var adapter: ChargerAvailabilityTimeSlotsAdapter
    lateinit var onItemClickListener: ImageViewAdapter.OnClickListener
    private val startForResult: ActivityResultLauncher<Intent>

    /* ---------- Page Status ---------- */
    fun updateChargerPairedStatus() {
        // OCPP chargers hide the pairing card entirely; only non-OCPP chargers show Bluetooth
        // paired or unpaired state.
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
        // Editing is allowed only for these two exact statuses; any other status, or a null
        // charger or status, shows a toast instead.
        if (charger.charger?.chargerStatus == "AVAILABLE" || charger.charger?.chargerStatus == "UNAVAILABLE") {
            editCharger()
        } else {
            BoltLog.addDebugLog(className, "Charger is not available to edit")
            Toast.makeText(context, R.string.charger_not_available_to_edit, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun viewImages(images: List<String>) {
        // This only installs the listener; nothing opens until the adapter reports a click.
        onItemClickListener = object : ImageViewAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // The image list travels as one comma-joined string, and "pos" is the tapped index
                // into that list.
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

    private fun openChargerKyc(chargerId: String) {
        BoltLog.addDebugLog(className, "Open Charger KYC")
        // This screen always passes false for the lite-initialised flag; the KYC result comes back
        // through startForResult.
        val data = bundleOf(
            "chargerId" to chargerId,
            "isLiteChargerInitialised" to false
        )
        val intent = Intent(requireActivity(), ChargerKycActivity::class.java)
        intent.putExtras(data)
        startForResult.launch(intent)
    }

    /**
     * Only these two usage types count as free; a null charger or usage type gives false.
     */
    private fun isFreeCharger(): Boolean =
        (charger.charger?.usageType == "PUBLIC_FREE" || charger.charger?.usageType == "PRIVATE_SHARABLE_FREE")

    /* ---------- Google Maps  ---------- */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The map view keeps its state in a nested bundle of its own
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        // Reuse a nested bundle if one is already there, otherwise create and attach a new one so
        // the map view writes into the saved state.
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        binding.chargerDetailsStationLocationMapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Clearing first means a repeated onMapReady leaves a single charger marker, not
        // duplicates.
        mGoogleMap.clear()
        mGoogleMap.setOnCameraIdleListener(this)
        setUpMap()
    }

    private fun setUpMap() {
        // The map is a static preview: scroll, zoom and rotate are off, and only the toolbar stays
        // usable.
        mGoogleMap.uiSettings.isMapToolbarEnabled = true
        mGoogleMap.uiSettings.isRotateGesturesEnabled = false
        mGoogleMap.uiSettings.isScrollGesturesEnabled = false
        mGoogleMap.uiSettings.isZoomControlsEnabled = false
        mGoogleMap.uiSettings.isZoomGesturesEnabled = false

        // Throws if the station or its location is null.
        val cameraPosition: CameraPosition = CameraPosition.Builder()
            .target(
                LatLng(
                    charger.station?.location!!.latitude,
                    charger.station?.location!!.longitude
                )
            ).zoom(16f).build()

        val bitmap = getMarker()

        // Anchor (0.5, 1.0) puts the marker's bottom centre on the coordinate, and the tag carries
        // the charger for later lookup.
        mGoogleMap.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        charger.station?.location!!.latitude,
                        charger.station?.location!!.longitude
                    )
                )
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap!!))
        )?.tag = charger
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /* ---------- Charger Availability  ---------- */
    private fun setChargerAvailability() {
        // Rupee chargers show no availability section at all, including its divider.
        if (charger.charger?.isRupeeCharger == true) {
            binding.apply {
                groupAvailabilityCustom.visibility = View.GONE
                groupAvailability247.visibility = View.GONE
                chargerDetailsAvailabilityDivider.visibility = View.GONE
            }
        } else {
            // Non-rupee chargers must have availability. An empty day list means the charger is
            // open all day, every day.
            val days = charger.availability!!.days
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
}
