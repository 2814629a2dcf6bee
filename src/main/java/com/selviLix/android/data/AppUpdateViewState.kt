/*
 * Closed set of states for the app update screen: update data to show, or an error message.
 */
package com.selviLix.android.data

sealed interface AppUpdateViewState {
    data class AppUpdateAvailable(val appUpdateData: AppUpdateData): AppUpdateViewState
    data class AppUpdateError(val errorMessage: String): AppUpdateViewState
}
