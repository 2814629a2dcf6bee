/*
 * Starts the charger KYC flow. It reads a charger id and a lite-charger flag from the launching
 * intent and passes both as start arguments to the navigation graph it inflates into the host
 * fragment.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerKycActivity : Hilt_ChargerKycActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charger_kyc)
        val chargerId = intent.extras?.getString("chargerId")
        // With extras present but no such key, getBoolean gives false. With no extras at all, the
        // value is null.
        val isLiteChargerInitialised = intent.extras?.getBoolean("isLiteChargerInitialised")

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.charger_kyc_nav_fragment) as NavHostFragment?
        navHostFragment?.let { navController ->
            val navGraph =
                navController.navController.navInflater.inflate(R.navigation.charger_kyc_nav_graph)
            val args = bundleOf(
                Pair("chargerId", chargerId),
                Pair("isLiteChargerInitialised", isLiteChargerInitialised)
            )
            // If the host fragment is not found, no graph is set and both values go unused.
            navController.navController.setGraph(navGraph, args)
        }
    }
}
