package com.valdevio.bolt.android.api

import com.valdevio.bolt.android.api.model.RefreshTokenRequest
import com.valdevio.bolt.android.api.model.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The auth host's token refresh. A plain Call, run with execute(): the interceptor that uses it
 * is already on a network thread.
 */
interface RefreshTokenApiService {

    @POST("user/v2/refresh-token")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<RefreshTokenResponse>
}
