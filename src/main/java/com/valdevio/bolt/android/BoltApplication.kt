package com.valdevio.bolt.android

import android.content.pm.ApplicationInfo
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.rudderstack.android.sdk.core.RudderClient
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

/**
 * Sets up, once per process, what the app's code expects to be ready: the log library, the app
 * version and package that the SDK's client sends, the analytics client and Timber.
 */
@HiltAndroidApp
open class BoltApplication : Hilt_BoltApplication() {

    override fun onCreate() {
        super.onCreate()
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        val isDebugBuild = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        com.mirivo.common.appVersion = appVersion
        com.mirivo.common.appPackage = packageName
        if (isDebugBuild) Timber.plant(Timber.DebugTree())
        BoltLog.init(this, "YOUR_BOLT_LOG_TOKEN", packageName, appVersion, isDebugBuild)
        RudderStackLogger.setRudderStackClient(RudderClient())
    }
}
