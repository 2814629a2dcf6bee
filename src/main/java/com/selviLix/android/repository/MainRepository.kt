/*
 * Wraps two remote calls in suspend functions. Any response whose status is not 200 becomes a
 * BoltInvalidCredentialsException, so callers get either the payload or an exception.
 */
package com.selviLix.android.repository

import com.selviLix.android.api.VALDEVIOService
import com.selviLix.android.data.BookingInternal
import com.selviLix.android.data.Coupon
import com.selviLix.android.exception.BoltInvalidCredentialsException

import okhttp3.RequestBody

class MainRepository(var valdevioService: VALDEVIOService) {
    suspend fun endBooking(
        bookingId: String?,
        apiToken: String?,
        bearerToken: String?,
        requestBody: RequestBody?
    ): BookingInternal? {
        val response = valdevioService.endBooking(bookingId, apiToken, bearerToken, requestBody)
        if (response.status != 200) {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
        // Only the status is checked, so a 200 response with a null bookingInternal is returned as
        // null.
        return response.bookingInternal
    }

    suspend fun getCoupons(apiToken: String?, bearerToken: String?): List<Coupon> {
        val response = valdevioService.getCoupons(apiToken, bearerToken)
        if (response.status != 200) {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
        // A 200 response without coupons yields an empty list rather than null.
        return response.coupons ?: emptyList()
    }
}
