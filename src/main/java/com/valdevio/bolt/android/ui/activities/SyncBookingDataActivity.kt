/*
 * Opens the sync-booking navigation graph with the charger ID scanned from a QR code. The fixed
 * arguments "current_screen" = "map" and "scan_action" = "ScanToSyncBooking" are passed alongside
 * it. The public show and hide methods let code holding this activity toggle the toolbar. The
 * toolbar navigation button and the system back both go through finishSyncActivity, which closes
 * the whole activity.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ActivitySyncBookingDataBinding

class SyncBookingDataActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySyncBookingDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyncBookingDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // Null when absent; bundleOf then stores a null value under "chargerId" and does not leave
        // the key out.
        val chargerIdFromQR = extras?.getString("chargerID")
        val bundle = bundleOf(
            "chargerId" to chargerIdFromQR,
            "current_screen" to "map",
            "scan_action" to "ScanToSyncBooking"
        )

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_sync_booking) as NavHostFragment?

        navHostFragment?.let { host ->
            val navController = host.navController
            val navGraph = navController.navInflater.inflate(R.navigation.sync_booking_nav_graph)
            navController.setGraph(navGraph, bundle)
        }

        binding.chargerDetailsToolbar.setNavigationOnClickListener {
            finishSyncActivity()
        }
    }

    fun showActionToolbar() {
        // The title is reset on every show, replacing any text set elsewhere.
        binding.toolbarTitle.text = getString(R.string.enter_charger_id)
        binding.chargerDetailsToolbar.visibility = View.VISIBLE
    }

    fun hideActionToolbar() {
        binding.chargerDetailsToolbar.visibility = View.GONE
    }

    /**
     * super is not called, so back does not pop the inner navigation stack. Back from any
     * destination closes the activity.
     */
    override fun onBackPressed() {
        finishSyncActivity()
    }

    fun finishSyncActivity() {
        finish()
    }

}
