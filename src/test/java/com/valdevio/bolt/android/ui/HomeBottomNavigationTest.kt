package com.valdevio.bolt.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.ui.setupWithNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ActivityHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home screen's bottom navigation drives the home graph and follows it back. */
@RunWith(RobolectricTestRunner::class)
class HomeBottomNavigationTest {

    /**
     * Keeps the back stack for the graph's fragment and dialog destinations without creating them:
     * the screens behind them are not in the build yet.
     */
    private class BackStackNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)

        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination
    }

    @Test
    fun bottomNavigationItemsSelectTheirDestinations() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ActivityHomeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator("fragment", BackStackNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", BackStackNavigator("dialog"))
            setGraph(R.navigation.base_nav_graph)
        }
        val bottomNav = binding.bottomNavigationView
        bottomNav.setupWithNavController(navController)
        assertEquals(R.id.chargerFragment, bottomNav.selectedItemId)

        bottomNav.selectedItemId = R.id.profileFragment
        assertEquals(R.id.profileFragment, navController.currentDestination!!.id)
        assertEquals(R.id.profileFragment, bottomNav.selectedItemId)

        // A profile screen keeps the profile tab; going back to the map checks the map tab again.
        navController.navigate(R.id.action_profileFragment_to_userWalletFragment)
        assertEquals(R.id.profileFragment, bottomNav.selectedItemId)
        navController.popBackStack()
        navController.popBackStack()
        assertEquals(R.id.chargerFragment, navController.currentDestination!!.id)
        assertEquals(R.id.chargerFragment, bottomNav.selectedItemId)
    }
}
