/*
 * Hosts the payment-accounts navigation graph. The graph is inflated by hand so its start
 * destination can switch to addNewAccount when the "addPaymentAccount" extra is true. All intent
 * extras are then passed as arguments to whichever start destination is used.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyPaymentAccounts : Hilt_MyPaymentAccounts() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_payment_accounts)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_payment_accounts_fragment) as NavHostFragment

        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.payment_accounts_nav_graph)

        intent.extras?.let {
            if (it.getBoolean("addPaymentAccount")) {
                // The start destination must be changed before setGraph, because setGraph reads it
                // to open the first screen.
                navGraph.setStartDestination(R.id.addNewAccount)
            }
        }
        navController.setGraph(navGraph, intent.extras)
    }

}
