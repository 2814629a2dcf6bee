package com.valdevio.bolt.android.ui.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * Navigates by an action id only while the current destination owns that action, so a second tap
 * after the screen has already moved on is ignored instead of making navigate throw.
 */
fun Fragment.safeNavigateFromNavController(
    fragmentId: Int,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(fragmentId) != null) {
        navController.navigate(fragmentId, bundle, navOptions)
    }
}

fun safeNavigateFromNavController(fragment: Fragment, fragmentId: Int, bundle: Bundle? = null) =
    fragment.safeNavigateFromNavController(fragmentId, bundle)

/**
 * Navigates straight to a destination of the graph (no action), unless it is already shown.
 */
fun Fragment.safeNavigateWithId(@IdRes destinationId: Int, bundle: Bundle? = null) {
    val navController = findNavController()
    if (navController.currentDestination?.id != destinationId &&
        navController.graph.findNode(destinationId) != null
    ) {
        navController.navigate(destinationId, bundle)
    }
}

@JvmName("safeNavigateWithIdFrom")
fun safeNavigateWithId(fragment: Fragment, @IdRes destinationId: Int, bundle: Bundle? = null) =
    fragment.safeNavigateWithId(destinationId, bundle)

/**
 * Pops the back stack down to the given destination, which stays shown.
 */
fun Fragment.popBackStack(@IdRes destinationId: Int) {
    findNavController().popBackStack(destinationId, false)
}

@JvmName("popBackStackFrom")
fun popBackStack(fragment: Fragment, @IdRes destinationId: Int) = fragment.popBackStack(destinationId)

/**
 * Hands a result to the screen below this one (a dialog answering the screen that opened it).
 */
fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * The results handed to this screen under [key]. With [clearStoredResult] a result kept from an
 * earlier visit is dropped first, so only a new one is observed.
 */
@JvmName("getTypedNavigationResult")
fun <T> Fragment.getNavigationResult(
    key: String = "result",
    clearStoredResult: Boolean = false,
): MutableLiveData<T>? {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
    if (clearStoredResult) savedStateHandle?.remove<T>(key)
    return savedStateHandle?.getLiveData(key)
}

/**
 * The plain-text results (such as "positive" or "negative") handed to this screen under [key].
 */
fun Fragment.getNavigationResult(key: String = "result"): MutableLiveData<String>? =
    getNavigationResult<String>(key)

/**
 * Delivers, once, the result a dialog hands to the back stack entry of [destinationId] when that
 * entry resumes, for as long as this fragment's view lives.
 */
fun Fragment.getNavigationResult(
    @IdRes destinationId: Int,
    key: String,
    onResult: (result: String) -> Unit,
) {
    val navBackStackEntry = findNavController().getBackStackEntry(destinationId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            val result = navBackStackEntry.savedStateHandle.remove<String>(key)
            result?.let(onResult)
        }
    }
    navBackStackEntry.lifecycle.addObserver(observer)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

/**
 * The screen shown by the nav host of this fragment manager.
 */
fun getCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? {
    val navHostFragment = fragmentManager.primaryNavigationFragment
        ?: fragmentManager.fragments.firstOrNull { it is NavHostFragment }
    return navHostFragment?.childFragmentManager?.primaryNavigationFragment
}
