package com.selviLix.android.repository

import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.BoltLiteWiFiService
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import com.selviLix.android.api.v3.data.ChargerRegisterMetaData
import com.selviLix.android.api.v3.data.ChargerResponse
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.data.BookChargerData
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.OTAResponse
import com.selviLix.android.data.UpdateBookingData
import com.selviLix.android.data.UploadChargerLogsResponse
import com.selviLix.android.exception.BoltException
import com.selviLix.android.exception.BoltInvalidCredentialsException
import okhttp3.RequestBody
import okhttp3.ResponseBody

class BoltRepositoryV3 {

    /**
     * Both services are built once per repository instance, and every call on that instance reuses
     * them.
     */
    private var valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()
    private var boltWifiService: BoltLiteWiFiService = BoltLiteWiFiService.create()
    suspend fun updateBooking(
        bookingId: String,
        apiToken: String,
        bearerToken: String,
        requestBody: RequestBody
    ): Boolean {
        try {
            val response =
                valdevioBoltService.updateBooking(bookingId, apiToken, bearerToken, requestBody)

            // Never throws: a network error, a failed call, a missing body, a status other than
            // 200 or a missing bookingInternal all give false.
            return if (response.isSuccess && response.result() != null) {
                (response.result() as UpdateBookingData).status == 200 && (response.result() as UpdateBookingData).bookingInternal != null
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun uploadChargingLogs(
        apiToken: String,
        bearerToken: String,
        uploadLogsRequestBody:UploadChargerLogsRequestObject
    ): Boolean {

        val response =
            valdevioBoltService.uploadChargingLogs(apiToken, bearerToken, uploadLogsRequestBody)
        // This checks isSuccessful rather than the isSuccess extension used elsewhere. The method
        // returns true or throws. Network errors are not caught and reach the caller.
        when (response.isSuccessful) {
            true -> {

                return when (response.result() as UploadChargerLogsResponse?) {
                    null -> {
                        throw Exception("Failed to upload logs")
                    }
                    else -> {
                        // Even a successful HTTP call fails unless the body's own status field is
                        // 200.
                        return if (response.result() is UploadChargerLogsResponse &&
                            (response.result() as UploadChargerLogsResponse).status == 200
                        ) {
                            true
                        } else {
                            throw Exception("Failed to upload logs")
                        }
                    }
                }
            }
            false -> {
                throw Exception("Failed to upload logs")
            }

        }
    }


    suspend fun endBooking(
        bookingId: String,
        apiToken: String,
        bearerToken: String,
        requestBody: RequestBody
    ): BookingData {

        val response =
            valdevioBoltService.endBooking(bookingId, apiToken, bearerToken, requestBody)
        // A successful response without a body is handled like an error response
        when (response.isSuccess && response.result() != null) {
            true -> {
                return if (response.result() is BookChargerData &&
                    (response.result() as BookChargerData).status == 200 && (response.result() as BookChargerData).bookingInternal != null
                )
                    (response.result() as BookChargerData).bookingInternal!!
                else {
                    throw Exception("Failed to end current booking")
                }
            }
            false -> {
                // Only a 409 error passes the server's message through. Every other failure,
                // including a missing body, gets the fixed "Booking data conflict" message.
                val errorResult = response.errorResult()

                if (errorResult != null && errorResult.status == 409) {
                    throw BoltException(errorResult.message)
                } else {
                    throw BoltException("Booking data conflict")
                }
            }
        }
    }

    internal suspend fun registerCharger(
        apiToken: String,
        stage: String,
        bearerToken: String,
        requestBody: BoltCharger
    ): ChargersModel.ChargerData {
        val response =
            valdevioBoltService.registerCharger(apiToken, stage, bearerToken, requestBody)
        // A successful response without a body is handled like an error response
        when (response.isSuccess && response.result() != null) {
            true -> {
                // Registration counts as done only when the body status is 201, not 200, and a
                // charger is present.
                if (((response.result() as ChargerResponse?)?.status == 201) &&
                    (response.result() as ChargerResponse?)?.charger != null
                ) {
                    return (response.result() as ChargerResponse).charger!!
                } else {
                    // The server's message may be null here, which gives an exception with no
                    // message.
                    throw Exception((response.result() as ChargerResponse?)?.message)
                }
            }
            false -> {
                val errorResult = response.errorResult()
                // Only 400 and 500 errors carry the server's message. Other codes, or an
                // unreadable error body, get the generic text.
                if (errorResult != null && (errorResult.status == 400 || errorResult.status == 500)) {
                    throw Exception(errorResult.message)
                } else {
                    throw Exception("Failed to register charger")
                }
            }
        }
    }

    internal suspend fun registerChargerMetaData(
        apiToken: String,
        bearerToken: String,
        modelId: String
    ): ChargerRegisterMetaData.Data {

        val response = valdevioBoltService.registerChargerMetadata(
            apiToken,
            bearerToken,
            modelId
        )
        // A successful response without a body is handled like an error response
        when (response.isSuccess && response.result() != null) {
            true -> {
                if (((response.result() as ChargerRegisterMetaData?)?.status == 200) &&
                    (response.result() as ChargerRegisterMetaData?)?.data != null
                ) {
                    return (response.result() as ChargerRegisterMetaData).data!!
                } else {
                    throw Exception((response.result() as ChargerRegisterMetaData?)?.message)
                }
            }
            false -> {
                // A 400 from the metadata call is always reported as an already registered bleMac,
                // whatever message the server sent.
                if (response.errorResult()?.status == 400) {
                    throw Exception("bleMac already registered")
                } else {
                    throw Exception("Failed to register charger")
                }
            }
        }
    }



    suspend fun downloadOtaFileBuffer(
        chargerId: String,
        version: String,
        apiToken: String,
        bearerToken: String
    ): String {
        val response = valdevioBoltService.downloadOtaFileBuffer(
            version,
            apiToken,
            bearerToken
        )
        when (response.isSuccess) {
            true -> {
                when (response.result() as OTAResponse?) {
                    null -> {
                        throw BoltException("Failed to update OTA")
                    }
                    else -> {
                        // A 2xx reply whose body status is not 200 is raised as
                        // BoltInvalidCredentialsException. This lets callers tell it apart from
                        // the plain BoltException used for other failures.
                        if (response.result() as OTAResponse? != null && (response.result() as OTAResponse).status == 200
                        ) {
                            // A 200 body with no otaFile is a plain failure, not a credentials
                            // failure.
                            return  (response.result() as OTAResponse).otaFile
                                ?:throw BoltException("Failed to update OTA")
                        } else {
                            throw BoltInvalidCredentialsException("Invalid credentials")
                        }
                    }
                }
            }
            false -> {
                throw BoltException("Failed to update OTA")
            }
        }
    }

    suspend fun downloadFile(url: String): ResponseBody? {
        val response = valdevioBoltService.downloadFile(url)
        // The response status is not checked here, so callers must handle a null body.
        return response.body()
    }

    suspend fun fetchChargerCertificates(
        apiToken: String,
        bearerToken: String,
        requestBody: RequestBody
    ): CertificatesForChargerResponse.CertificatesForBoltLiteData {
        val response = boltWifiService.getCertificatesForCharger(apiToken, bearerToken, requestBody)
        when (response.isSuccess) {
            true -> {
                when (response.result() as CertificatesForChargerResponse?) {
                    null -> {
                        throw BoltException("Failed to fetch certificates")
                    }
                    else -> {
                        // This service reports success as the string "Successful" rather than a
                        // numeric status. Any other value is treated as a credentials failure.
                        if (response.result() as CertificatesForChargerResponse? != null && (response.result() as CertificatesForChargerResponse).status == "Successful") {
                            return (response.result() as CertificatesForChargerResponse).certificates
                                ?: throw BoltException("Certificates are empty")
                        } else {
                            throw BoltInvalidCredentialsException("Invalid credentials")
                        }
                    }
                }
            }
            false -> {
                throw BoltException("Failed to fetch certificates")
            }
        }
    }
}
