package com.selviLix.android.repository

import android.content.Context
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.BoltKycServiceV3
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.AddFeedbackRequest
import com.selviLix.android.api.v3.data.AddFeedbackResponse
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.selviLix.android.api.v3.data.KycData
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import com.selviLix.android.api.v3.data.ShareChargerResponse
import com.selviLix.android.data.BookingData
import com.selviLix.android.exception.BoltException
import com.selviLix.android.storage.prefs.LocalPrefs
import com.google.gson.JsonElement
import okhttp3.RequestBody

/**
 * Both services are created once per repository instance and reused by every call.
 */
internal class BoltRepositoryV3 {
    private var valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()

    private var boltKycService: BoltKycServiceV3 = BoltKycServiceV3.create()

    suspend fun updateChargerKyc(
        apiToken: String?, bearerToken: String?, request: RequestBody?
    ): String {
        return try {
            val response = boltKycService.updateChargerKyc(apiToken, bearerToken, request)
            // KYC data must be present even though only the message is returned; a null message
            // throws inside the try and becomes "Failed to update KYC".
            if (response.isSuccess && response.result()?.kycData != null && response.result()?.status == 200) {
                return response.result()?.message!!
            } else {
                throw BoltException("Failed to update KYC")
            }
        } catch (e: Exception) {
            throw BoltException("Failed to update KYC")
        }
    }

    suspend fun getChargerKyc(
        apiToken: String?,
        bearerToken: String?,
        productId: String?
    ): KycData {
        return try {
            val response = boltKycService.getChargerKyc(apiToken, bearerToken, productId)
            if (response.isSuccess && response.result()?.kycData != null && response.result()?.status == 200) {
                return response.result()?.kycData!!
            } else if (response.body()?.status == 404) {
                throw BoltException(response.body()?.message)
            } else {
                throw BoltException("Failed to fetch KYC")
            }
        } catch (e: Exception) {
            throw BoltException("Product KYC does not exist")
        }
    }

    suspend fun getKey(apiToken: String?, bearerToken: String?): String {
        return try {
            val response = valdevioBoltService.getKey(apiToken, bearerToken)
            // Both an HTTP success and a body status of 200 are required before the key is read.
            if (response.isSuccess && response.result() != null && response.body()?.status == 200) {
                return response.result()!!.key
            } else {
                throw BoltException("Failed to fetch Key")
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch Key")
        }
    }

    fun saveActiveBookingDataMap(context: Context, bookings: HashMap<String, BookingData>) {
        LocalPrefs.saveActiveBookingDataMap(context, bookings)
    }

    fun getActiveBookingDataMap(context: Context): HashMap<String, BookingData> {
        return LocalPrefs.getActiveBookingDataMap(context)
    }

    suspend fun addUserFeedback(
        apiToken: String?, stage: String?, bearerToken: String?, feedbackRequest: AddFeedbackRequest?
    ): AddFeedbackResponse {
        val response = valdevioBoltService.addUserReview(apiToken, stage, bearerToken, feedbackRequest)
        if (response.isSuccess && response.result() != null) {
            return response.result()!!
        }
        // This method has no try, so network and parsing exceptions reach the caller unchanged,
        // and only a 400 passes the server's message through.
        val failure = response.errorResult()
        if (failure?.status == 400) {
            throw BoltException(failure.message)
        } else {
            throw BoltException("Failed to add feedback")
        }
    }

    suspend fun getReviewQuestions(apiToken: String?, bearerToken: String?, rating: Int): JsonElement {
        return try {
            val response = valdevioBoltService.getReviewQuestions(apiToken, bearerToken, rating)
            if (response.isSuccess && response.result() != null) {
                return response.result()!!
            } else {
                throw BoltException("Failed fetch feedback questions")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed fetch feedback questions")
        }
    }

    suspend fun getChargerAccessList(
        apiToken: String?, bearerToken: String?, chargerId: String?
    ): ArrayList<ChargerAccessList.ChargerAccess> {
        val response = valdevioBoltService.getChargerAccessList(apiToken, bearerToken, chargerId)
        // With no try, a status of 200 with null data throws NullPointerException rather than
        // BoltException.
        if (response.isSuccess && response.result() != null && response.result()?.status != null && response.result()?.status == 200) {
            return response.result()?.data!!
        } else {
            throw BoltException("Failed to fetch charger access list")
        }
    }

    suspend fun removeChargerAccess(
        apiToken: String?, bearerToken: String?, removeAccess: RemoveChargerAccess?
    ): Boolean {
        val response = valdevioBoltService.removeChargerAccess(apiToken, bearerToken, removeAccess)
        // Success is decided only by a body status of 200, without checking isSuccess; this
        // returns true or throws and never returns false.
        if (response.result()?.status != null && response.result()?.status == 200) {
            return true
        } else {
            throw BoltException("Failed to remove charger access")
        }
    }

    suspend fun shareCharger(
        apiToken: String?, bearerToken: String?, shareChargerRequest: ShareChargerRequest?
    ): ShareChargerResponse {
        return try {
            val response = valdevioBoltService.shareCharger(apiToken, bearerToken, shareChargerRequest)
            // Sharing counts as successful only on a body status of 201, unlike the other calls
            // here, which expect 200.
            if (response.isSuccess && response.result() != null && response.body()?.status != null && response.body()?.status == 201) {
                return response.result()!!
            } else {
                throw BoltException("Failed to share charger")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed to share charger")
        }
    }
}
