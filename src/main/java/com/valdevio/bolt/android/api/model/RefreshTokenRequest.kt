package com.valdevio.bolt.android.api.model

import com.google.gson.annotations.SerializedName

/**
 * The stored refresh token, traded for a new pair of tokens ([RefreshTokenResponse]).
 */
data class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String
)
