package com.valdevio.bolt.android.api

import com.mirivo.log.BoltLog
import com.valdevio.bolt.android.api.managers.AuthenticationManager
import com.valdevio.bolt.android.api.model.RefreshTokenRequest
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A call sent without an Authorization header goes out with the stored user token. A call
 * answered 401 has an expired user token: the stored refresh token buys a new pair, which
 * is stored and the call sent again with the new token. When the refresh is refused the session
 * is over, and [AuthenticationManager.logoutUserFlow] tells the home screen to log the user out.
 */
class RefreshTokenInterceptor(
    private val refreshTokenApiService: RefreshTokenApiService,
    private val dataStoreManager: DataStoreManager,
    private val authenticationManager: AuthenticationManager,
    private val sharedPreferenceManager: SharedPreferenceManager,
) : Interceptor {

    private val className = RefreshTokenInterceptor::class.java.name

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.header("Authorization") == null) runBlocking { dataStoreManager.getUserToken().first() }
            ?.let { request = request.newBuilder().header("Authorization", it).build() }
        val response = chain.proceed(request)
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) return response

        val newToken = try {
            refreshUserToken()
        } catch (e: IOException) {
            response.close()
            throw e
        }
        if (newToken == null) {
            BoltLog.addDebugLog(className, "Refresh token refused, logging the user out")
            runBlocking { authenticationManager.logoutUserFlow.emit(true) }
            return response
        }
        response.close()
        return chain.proceed(request.newBuilder().header("Authorization", newToken).build())
    }

    /**
     * One refresh at a time, so calls that fail together do not trade the same refresh token twice.
     */
    @Synchronized
    private fun refreshUserToken(): String? = runBlocking {
        val refreshToken = dataStoreManager.getRefreshToken()
        if (refreshToken.isEmpty()) return@runBlocking null
        val refreshResponse = try {
            refreshTokenApiService.refreshToken(RefreshTokenRequest(refreshToken)).execute()
        } catch (e: Exception) {
            BoltLog.addDebugLog(className, "Refresh token request failed: ${e.message}")
            throw e as? IOException ?: IOException(e)
        }
        val tokens = refreshResponse.body()
        if (!refreshResponse.isSuccessful || tokens == null) return@runBlocking null
        dataStoreManager.saveUserToken(tokens.authToken, tokens.authTokenExpiryDate)
        dataStoreManager.saveRefreshToken(tokens.refreshToken)
        sharedPreferenceManager.updateUserToken(tokens.authToken)
        authenticationManager.refreshSelviLixAPIsFlow.emit(true)
        tokens.authToken
    }
}
