/*
 * Keeps user, vehicle, config and referral data in a DataStore, and some of it in
 * SharedPreferences as well, and reads most of it back as Flows from the DataStore. Each DataStore
 * write is launched in a scope the caller passes in and is not awaited. The matching
 * SharedPreferences write runs on the calling thread right after, so the two stores can briefly
 * differ. Coupons and the app icon are kept only in SharedPreferences.
 */
package com.valdevio.bolt.android.managers

import androidx.lifecycle.LifecycleCoroutineScope
import com.selviLix.android.data.User
import com.selviLix.android.data.coupon.CouponApplyResponse
import com.valdevio.bolt.android.referral.ReferralDetailsModel
import com.valdevio.bolt.android.user.data.ConfigData
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SharedPrefDataStoreManager @Inject constructor(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val dataStoreManager: DataStoreManager
    ) {

    fun getUserFromDataStore(): Flow<User?> = dataStoreManager.getUser()

    fun getUserTokenFromDataStore(): Flow<String?> = dataStoreManager.getUserToken()

    /**
     * The launched coroutine is not awaited, so the prefs copy may be written first. If the
     * lifecycle scope is cancelled before the coroutine runs, only the prefs copy may end up
     * saved.
     */
    fun saveMyVehicleToPerfAndDataStore(lifecycleCoroutineScope: LifecycleCoroutineScope, vehicleList: List<VehicleListResponse.VehicleData>){
        lifecycleCoroutineScope.launch {
            dataStoreManager.saveMyVehicleList(vehicleList)
        }
        sharedPreferenceManager.saveMyVehicleToPrefs(vehicleList)
    }

    /**
     * Referral data goes only to the DataStore, with no SharedPreferences copy, so it is read back
     * through the Flow getters below.
     */
    fun saveMyReferralToDataStore(lifecycleCoroutineScope: LifecycleCoroutineScope, referralDetails: ReferralDetailsModel.ReferralDetailsData){
        lifecycleCoroutineScope.launch {
            dataStoreManager.saveMyReferrals(referralDetails)
        }
    }

    fun saveMyReferralEarningsToDataStore(lifecycleCoroutineScope: LifecycleCoroutineScope, referralEarningsDetails: ReferralDetailsModel.ReferralDetailsData){
        lifecycleCoroutineScope.launch {
            dataStoreManager.saveMyReferralEarnings(referralEarningsDetails)
        }
    }

    /**
     * The prefs write goes through saveUserToPrefs, which also resets the prefs force-logout flag
     * to false in the same edit.
     */
    fun updateUserToPerfAndDataStore(lifecycleCoroutineScope: LifecycleCoroutineScope, user: User){
        lifecycleCoroutineScope.launch {
            dataStoreManager.updateUser(user, false)
        }
        sharedPreferenceManager.saveUserToPrefs(user)
    }

    /**
     * This takes any CoroutineScope instead of a lifecycle scope, so the caller decides how long
     * the DataStore write may keep running.
     */
    fun saveUserConfigToPerfAndDataStore(coroutineScope: CoroutineScope, userConfigData: ConfigData){
        coroutineScope.launch {
            dataStoreManager.saveUserConfig(userConfigData)
        }
        sharedPreferenceManager.saveUserConfigData(userConfigData)
    }

    fun getUserConfigFromDataStore(): Flow<ConfigData?> = dataStoreManager.getUserConfig()

    /**
     * The prefs clear takes effect at once, while the DataStore clear happens only when the
     * launched coroutine runs.
     */
    fun clearPerfAndDataStore(coroutineScope: CoroutineScope){
        coroutineScope.launch {
            dataStoreManager.clearDataStore()
        }
        sharedPreferenceManager.clearPref()
    }

    fun forceLogoutUser(coroutineScope: CoroutineScope){
        // Both calls run in order inside one coroutine, so the force-logout status is written
        // after the DataStore clear and not before it.
        coroutineScope.launch {
            dataStoreManager.clearDataStore()
            dataStoreManager.updateForceLogoutStatus()
        }
        sharedPreferenceManager.clearPref()
    }

    fun isUserForcedLogoutPreviously() = dataStoreManager.isUserForcedLogoutPreviously()

    fun getMyReferralDetails() = dataStoreManager.getMyReferralDetails()

    fun getMyReferralEarningsDetails() = dataStoreManager.getMyReferralEarningsDetails()

    /**
     * This goes straight to SharedPreferences and is read back on the calling thread by
     * getMyCouponFromPerf.
     */
    fun saveMyCoupons(couponDetails: List<CouponApplyResponse.CouponData>){
        sharedPreferenceManager.saveMyCouponsData(couponDetails)
    }

    fun getMyCouponFromPerf() = sharedPreferenceManager.getMyCouponData()

    private fun saveLatestIcon(icon: String){
        sharedPreferenceManager.saveAppIcon(icon)
    }

    private fun getLastUpdatedIcon(): String?{
        return sharedPreferenceManager.getAppIcon()
    }

    // Returns false if the icon matches the stored one; otherwise stores it and returns true.
    fun saveIconIfChanged(icon: String): Boolean{
        // getAppIcon falls back to "BOLT", so with nothing stored, passing "BOLT" returns false
        // and saves nothing, while "NEW" is saved and returns true.
        val lastUpdatedIcon = getLastUpdatedIcon()

        if(lastUpdatedIcon != null && lastUpdatedIcon == icon){
            return false
        }
        saveLatestIcon(icon)
        return true
    }
}
