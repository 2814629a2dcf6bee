package com.selviLix.android.repository

import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.BoltLiteWiFiService
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.Product
import com.selviLix.android.exception.BoltException
import com.selviLix.android.exception.BoltInvalidCredentialsException
import okhttp3.RequestBody
import timber.log.Timber

class BoltRepositoryV3 {

    /**
     * Both services are created once for each repository instance and shared by all its calls.
     */
    private val valdevioBoltService = ValdevioBoltServiceV3.create()

    private val boltWifiService = BoltLiteWiFiService.create()

    suspend fun getChargerModel(apiToken: String, bearerToken: String): List<Product> {
        val response = valdevioBoltService.getChargerModels(apiToken, bearerToken)
        if (!response.isSuccess || response.result() == null) {
            throw BoltException("Failed to fetch charger model")
        }
        // A parsed body whose status is not 200 is reported as a credentials failure, unlike the
        // transport or empty-body failure above.
        return if (response.result()?.status == 200){
            response.result()!!.models
        } else {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
    }

    internal suspend fun updateCharger(chargerId: String, apiToken: String, bearerToken: String, charger: BoltCharger): ChargersModel.ChargerData {
        val response = valdevioBoltService.updateCharger(chargerId, apiToken, bearerToken, charger)
        if (response.isSuccess && response.result() != null) {
            // Status 200 alone is not enough; a response without a charger counts as a failed
            // update.
            if (response.result()?.status == 200 && response.result()?.charger != null) {
                return response.result()?.charger!!
            }
            throw BoltException("Failed to update charger")
        }
        // A 400 error carries the server's own message
        if (response.errorResult()?.status == 400){
            throw BoltException(response.errorResult()!!.message)
        } else {
            throw BoltException("Failed to update charger")
        }
    }

    internal suspend fun getMyChargers(apiToken: String, bearerToken: String): List<ChargersModel.ChargerData> {
        val response = valdevioBoltService.getMyChargers(apiToken, bearerToken)
        // Any failed call, non-200 status or absent list throws; an empty list is returned as it
        // is.
        return if (response.isSuccess && response.result()?.status == 200 && response.result()?.chargers != null){
            response.result()?.chargers!!
        } else {
            throw BoltException("Failed to fetch chargers")
        }
    }


    suspend fun ping(apiToken: String, bearerToken: String, bleName: String): String {
        val response = valdevioBoltService.ping(bleName, apiToken, bearerToken)
        return if (response.isSuccess && response.result()?.status == 200) {
            response.result()!!.pingResponse
        } else {
            throw BoltException("Failed to ping charger")
        }
    }

    suspend fun pingConnected(chargerId: String, apiToken: String, isInitialised: String, bearerToken: String, requestBody: RequestBody) {
        val response = valdevioBoltService.pingConnected(chargerId, isInitialised, apiToken, bearerToken, requestBody)
        // Only a parsed response with a non-200 status counts as a failure
        if (response.isSuccess && response.result() != null) {
            if (response.result()?.status != 200) {
                throw BoltInvalidCredentialsException("Invalid credentials")
            }
        }
    }

    suspend fun startCharging(bookingId: String, apiToken: String, bearerToken: String, requestBody: RequestBody): BookingData {
        val response = valdevioBoltService.startCharging(bookingId, apiToken, bearerToken, requestBody)
        if (!response.isSuccess || response.result() == null) {
            throw BoltException("Failed to start charging")
        }
        // Success needs status 200, a bookingInternal and a booking inside it.
        if (response.result()?.status == 200 && response.result()?.bookingInternal != null) {
            val bookingInternal = response.result()?.bookingInternal
            if (bookingInternal?.booking != null) {
                Timber.d("Start charging: %s", response.result()?.bookingInternal!!.toString())
                return response.result()?.bookingInternal!!
            }
        }
        // Reached for any non-200 status or missing booking, so the caller sees the server's own
        // message instead of a fixed text.
        throw BoltException(response.result()?.message!!)
    }

    /**
     * Unlike the V3 calls, private Wi-Fi failures return false instead of throwing, so the caller
     * must check the result.
     */
    suspend fun startChargingForPrivateBooking(apiToken: String, bearerToken: String, requestBody: RequestBody): Boolean {
        val response = boltWifiService.startChargingForPrivateBooking(apiToken, bearerToken, requestBody)
        return if (response.isSuccess && response.result()?.status == 200) {
            Timber.d("Pvt Wifi Booking Started")
            true
        } else {
            false
        }
    }

    suspend fun endChargingForPrivateBooking(apiToken: String, bearerToken: String, requestBody: RequestBody): Boolean {
        val response = boltWifiService.endChargingForPrivateBooking(apiToken, bearerToken, requestBody)
        // A failed call or empty body returns false before any status is read.
        if (!response.isSuccess || response.result() == null) {
            return false
        }
        // An available charger also means the booking has ended
        return if (response.result()?.statusCode == 200 || response.result()?.chargerStatus == "AVAILABLE") {
            Timber.d("Pvt Wifi Booking Ended")
            true
        } else {
            Timber.d("Pvt Wifi Booking NOT Ended")
            false
        }
    }

}
