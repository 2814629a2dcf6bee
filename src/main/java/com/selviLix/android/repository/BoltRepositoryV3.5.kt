package com.selviLix.android.repository

import com.selviLix.android.BoltUser
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.BoltKycServiceV3
import com.selviLix.android.api.v3.BoltMiscellaneousService
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.ChargerRupeeCampaignCheckModel
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.data.EarningsData
import com.selviLix.android.data.HostAnalyticsReportsData
import com.selviLix.android.exception.BoltException

import okhttp3.RequestBody

class BoltRepositoryV3 {

    /**
     * Services are created once per repository, so the singleton shares them across all calls.
     */
    private val valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()
    private val boltKycService: BoltKycServiceV3 = BoltKycServiceV3.create()
    private val boltMiscellaneousService: BoltMiscellaneousService = BoltMiscellaneousService.create()

    companion object {
        @Volatile
        private var INSTANCE: BoltRepositoryV3? = null

        fun getInstance(): BoltRepositoryV3 =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BoltRepositoryV3().also { INSTANCE = it }
            }
    }

    suspend fun updateDeviceOtaStatus(
        chargerId: String, apiToken: String, bearerToken: String, requestBody: RequestBody,
    ): Boolean {
        val response =
            valdevioBoltService.updateDeviceOtaStatus(chargerId, apiToken, bearerToken, requestBody)
        // A transport failure or empty body returns false, but a body with a non-200 status
        // throws, so callers must handle both outcomes.
        if (response.isSuccess && response.result != null) {
            if (response.result?.status != 200) {
                throw BoltException("Failed to update OTA status")
            }
            return true
        }
        return false
    }

    suspend fun getHostChargersBookings(apiToken: String, bearerToken: String): List<EarningsData> {
        return try {
            val response = valdevioBoltService.getHostChargerBookings(apiToken, bearerToken)
            if (response.isSuccess.not() || response.result == null) {
                throw Exception("Failed to fetch earnings")
            }

            // Ensure the result carries a success status
            if (response.result?.status == 200) {
                // A 200 response with no earnings yields an empty list, not an error.
                response.result?.earningsData ?: emptyList()
            } else {
                throw Exception("Failed to fetch earnings")
            }
        } catch (e: Exception) {
            // Log the exception for debugging
            e.printStackTrace()
            // The original exception is rethrown after printing, so callers keep its type and
            // message.
            throw e
        }
    }

    suspend fun getHostAnalytics(apiToken: String, bearerToken: String): HostAnalyticsReportsData {
        val response = valdevioBoltService.getHostAnalytics(apiToken, bearerToken)
        if (response.isSuccess.not() || response.result == null) {
            throw BoltException("Failed to fetch booking analytics")
        }
        if (response.result?.status != 200 || response.result == null) {
            throw BoltException("Failed to fetch booking analytics")
        }
        return response.result!!
    }

    suspend fun syncBookingData(
        chargerId: String, apiToken: String, bearerToken: String, requestBody: RequestBody,
    ): ChargersModel.ChargerData? {
        val response =
            valdevioBoltService.syncBookingData(chargerId, apiToken, bearerToken, requestBody)
        if (response.isSuccess.not() || response.result == null) {
            throw BoltException("Failed to sync booking data")
        }
        if (response.result?.status != 200 || response.result?.charger == null) {
            throw BoltException("Failed to sync booking data")
        }
        // Never null here, because the check above throws when charger is null.
        return response.result?.charger
    }

    internal suspend fun checkIfChargerRegistered(
        boltUser: BoltUser, bearerToken: String, chargerId: String,
    ): Boolean {
        val response =
            valdevioBoltService.doesChargerExits(chargerId, boltUser.apiToken, bearerToken)
        // Any failed call or non-200 status reads as "not registered"; this check never throws on
        // a bad response.
        if (!response.isSuccess || response.result == null) return false
        if (response.result?.status != 200) return false
        // A missing flag counts as not registered.
        return response.result?.doesChargerExist?.exists == true
    }

    suspend fun isChargerFromRupeeCampaign(chargerID: String):
            ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData {
        return try {
            val response = boltMiscellaneousService.isChargerFromRupeeCampaign(chargerID)
            if (response.isSuccess && response.result != null) {
                val result = response.result
                if (result is ChargerRupeeCampaignCheckModel && result.status == 200) {
                    return result.data
                        ?: throw Exception(result.message)
                } else {
                    throw Exception(result?.message)
                }
            } else throw BoltException("Failed to fetch charger details")
        } catch (e: Exception) {
            // Every failure, including the server message thrown just above, is replaced by this
            // one generic BoltException, so callers never see the reason.
            throw BoltException("Failed to fetch charger details")
        }
    }

    suspend fun getChargerVehicles(
    ): ArrayList<ChargerVehicleModel.ChargerVehicleModel> {
        return try {
            val response = boltMiscellaneousService.getVehicleList()
            if (response.isSuccess && response.result != null) {
                val result = response.result
                if (result is ChargerVehicleModel && result.status == 200) {
                    return result.data
                        ?: throw Exception(result.message)
                } else {
                    throw Exception(result?.message)
                }
            } else throw BoltException("Failed to fetch charger details")
        } catch (e: Exception) {
            // Every failure here also collapses into one generic BoltException, dropping any
            // server message.
            throw BoltException("Failed to fetch charger details")
        }
    }

    suspend fun submitChargerKyc(apiToken: String, bearerToken: String, request: RequestBody): String {
        try {
            val response = boltKycService.submitChargerKyc(apiToken, bearerToken, request)
            // A KYC submission counts as accepted only when kycData is present, even though only
            // the message is returned.
            if (response.isSuccess && response.result?.kycData != null) {
                return if (response.result?.status == 200) {
                    response.result?.message!!
                } else {
                    throw BoltException("Failed to submit KYC")
                }
            } else throw BoltException("Failed to submit KYC")
        } catch (e: Exception) {
            // A null message from a 200 response also ends up here, so every failure path surfaces
            // as the same BoltException.
            throw BoltException("Failed to submit KYC")
        }
    }

}
