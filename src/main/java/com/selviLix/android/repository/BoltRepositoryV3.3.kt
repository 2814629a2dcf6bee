package com.selviLix.android.repository

import com.selviLix.android.BoltUser
import com.selviLix.android.api.request.BookOcpiChargerRequest
import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.data.BookChargerRequest
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.OcpiEndBookingResponse
import com.selviLix.android.data.UserBookingData
import com.selviLix.android.exception.BoltException
import okhttp3.RequestBody
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps ValdevioBoltServiceV3 calls and turns them into return values or exceptions. A BoltException
 * means the call failed or had no result. A plain Exception carrying the server message means the
 * body status or booking was not what the method expects.
 */
class BoltRepositoryV3 {
    private var valdevioBoltService = ValdevioBoltServiceV3.create()

    suspend fun postpaidBooking(
            boltUser: BoltUser,
            bearerToken: String,
            stage: String,
            chargerId: String,
            requestBody: BookChargerRequest
    ): BookingData {
        val response = valdevioBoltService.postpaidBooking(
                chargerId,
                boltUser.apiToken,
                stage,
                bearerToken,
                requestBody
        )
        if (response.isSuccess() && response.result() != null) {
            // HTTP success is not enough here: the body must report status 201 and include a
            // booking.
            return when (response.result()?.status == 201 && response.result()?.bookingInternal != null) {
                true -> response.result()!!.bookingInternal!!
                else -> throw Exception(response.result()?.message)
            }
        }
        throw BoltException("Failed to book charger")
    }

    suspend fun bookOcpiCharger(
            apiToken: String,
            bearerToken: String,
            chargerId: String,
            connectorId: String,
            bookOcpiChargerRequest: BookOcpiChargerRequest
    ): OcpiBookingResponse {
        val response = valdevioBoltService.bookOcpiCharger(
                apiToken,
                bearerToken,
                chargerId,
                connectorId,
                bookOcpiChargerRequest
        )
        if (response.isSuccess() && response.result() != null) {
            // The full response body is returned, not only the unwrapped result. The result is
            // still checked first, so an empty result counts as failure.
            return response.body() ?: throw BoltException("Failed to book ocpi charger")
        }
        throw BoltException("Failed to book ocpi charger")
    }

    suspend fun endOcpiBooking(
            apiToken: String,
            bearerToken: String,
            bookingId: String,
            requestBody: RequestBody
    ): OcpiEndBookingResponse {
        val response = valdevioBoltService.endOcpiBooking(
                apiToken,
                bearerToken,
                bookingId,
                requestBody
        )
        if (response.isSuccess() && response.result() != null) {
            return response.body() ?: throw BoltException("Failed to end booking")
        }
        throw BoltException("Failed to end booking")
    }

    suspend fun stopCharging(
        bookingId: String,
        requestBody: RequestBody,
        apiToken: String,
        bearerToken: String
    ): BookingData {
        val response = valdevioBoltService.stopCharging(
                bookingId,
                requestBody,
                apiToken,
                bearerToken
        )
        if (response.isSuccess() && response.result() != null) {
            // Stopping also requires the nested booking itself, not just bookingInternal, before
            // the result counts as valid.
            return when(response.result()?.status != null && response.result()?.status == 200 &&
                    response.result()?.bookingInternal?.booking != null) {
                true -> {
                    Timber.d("Stop charging: ${response.result()?.bookingInternal}")
                    response.result()!!.bookingInternal!!
                }
                else -> {
                    Timber.d("Stop charging: ${response.result()?.message}")
                    throw Exception(response.result()?.message)
                }
            }
        }
        throw BoltException("Failed to stop charging")
    }

    suspend fun cancelBooking(bookingId: String, apiToken: String, bearerToken: String): BookingData {
        val response = valdevioBoltService.cancelBooking(bookingId, apiToken, bearerToken)
        if (response.isSuccess() && response.result() != null) {
            return when(response.result()?.status != null && response.result()?.status == 200 &&
                    response.result()?.bookingInternal != null) {
                true -> response.result()!!.bookingInternal!!
                else -> throw BoltException("Failed to cancel booking")
            }
        }
        // On failure, only a 409 error body passes its own message to the caller; every other
        // failure, even one with no error body, is reported as "Booking data conflict".
        val errorResponse = response.errorResult()
        return when(errorResponse != null && errorResponse.status == 409) {
            true -> throw BoltException(errorResponse.message)
            else -> throw BoltException("Booking data conflict")
        }
    }

    suspend fun confirmPayment(
            bookingId: String,
            apiToken: String,
            bearerToken: String,
            requestBody: RequestBody? = null
    ): BookingData {
        // A null requestBody selects the service overload that takes no body, so no empty body is
        // ever sent.
        val response = when(requestBody == null) {
            true -> valdevioBoltService.confirmPayment(bookingId, apiToken, bearerToken)
            else -> valdevioBoltService.confirmPayment(bookingId, apiToken, bearerToken, requestBody)
        }
        if (response.isSuccess() && response.result() != null) {
            return when(response.result()?.status == 200 &&
                    response.result()?.bookingInternal != null) {
                true -> response.result()!!.bookingInternal!!
                else -> throw Exception(response.result()?.message)
            }
        }
        throw BoltException("Failed to confirm payment")
    }

    suspend fun getUserBookings(
            apiToken: String,
            bearerToken: String,
            first: String,
            skip: String,
            status: String
    ): UserBookingData {
        // Every failure inside this block, including the BoltExceptions thrown here, is caught and
        // rethrown as one generic BoltException. The original cause is only printed, not attached.
        try {
            // Results always come newest booking first. first and skip are passed through
            // unchanged as page size and offset.
            val response = valdevioBoltService.getUserBookings(
                    apiToken,
                    bearerToken,
                    first,
                    skip,
                    "bookingTime_DESC",
                    status
            )
            if (response.isSuccess() && response.result() != null) {
                return when (response.result()?.status == 200 && response.result() != null) {
                    true -> response.result()!!
                    else -> throw BoltException("Failed to fetch bookings")
                }
            }
            throw BoltException("Failed to fetch bookings")
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed to fetch bookings")
        }
    }

    suspend fun getBookingInvoice(
            apiToken: String,
            bearerToken: String,
            bookingId: String
    ): String {
        // As in getUserBookings, any failure is replaced by the generic invoice error. This
        // includes a null url, where the !! throws and the catch below handles it.
        try {
            val response = valdevioBoltService.getBookingInvoice(
                    bookingId,
                    apiToken,
                    bearerToken
            )
            if (response.isSuccess() && response.result() != null) {
                return when (response.result()?.status == 200) {
                    true -> response.result()!!.url!!
                    else -> throw BoltException("Failed to fetch invoice")
                }
            }
            throw BoltException("Failed to fetch invoice")
        } catch (e: Exception) {
            throw BoltException("Failed to fetch invoice")
        }
    }

}
