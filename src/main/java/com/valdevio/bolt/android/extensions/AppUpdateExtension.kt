package com.valdevio.bolt.android.extensions

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * Req. code for the update flow
 */
const val APP_UPDATE_REQUEST_CODE = 1232

/**
 * In-App Update method.
 *
 * @param activity where the update flow will fire.
 */
fun AppUpdateManager.forceUpdate(activity: AppCompatActivity) {
    appUpdateInfo.addOnSuccessListener {
        startUpdateIfAvailable(this, activity, it)
    }
    appUpdateInfo.addOnFailureListener {
        Timber.e(it)
    }
}

/**
 * Inner function to start update process.
 *
 * @param manager instance of [AppUpdateManager].
 * @param activity where the update flow will fire.
 * @param info instance of [AppUpdateInfo].
 */
private fun startUpdateIfAvailable(
    manager: AppUpdateManager,
    activity: AppCompatActivity,
    info: AppUpdateInfo
) {
    // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is included so an immediate update that was started
    // earlier is resumed rather than skipped.
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        try {
            // IMMEDIATE shows the blocking full-screen flow, and its result returns to the
            // activity's onActivityResult with APP_UPDATE_REQUEST_CODE.
            manager.startUpdateFlowForResult(
                info,
                activity,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                APP_UPDATE_REQUEST_CODE
            )
        } catch (e: Exception) {
            // If the flow cannot start, the error is only printed and the app carries on.
            e.printStackTrace()
        }
    }
}
