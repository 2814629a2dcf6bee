/*
 * Routes app launch to the home screen. On the way it may pick up a charger id from a Branch deep
 * link and switch the app icon according to a campaign. onStart resolves a Branch session first
 * when the intent carries data, then calls fetchCampaignData. That either goes straight home for a
 * stored user, or registers the campaign callback and requests campaign data; the callback sets
 * the icon and then navigates. The chargerId field is the only state passed from the link callback
 * to navigateToHomeScreen, which always forwards it, empty when no link supplied one.
 */
package com.valdevio.bolt.android.ui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.managers.MiscellaneousApisManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class BoltSplashScreenActivity : Hilt_BoltSplashScreenActivity() {

    /**
     * Hilt injects this during super.onCreate, so it can be used from onStart and the campaign
     * callback, which both run later.
     */
    @Inject
    lateinit var sharedPrefDataStoreManager : SharedPrefDataStoreManager

    private val TAG: String = BoltSplashScreenActivity::class.java.simpleName
    /**
     * Taken from the SDK once, when the activity is constructed. The callback registered on it
     * drives navigation for users who are not yet stored.
     */
    private val miscellaneousApiManager =
        BoltSdk.miscellaneousApisManager

    /**
     * Stays empty unless the link metadata holds a chargerId key. navigateToHomeScreen forwards it
     * either way.
     */
    var      chargerId : String = ""

    private val miscellaneousApisManagerCallback = object : MiscellaneousApisManager.Callback{

        override fun onCampaignUpdated(campaign: CampaignEventModel.ValueData?) {

            // A null campaign or event skips all icon logic but still reaches navigation below.
            campaign?.let { campaignEventModel ->
                campaignEventModel.event?.let { event ->
                    if (event.eventName == "DIWALI"){
                        // Only an event named DIWALI with status ACTIVE selects the alternate
                        // icon; any other name or status falls back to BOLT. The package manager
                        // is touched only when saveIconIfChanged returns true.
                        if (event.eventStatus == "ACTIVE"){
                            if (
                                sharedPrefDataStoreManager.saveIconIfChanged(event.eventName)
                            )
                                changeAppIcon(this@BoltSplashScreenActivity, true)
                        } else{
                            if (
                                sharedPrefDataStoreManager.saveIconIfChanged("BOLT")
                            )
                                changeAppIcon(this@BoltSplashScreenActivity, false)
                        }
                    } else{
                        if (
                            sharedPrefDataStoreManager.saveIconIfChanged("BOLT")
                        )
                            changeAppIcon(this@BoltSplashScreenActivity, false)
                    }
                }
            }
            navigateToHomeScreen()
        }
    }


    override fun onStart() {
        super.onStart()
        // Without link data no Branch session is started and launch goes directly to the campaign
        // lookup.
        if (intent.data != null){
            Branch.sessionBuilder(this).withCallback { referringParams, linkProperties, error ->
                if (error != null){
                    Timber.e("BranchSDK_Tester branch init failed. Caused by -" + error.message)
                    // A failed session still continues the launch, only without a charger id.
                    fetchCampaignData()
                }
                else{
                    Timber.i("BranchSDK_Tester branch init complete!")
                    referringParams?.let { branchUniversalObject ->
                        Timber.i("BranchSDK_Tester title ${branchUniversalObject.title}")
                        Timber.i("BranchSDK_Tester CanonicalIdentifier ${branchUniversalObject.canonicalIdentifier}")
                        Timber.i("BranchSDK_Tester metadata ${branchUniversalObject.contentMetadata.convertToJson()}")
                        try {
                            // Metadata without the key leaves chargerId empty. Any exception while
                            // reading it is ignored, so the launch carries on with whatever value
                            // the field already held.
                            if (branchUniversalObject.contentMetadata.convertToJson().has("chargerId"))
                            chargerId = branchUniversalObject.contentMetadata.convertToJson().getString("chargerId")
                        } catch (_: Exception){}
                    }
                    linkProperties?.let { branchLInkProperties ->
                        Timber.i("BranchSDK_Tester Channel ${branchLInkProperties.channel}")
                        Timber.i("BranchSDK_Tester control params ${branchLInkProperties.controlParams}")
                    }

                    fetchCampaignData()
                }
            }.withData(intent.data).init()
        }else{
            fetchCampaignData()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Re-initialising for a new intent only logs the referring params or the error; it neither
        // updates chargerId nor navigates.
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error != null) {
                Timber.e("BranchSDK_Tester " + error.message)
            } else if (referringParams != null) {
                Timber.i("BranchSDK_Tester " + referringParams.toString())
            }
        }.reInit()
    }

    private fun fetchCampaignData() {
        // runBlocking waits on the calling thread for the first emitted value. A non-null user
        // goes home at once, skipping the campaign request and any icon change.
        val userFromStorage = runBlocking { sharedPrefDataStoreManager.getUserFromDataStore().first() }
        if (userFromStorage != null) {
            navigateToHomeScreen()
        } else {
            getCampaignDataFromAPI()
        }
    }

    private fun getCampaignDataFromAPI() {
        // Clearing before adding keeps only this activity's callback registered when onStart runs
        // again, so one response does not navigate twice.
        miscellaneousApiManager.removeAllCallback()
        miscellaneousApiManager.addCallback(miscellaneousApisManagerCallback)
        miscellaneousApiManager.getCampaignData(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        BoltLog.addScreenViewLog(TAG)
        var animateSplash = true
        // The condition is checked while frames are drawn. animateSplash is never set false, so
        // the splash stays up until the activity finishes after navigating.
        splashScreen.setKeepOnScreenCondition {
            animateSplash
        }
    }

    /**
     * Reached from both the stored-user path and the campaign callback.
     */
    private fun navigateToHomeScreen() {
        val homeActivity = Intent(this, HomeActivity::class.java)
        // A link launch usually carries no extras, so the chargerId read from it needs a bundle
        // of its own.
        val extras = intent.extras ?: Bundle()

        extras.putString("chargerId", chargerId)

        homeActivity.putExtras(extras)
        startActivity(homeActivity)
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish()
    }

    /**
     * Enables exactly one of the two named components and disables the other. DONT_KILL_APP keeps
     * the process alive while their state changes.
     */
    private fun changeAppIcon(context: Context, isDiwaliIcon: Boolean) {
        val pm = context.applicationContext.packageManager
        if (isDiwaliIcon) {
            pm.setComponentEnabledSetting(
                ComponentName(context, "com.valdevio.bolt.android.bolt"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            pm.setComponentEnabledSetting(
                ComponentName(context, "com.valdevio.bolt.android.diwali"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        } else {
            pm.setComponentEnabledSetting(
                ComponentName(context, "com.valdevio.bolt.android.bolt"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            pm.setComponentEnabledSetting(
                ComponentName(context, "com.valdevio.bolt.android.diwali"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
