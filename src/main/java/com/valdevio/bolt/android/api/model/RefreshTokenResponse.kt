package com.valdevio.bolt.android.api.model

/**
 * Represents the response data for a refresh token request.
 *
 * This data class encapsulates:
 * - `authToken`: The newly issued authentication token used for authorizing API requests.
 * - `authTokenExpiryDate`: The expiration date of the `authToken`.
 * - `refreshToken`: A new refresh token issued along with the new authentication token for future refresh operations.
 *
 */
data class RefreshTokenResponse(
    val authToken: String,
    val authTokenExpiryDate: String,
    val refreshToken: String
)
