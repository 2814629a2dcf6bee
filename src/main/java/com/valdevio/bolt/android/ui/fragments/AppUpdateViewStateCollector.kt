/*
 * Reacts to app update view states on behalf of a ChargerFragment. An available update starts the
 * update flow of the hosting HomeActivity, and an error is only logged. As a FlowCollector, emit
 * runs once for each state the observed flow produces.
 */
package com.valdevio.bolt.android.ui.fragments

import com.mirivo.log.BoltLog
import com.selviLix.android.data.AppUpdateViewState
import com.valdevio.bolt.android.ui.activities.HomeActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * FlowCollector implementation for app update operations
 */
class AppUpdateViewStateCollector(private val fragment: ChargerFragment) : FlowCollector<AppUpdateViewState> {

    override suspend fun emit(appUpdateViewState: AppUpdateViewState) {
        when (appUpdateViewState) {
            is AppUpdateViewState.AppUpdateAvailable -> {
                // Both the update flag and the attached fragment must hold. The activity is cast
                // without a check, so any host other than HomeActivity would throw
                // ClassCastException.
                if (appUpdateViewState.appUpdateData.isUpdateAvailable && fragment.isAdded) {
                    BoltLog.addDebugLog(fragment.className, "App update available for version ${appUpdateViewState.appUpdateData.targetAppVersion}")
                    (fragment.activity as HomeActivity).updateApp()
                }
            }
            is AppUpdateViewState.AppUpdateError -> {
                BoltLog.addDebugLog(fragment.className, "App update error: ${appUpdateViewState.errorMessage}")
                Timber.e("App update error: ${appUpdateViewState.errorMessage}")
            }
        }
    }
}
