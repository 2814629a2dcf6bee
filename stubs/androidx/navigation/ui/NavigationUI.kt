// Stand-in for androidx.navigation:navigation-ui (not served): menus, toolbars and the action bar
// follow a NavController.
package androidx.navigation.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

object NavigationUI {
    /**
     * Navigates to the destination whose id is the item's id, popping back to the start
     * destination for primary items. Returns whether the item's destination is now shown.
     */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        // Unlike the library, which also puts its default enter and exit animations on these
        // options, this stub sets none, so navigating from a menu item is not animated.
        val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        }
        return try {
            navController.navigate(item.itemId, null, builder.build())
            navController.currentDestination?.matches(item.itemId) == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** Up: back along the stack, else the fallback listener. */
    @JvmStatic
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
        val openable = configuration.openableLayout
        val current = navController.currentDestination
        return if (openable != null && current != null && configuration.isTopLevelDestination(current)) {
            openable.open()
            true
        } else {
            navController.navigateUp() || configuration.fallbackOnNavigateUpListener?.onNavigateUp() == true
        }
    }

    /** Selecting an item navigates to its destination; the checked item follows the destination. */
    @JvmStatic
    fun setupWithNavController(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item -> onNavDestinationSelected(item, navController) }
        val viewReference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val view = viewReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                if (destination is FloatingWindow) return
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (destination.matches(item.itemId)) item.isChecked = true
                }
            }
        })
    }

    /** The toolbar shows the destination's label and an Up arrow below the top level. */
    @JvmStatic
    fun setupWithNavController(toolbar: Toolbar, navController: NavController, configuration: AppBarConfiguration) {
        val toolbarReference = WeakReference(toolbar)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val view = toolbarReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                if (destination is FloatingWindow) return
                // The label is shown as it stands, while the library fills {argument} placeholders
                // in it from the destination's arguments.
                destination.label?.let { view.title = it }
                // At a top-level destination the library shows a drawer icon when the
                // configuration has an openable layout, but this stub always clears the icon there
                // and ignores openableLayout.
                view.navigationIcon = if (configuration.isTopLevelDestination(destination)) null
                else DrawerArrowDrawable(view.context).apply { progress = 1f }
            }
        })
        toolbar.setNavigationOnClickListener { navigateUp(navController, configuration) }
    }

    /** The activity's action bar shows the destination's label, and Up below the top level. */
    @JvmStatic
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration
    ) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination is FloatingWindow) return@addOnDestinationChangedListener
            val actionBar = checkNotNull(activity.supportActionBar) {
                "Activity $activity does not have an ActionBar set via setSupportActionBar()"
            }
            destination.label?.let { actionBar.title = it }
            // The openable layout is ignored here too, where the library would show a drawer
            // indicator at the top level.
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
        }
    }

    private fun NavDestination.matches(destId: Int): Boolean = hierarchy.any { it.id == destId }
}

fun NavigationBarView.setupWithNavController(navController: NavController) =
    NavigationUI.setupWithNavController(this, navController)

fun Toolbar.setupWithNavController(navController: NavController, configuration: AppBarConfiguration) =
    NavigationUI.setupWithNavController(this, navController, configuration)

fun AppCompatActivity.setupActionBarWithNavController(navController: NavController, configuration: AppBarConfiguration) =
    NavigationUI.setupActionBarWithNavController(this, navController, configuration)
