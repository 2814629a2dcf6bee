/*
 * Hosts the charger OTA update flow. It reads a charger id and a cancellation message from the
 * launching intent and hands both as start arguments to the navigation graph it inflates into the
 * host fragment.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R

class BoltChargerOtaUpdateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bolt_charger_ota_update)

        val chargerId = intent.extras?.getString("chargerId")
        val otaCancelMsg = intent.extras?.getString("ota_cancellation_msg")

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.charger_ota_nav_fragment) as NavHostFragment?
        navHostFragment?.let { navController ->
            val navGraph =
                navController.navController.navInflater.inflate(R.navigation.ota_nav_graph)
            val args = bundleOf(
                Pair("chargerId", chargerId),
                Pair("ota_cancellation_msg", otaCancelMsg)
            )
            // Either value is null when the intent lacks it. If the host fragment is not found, no
            // graph is set and the extras go unused.
            navController.navController.setGraph(navGraph, args)
        }
    }
}
