/*
 * Persists the signed-in user's session and cached app data in one Preferences DataStore, keeping
 * objects as Gson JSON strings under the top-level keys. Flow getters map the store's data stream
 * and deserialise, or fall back to a default, when a key is absent. Suspend getters read one
 * snapshot with first(). Each write runs in its own edit transaction. Saving a user can also push
 * identity to Crashlytics, OneSignal, RudderStack and BoltLog. The connector mapping is loaded
 * whole, changed in memory and written back, and getVehicleForBooking picks from it.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.onesignal.OneSignal
import com.rudderstack.android.sdk.core.RudderTraits
import com.selviLix.android.data.User
import com.valdevio.bolt.android.referral.ReferralDetailsModel
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.user.data.ConfigData
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Every key except the force-logout flag holds a string; object values are Gson JSON written by
 * the save methods and parsed back by the matching getters.
 */
val KEY_USER_DATA = stringPreferencesKey("userDataStore")

val KEY_ENTERPRISE_USER_PHONE = stringPreferencesKey("enterpriseUserPhoneStore")

val KEY_USER_TOKEN = stringPreferencesKey("user_token_key")

val KEY_USER_TOKEN_EXPIRY_DATE = stringPreferencesKey("user_token_expiry_date_key")

val KEY_REFRESH_TOKEN = stringPreferencesKey("refresh_token_key")

val KEY_MY_VEHICLE = stringPreferencesKey("myVehicleSaved")

val KEY_BOOKING_VEHICLE = stringPreferencesKey("bookingVehicleSaved")

val KEY_CONNECTOR_VEHICLE_MAPPING = stringPreferencesKey("connectorVehicleSaved")

val KEY_MY_REFERRAL = stringPreferencesKey("myReferralsSaved")

val KEY_MY_REFERRAL_EARNINGS = stringPreferencesKey("myReferralsEarningsSaved")

val KEY_USER_CONFIG = stringPreferencesKey("userConfigData")

/**
 * The only boolean key; isUserForcedLogoutPreviously reads a missing entry as false, and
 * saveUserToken sets it to true.
 */
val KEY_USER_FORCE_LOGOUT = booleanPreferencesKey("forceLogoutUser_wallet_version_v2")

val KEY_USER_LANGUAGE = stringPreferencesKey("user_selected_language")

val KEY_HOST_DETAILS = stringPreferencesKey("host__details")

class DataStoreManager @Inject constructor(
    private val userDataStorePreferences: DataStore<Preferences>,
    val gson: Gson
) {

    // Emits again whenever any preference changes, not only the user entry; a missing entry yields
    // null rather than an error.
    fun getUser(): Flow<User?> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_USER_DATA]?.let { gson.fromJson(it, User::class.java) }
            }

    fun getEnterpriseUserPhoneNumber(): Flow<String?> =
        userDataStorePreferences.data
            .map { preferences -> preferences[KEY_ENTERPRISE_USER_PHONE] }

    // The TypeToken keeps the element type so Gson builds VehicleData objects; an absent entry
    // becomes an empty list, never null.
    fun getMyVehicleList(): Flow<List<VehicleListResponse.VehicleData>> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_MY_VEHICLE]?.let {
                    gson.fromJson<List<VehicleListResponse.VehicleData>>(
                        it,
                        object : TypeToken<List<VehicleListResponse.VehicleData>>() {}.type
                    )
                } ?: emptyList()
            }

    fun getPreviouslyBookedVehicle(): Flow<VehicleListResponse.VehicleData?> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_BOOKING_VEHICLE]?.let {
                    gson.fromJson(it, VehicleListResponse.VehicleData::class.java)
                }
            }

    fun getMyReferralDetails(): Flow<ReferralDetailsModel.ReferralDetailsData?> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_MY_REFERRAL]?.let {
                    gson.fromJson(it, ReferralDetailsModel.ReferralDetailsData::class.java)
                }
            }

    // Uses the same model type as getMyReferralDetails but reads a separate key.
    fun getMyReferralEarningsDetails(): Flow<ReferralDetailsModel.ReferralDetailsData?> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_MY_REFERRAL_EARNINGS]?.let {
                    gson.fromJson(it, ReferralDetailsModel.ReferralDetailsData::class.java)
                }
            }

    // The user is written first; only when the flag is set is identity then pushed to Crashlytics,
    // OneSignal, RudderStack and BoltLog, in that order.
    suspend fun saveUser(user: User, isOneSignalUpdateRequired: Boolean) {
        userDataStorePreferences.edit {
            it[KEY_USER_DATA] = gson.toJson(user)
        }

        if (isOneSignalUpdateRequired) {
            // The phone number becomes the Crashlytics user ID, which is skipped when phone is
            // null.
            val userIdentifier = user.phone
            userIdentifier?.let {
                FirebaseCrashlytics.getInstance().setUserId(userIdentifier)
            }
            updateOneSignalDetails(user)
            setRudderStackTraits(user)
            updateUserDetailsInLogger(user)
        }
    }

    suspend fun saveEnterpriseUserPhone(phone: String) {
        userDataStorePreferences.edit {
            it[KEY_ENTERPRISE_USER_PHONE] = phone
        }
    }

    // Removes every key in this store, including tokens, cached data, language and the
    // force-logout flag.
    suspend fun clearDataStore() {
        userDataStorePreferences.edit {
            it.clear()
        }
    }

    // Stores the same JSON as saveUser, here through updateData on a mutable copy; with the flag
    // set it updates only Crashlytics and OneSignal, not RudderStack traits or BoltLog.
    suspend fun updateUser(user: User, isOneSignalUpdateRequired: Boolean) {
        userDataStorePreferences.updateData { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[KEY_USER_DATA] = gson.toJson(user)
            mutablePreferences
        }

        if (isOneSignalUpdateRequired) {
            val userIdentifier = user.phone
            userIdentifier?.let {
                FirebaseCrashlytics.getInstance().setUserId(userIdentifier)
            }
            updateOneSignalDetails(user)
        }
    }

    // Unlike getAuthToken, this keeps emitting and yields null rather than an empty string when no
    // token is stored.
    fun getUserToken(): Flow<String?> = userDataStorePreferences.data
        .map { preferences -> preferences[KEY_USER_TOKEN] }

    // Reads one snapshot via first() and returns an empty string when no token exists, so callers
    // must treat empty as absent.
    suspend fun getAuthToken(): String = userDataStorePreferences.data
        .map { preferences -> preferences[KEY_USER_TOKEN] ?: "" }
        .first()

    // The token is always written, but the expiry date only when it is non-null, so a null keeps
    // any earlier expiry; these are separate edits, and the force-logout flag is then set to true.
    suspend fun saveUserToken(userToken: String, authTokenExpiryDate: String?) {
        userDataStorePreferences.edit {
            it[KEY_USER_TOKEN] = userToken
        }
        authTokenExpiryDate?.let {
            saveUserTokenExpiryDate(authTokenExpiryDate)
        }
        updateForceLogoutStatus()
    }

    // An empty string means no expiry date has been saved.
    suspend fun getUserTokenExpiryDate(): String = userDataStorePreferences.data
        .map { preferences -> preferences[KEY_USER_TOKEN_EXPIRY_DATE] ?: "" }
        .first()

    suspend fun saveUserTokenExpiryDate(userTokenExpiryDate: String) {
        userDataStorePreferences.edit {
            it[KEY_USER_TOKEN_EXPIRY_DATE] = userTokenExpiryDate
        }
    }

    suspend fun getRefreshToken(): String = userDataStorePreferences.data
        .map { preferences -> preferences[KEY_REFRESH_TOKEN] ?: "" }
        .first()

    suspend fun saveRefreshToken(refreshToken: String) {
        userDataStorePreferences.edit {
            it[KEY_REFRESH_TOKEN] = refreshToken
        }
    }

    // Any exception from building the traits or calling identify is caught and only logged, so
    // saveUser goes on to the logger update.
    private fun setRudderStackTraits(user: User) {
        try {
            val traits =
                RudderTraits().apply {
                    putEmail(user.email)
                    putPhone(user.phone)
                }
            // Without an id, only the traits are passed to identify; otherwise the id goes with
            // them.
            if (user.id == null)
                RudderStackLogger.rudderClient.identify(traits, null)
            else
                RudderStackLogger.rudderClient.identify(user.id!!, traits, null)
        } catch (e: Exception) {
            Timber.e("Error when trying to set the RudderStack traits")
        }
    }

    private fun updateOneSignalDetails(user: User) {
        try {
            // A null id throws here and a null phone throws on the next call; either is caught
            // below and ends the update, so email is added only after login and SMS registration
            // succeed.
            OneSignal.login(user.id!!)
            OneSignal.getUser()
                .addSms(user.phone!!)
            if (user.email != null)
                OneSignal.getUser()
                    .addEmail(user.email!!)
        } catch (e: Exception) {
            Timber.e("Error when trying to update the OneSignal details")
        }
    }

    private fun updateUserDetailsInLogger(user: User) {
        BoltLog.setUserDetails(user.id, "${user.firstName} ${user.lastName}", user.phone, user.email)
    }

    // Replaces the whole stored list rather than merging with it.
    suspend fun saveMyVehicleList(vehicleListModel: List<VehicleListResponse.VehicleData>) {
        userDataStorePreferences.edit {
            it[KEY_MY_VEHICLE] = gson.toJson(vehicleListModel)
        }
    }

    // A null vehicleModel is stored as the JSON text null, so getPreviouslyBookedVehicle then
    // emits null, just as when nothing was saved.
    suspend fun saveVehicleBooking(vehicleModel: VehicleListResponse.VehicleData?) {
        userDataStorePreferences.edit {
            it[KEY_BOOKING_VEHICLE] = gson.toJson(vehicleModel)
        }
    }

    suspend fun saveVehicleConnectorMapping(
        vehicles: List<VehicleListResponse.VehicleData>,
        connectorType: String
    ) {
        // The map is read once, changed in memory, then written back whole in a separate edit.
        val map = getVehicleConnectorMapping()
            .first()
        // New vehicles go ahead of those already stored for this connector type
        (vehicles + map[connectorType].orEmpty()).also { map.put(connectorType, it) }
        // For example, stored {X: [A]} plus vehicles [B] for connector X gives {X: [B, A]}; other
        // connector types are written back unchanged.
        userDataStorePreferences.edit {
            it[KEY_CONNECTOR_VEHICLE_MAPPING] = gson.toJson(map)
        }
    }

    // Returns null when the connector type has no vehicles; a null or blank vehicleType picks the
    // first entry, which is the most recently saved.
    suspend fun getVehicleForBooking(
        connectorType: String,
        vehicleType: String?
    ): VehicleListResponse.VehicleData? {

        val mapping = getVehicleConnectorMapping()
            .first()
        val vehicles = mapping[connectorType]

        if (vehicles.isNullOrEmpty()) return null

        if (vehicleType.isNullOrBlank()) {
            return vehicles.firstOrNull()
        }

        // The type comparison ignores case, so vehicleType car matches a stored CAR; entries with
        // no vehicle or type never match, and when nothing matches the result is null.
        return vehicles.firstOrNull {
            it.vehicle?.type.equals(vehicleType, ignoreCase = true)
        }
    }

    // Private source for both connector methods; an absent entry yields an empty HashMap, so
    // callers can put into it directly.
    private fun getVehicleConnectorMapping(): Flow<HashMap<String, List<VehicleListResponse.VehicleData>>> =
        userDataStorePreferences.data
            .map { preferences ->
                preferences[KEY_CONNECTOR_VEHICLE_MAPPING]?.let {
                    gson.fromJson<HashMap<String, List<VehicleListResponse.VehicleData>>>(
                        it,
                        object : TypeToken<HashMap<String, List<VehicleListResponse.VehicleData>>>() {}.type
                    )
                } ?: HashMap()
            }

    suspend fun saveMyReferrals(referralData: ReferralDetailsModel.ReferralDetailsData) {
        userDataStorePreferences.edit {
            it[KEY_MY_REFERRAL] = gson.toJson(referralData)
        }
    }

    suspend fun saveMyReferralEarnings(referralData: ReferralDetailsModel.ReferralDetailsData) {
        userDataStorePreferences.edit {
            it[KEY_MY_REFERRAL_EARNINGS] = gson.toJson(referralData)
        }
    }

    suspend fun saveUserConfig(userConfig: ConfigData) {
        userDataStorePreferences.edit {
            it[KEY_USER_CONFIG] = gson.toJson(userConfig)
        }
    }

    fun getUserConfig(): Flow<ConfigData?> = userDataStorePreferences.data
        .map { preferences ->
            preferences[KEY_USER_CONFIG]?.let { gson.fromJson(it, ConfigData::class.java) }
        }

    // Only ever sets the flag to true; clearDataStore is the only method here that removes it.
    suspend fun updateForceLogoutStatus() {
        userDataStorePreferences.edit {
            it[KEY_USER_FORCE_LOGOUT] = true
        }
    }

    fun isUserForcedLogoutPreviously(): Flow<Boolean> = userDataStorePreferences.data
        .map { preferences -> preferences[KEY_USER_FORCE_LOGOUT] ?: false }

    suspend fun saveUserLanguageChoice(selectedLanguage: String) {
        userDataStorePreferences.edit {
            it[KEY_USER_LANGUAGE] = selectedLanguage
        }
    }

    // Passes the raw preferences flow to DataStoreManagerUserLanguageFlow, which is typed as a
    // non-null String, unlike the nullable getters here.
    fun getUserLanguage(): Flow<String> = DataStoreManagerUserLanguageFlow(userDataStorePreferences.data)

    suspend fun saveHostDetails(hostDetails: AccountOverview.Data.HostOverview.HostDetails) {
        userDataStorePreferences.edit {
            it[KEY_HOST_DETAILS] = gson.toJson(hostDetails)
        }
    }

    fun getHostDetails(): Flow<AccountOverview.Data.HostOverview.HostDetails?> = userDataStorePreferences.data
        .map { preferences ->
            preferences[KEY_HOST_DETAILS]?.let {
                gson.fromJson(it, AccountOverview.Data.HostOverview.HostDetails::class.java)
            }
        }
}
