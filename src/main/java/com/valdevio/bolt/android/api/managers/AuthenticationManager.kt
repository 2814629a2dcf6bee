package com.valdevio.bolt.android.api.managers

import com.mirivo.log.BoltLog
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.api.RefreshTokenApiService
import com.valdevio.bolt.android.api.model.RefreshTokenRequest
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Manager class for handling authentication related operations.
 *
 * This class is responsible for refreshing user tokens and exposing authentication related flows.
 * The class uses coroutines on IO thread to perform network operations.
 *
 * @property refreshTokenApiService An instance of [RefreshTokenApiService] to interact with the token refresh API endpoint.
 * @property dataStoreManager An instance of [DataStoreManager] to handle storage and retrieval of authentication tokens.
 * @property sharedPreferenceManager An instance of [SharedPreferenceManager] to manage user state preferences.
 *
 * @property logoutUserFlow A [MutableSharedFlow] for user log out events.
 * @property refreshSelviLixAPIsFlow A [MutableSharedFlow] for SelviLix API instance refresh events.
 */
class AuthenticationManager @Inject constructor(
    private val refreshTokenApiService: RefreshTokenApiService,
    private val dataStoreManager: DataStoreManager,
    private val sharedPreferenceManager: SharedPreferenceManager
) {

    //Class name for logging
    private val className = AuthenticationManager::class.java.name

    //MutableSharedFlow to emit refresh SelviLix API instance event
    val refreshSelviLixAPIsFlow = MutableSharedFlow<Boolean>()

    //MutableSharedFlow to emit user log out event
    val logoutUserFlow = MutableSharedFlow<Boolean>()

    /**
     * Refreshes the authentication token using the stored refresh token
     *
     * This function performs following steps:
     *  - Retrieves stored refresh token from [DataStoreManager]
     *  - Sends refresh token to the [RefreshTokenApiService] API
     *  - If the refresh token API does not return 200, it logs the failure,
     *    else, saves new tokens and updates shared preferences
     *
     * If any error occurs during the refresh, its stack trace is printed.
     */
    fun refreshToken(){

        //Perform network operations on IO thread as these are long-running tasks
        CoroutineScope(Dispatchers.IO).launch {
            // No stored refresh token ends the refresh silently, with no request, no log and no
            // event on either flow.
            val refreshToken = dataStoreManager.getRefreshToken() ?: return@launch
            try {
                // execute() is called synchronously inside the IO coroutine, and any network error
                // it throws reaches the catch below.
                val networkResponse = refreshTokenApiService.refreshToken(
                    RefreshTokenRequest(refreshToken)
                ).execute()

                // Only exactly 200 counts as success. Any other code keeps the old tokens and
                // emits nothing on logoutUserFlow.
                if (networkResponse.code() != 200){
                    BoltLog.addDebugLog(className, "Failed to refresh user token")
                    return@launch
                }

                val responseData = networkResponse.result()
                // A null body skips all three writes.
                responseData?.let {
                    // The writes run in this order with no rollback, so an exception midway leaves
                    // the new auth token stored beside the old refresh token.
                    dataStoreManager.saveUserToken(
                        userToken = it.authToken,
                        authTokenExpiryDate = it.authTokenExpiryDate,
                    )
                    dataStoreManager.saveRefreshToken(it.refreshToken)
                    sharedPreferenceManager.updateUserToken(it.authToken)
                }
                BoltLog.addDebugLog(className, "Refreshed user token stored successfully")

            } catch (e: Exception) {
                // Errors are only printed. refreshToken has already returned, so callers never
                // learn the outcome and nothing retries.
                e.printStackTrace()
            }
        }
    }
}
