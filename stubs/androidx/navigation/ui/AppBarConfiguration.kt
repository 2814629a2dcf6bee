// Stand-in for androidx.navigation:navigation-ui (not served): which destinations are top level.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavDestination

/**
 * The top-level destinations show no Up button; [fallbackOnNavigateUpListener] is asked when Up
 * has nowhere to go.
 */
class AppBarConfiguration internal constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?
) {
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    fun isTopLevelDestination(destination: NavDestination): Boolean = destination.id in topLevelDestinations
}

@Suppress("FunctionName")
fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    openableLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration = AppBarConfiguration(
    topLevelDestinationIds, openableLayout, AppBarConfiguration.OnNavigateUpListener(fallbackOnNavigateUpListener)
)
