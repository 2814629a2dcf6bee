/*
 * Stores the user, token, vehicles, config, coupons and app icon in one SharedPreferences
 * instance. Objects are turned into JSON strings with Gson on write and parsed back on read. Every
 * write goes through edit() and apply(), so the in-memory values change at once and the disk write
 * happens in the background.
 */
package com.valdevio.bolt.android.managers

import android.content.SharedPreferences
import com.selviLix.android.data.User
import com.selviLix.android.data.coupon.CouponApplyResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdevio.bolt.android.user.data.ConfigData
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import javax.inject.Inject

class SharedPreferenceManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    private fun saveUserToken(token: String){
        sharedPreferences.edit().putString("user_token_key", token).apply()
    }

    fun getUserFromPrefs(): User?{
        // This returns null when no user was ever stored or after clearPref.
        val userObj = sharedPreferences.getString("userObj", null)
        return if(userObj!=null) gson.fromJson(userObj, User::class.java)else null
    }

    fun saveUserToPrefs(user: User){
        // The flag and the user share one editor, so a single apply() writes both, and saving a
        // user always resets the flag to false.
        val editor = sharedPreferences.edit()
        editor.putBoolean("forceLogoutUser_wallet_version_v2", false)
        editor.putString("userObj", gson.toJson(user))
        editor.apply()
    }

    fun saveMyVehicleToPrefs(vehicleListModel: List<VehicleListResponse.VehicleData>){
        val editor = sharedPreferences.edit()
        editor.putString("myVehicleSaved", gson.toJson(vehicleListModel))
        editor.apply()
    }

    fun saveUserConfigData(configData: ConfigData){
        sharedPreferences.edit().putString("userConfigData", gson.toJson(configData)).apply()
    }

    fun getMyCouponData() : List<CouponApplyResponse.CouponData>{
        val couponJson: String? = sharedPreferences.getString("myEligibleCoupons", null)
        // The TypeToken keeps the element type, so Gson builds CouponData entries instead of
        // generic maps.
        val listType = object : TypeToken<List<CouponApplyResponse.CouponData>>() {}.type
        val recentVehicleFromJson: List<CouponApplyResponse.CouponData> = if(couponJson!=null){
            gson.fromJson(couponJson, listType)
        }else{
            // With nothing stored, parsing "[]" gives an empty list, so callers never get null.
            gson.fromJson("[]", listType)
        }
        return recentVehicleFromJson
    }
    fun clearPref(){
        // This removes every key, including the token, the icon and the force-logout flag.
        sharedPreferences.edit().clear().apply()
    }

    fun saveMyCouponsData(couponDetails: List<CouponApplyResponse.CouponData>){
        sharedPreferences.edit().putString("myEligibleCoupons", gson.toJson(couponDetails)).apply()
    }

    fun saveAppIcon(icon: String){
        sharedPreferences.edit().putString("appIconSaved", icon).apply()
    }

    fun getAppIcon(): String?{
        // An unset or cleared icon reads as "BOLT" rather than null.
        return sharedPreferences.getString("appIconSaved", "BOLT")
    }

    fun updateUserToken(userToken: String){
        saveUserToken(userToken)
    }

    fun saveUserAndTokenToPrefs(user: User, userToken: String){
        // Token and user are written through two separate edits and two apply() calls, not as one
        // unit.
        saveUserToken(userToken)
        saveUserToPrefs(user)
    }
}
