/*
 * Gson model of app update info, mapping the snake_case JSON keys to the target version and the
 * availability flag.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class AppUpdateData(
    @SerializedName("android_target_app_version")
    val targetAppVersion: String,
    @SerializedName("android_app_update_available")
    val isUpdateAvailable: Boolean = false
)
