package com.selviLix.android.repository

import com.selviLix.android.BoltUser
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.BoltKycServiceV3
import com.selviLix.android.api.v3.BoltLiteWiFiService
import com.selviLix.android.api.v3.BoltMiscellaneousService
import com.selviLix.android.api.v3.BoltMiscellaneousServiceV2
import com.selviLix.android.api.v3.OcppService
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.ChargerClusterResponse
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.NearestChargersListModel
import com.selviLix.android.api.v3.data.OtaConfigResponse
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.exception.BoltException
import com.selviLix.android.exception.BoltInvalidCredentialsException
import timber.log.Timber

/**
 * Wraps the v3 service calls and turns any failed or empty response into a BoltException or
 * BoltInvalidCredentialsException, so callers never get a raw response.
 */
class BoltRepositoryV3  {

    var valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()
    var boltKycService: BoltKycServiceV3 = BoltKycServiceV3.create()
    var boltMiscellaneousService: BoltMiscellaneousService = BoltMiscellaneousService.create()
    var boltMiscellaneousServiceV2: BoltMiscellaneousServiceV2 = BoltMiscellaneousServiceV2.create()
    var ocppService: OcppService = OcppService.create()
    var boltWifiService: BoltLiteWiFiService = BoltLiteWiFiService.create()


    private val className: String = BoltRepositoryV3::class.java.name as String

    internal suspend fun getChargers(
        latTop: Double,
        lngLeft: Double,
        latBottom: Double,
        lngRight: Double,
        zoom: Int,
        isAvailable: Boolean,
        isFree: Boolean,
        vehicleType: String?,
        connectorType: List<String>?,
        ocpi: Boolean,
        boltUser: BoltUser,
        bearerToken: String?
    ): ChargerClusterResponse.ClusteredData {
        try {
            val chargerResponse =
                valdevioBoltService.getChargers(
                    latTop,
                    lngLeft,
                    latBottom,
                    lngRight,
                    zoom,
                    isAvailable,
                    isFree,
                    vehicleType,
                    connectorType,
                    ocpi,
                    boltUser.apiToken,
                    bearerToken
                )

            if (chargerResponse.isSuccess() && chargerResponse.result() != null) {
                if (chargerResponse.code() == 401) {
                    throw BoltException("Failed to fetch chargers")
                } else {
                    return chargerResponse.result()!!.data
                }
            } else {
                throw BoltException("Failed to fetch chargers")
            }
        } catch (e: Exception) {
            // Every failure, including the BoltExceptions thrown above, reaches the caller as one
            // BoltException with the same message, and the cause is not attached.
            e.printStackTrace()
            throw BoltException("Failed to fetch chargers")
        }
    }

    internal suspend fun getNearestAvailableChargers(
        lat: Double,
        lng: Double,
        first: Int,
        skip: Int,
        isAvailable: Boolean,
        isFree: Boolean,
        vehicleType: String?,
        connectorType: List<String>?,
        boltUser: BoltUser,
        bearerToken: String?
    ): List<NearestChargersListModel.ChargersListData> {

        try {
            val nearestChargers =
                valdevioBoltService.getNearestChargersList(
                    lat, lng, first, skip, isAvailable, isFree,
                    vehicleType, connectorType, boltUser.apiToken, bearerToken
                )
            // Callers can tell the cases apart: a failed or empty response gives BoltException,
            // while a body whose status is not 200 gives BoltInvalidCredentialsException.
            when {
                nearestChargers.isSuccess() && nearestChargers.result() != null ->
                    if (nearestChargers.result()?.status == 200) {
                        return nearestChargers.result()!!.data
                    } else {
                        throw BoltInvalidCredentialsException("Failed to fetch chargers")
                    }

                else -> throw BoltException("Failed to fetch chargers")
            }
        } catch (e: Exception) {
            // The exception is rethrown unchanged, so its type survives to the caller.
            Timber.d(e)
            throw e
        }
    }

    internal suspend fun getChargerById(
        boltUser: BoltUser,
        bearerToken: String?,
        chargerId: String
    ): ChargersModel.ChargerData {

        val chargerById =
            valdevioBoltService.getChargerById(chargerId, boltUser.apiToken, bearerToken)

        if (!chargerById.isSuccess() || chargerById.result() == null) {
            throw BoltException("Failed to fetch charger")
        }
        // Any body status other than 200 is reported as invalid credentials.
        if (chargerById.result()?.status != 200) {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
        if (chargerById.result()?.status == 403) {
            if (chargerById.result()?.message.equals("access denied", false)) {
                throw BoltException("Restricted charger")
            }
        }
        // A 200 body with no charger still fails, and the id goes into the message.
        if (chargerById.result()?.charger == null) {
            throw BoltException(" No Charger found by id = $chargerId")
        }
        return chargerById.result()?.charger!!
    }

    //get OTA update config
    suspend fun getOtaConfig(apiToken: String?): OtaConfigResponse.Data.UserType {
        try {
            val otaConfigResponse = boltMiscellaneousService.getOtaConfig(apiToken)
            // Only the body's status field is checked here, not isSuccess(). A null body or null
            // data falls to the else branch, whose message may be null.
            if (otaConfigResponse.result()?.status == 200 && otaConfigResponse.result()?.data != null) {
                // data is checked but value is not. A null value throws NullPointerException,
                // which the catch turns into BoltException.
                return otaConfigResponse.result()?.data?.value!!
            } else {
                throw Exception(otaConfigResponse.result()?.message)
            }
        } catch (e: Exception) {
            // The server message from the else branch is only printed. Callers always see "Failed
            // to fetch configuration".
            e.printStackTrace()
            throw BoltException("Failed to fetch configuration")
        }
    }

    suspend fun getCampaignData(): CampaignEventModel.ValueData {
        try {
            val campaignDataResponse = boltMiscellaneousService.getCampaignData()
            // This follows the same rule as getOtaConfig: only the body status and data are
            // checked, and a null value becomes BoltException.
            if (campaignDataResponse.result()?.status == 200 && campaignDataResponse.result()?.data != null) {
                return campaignDataResponse.result()?.data?.value!!
            } else {
                throw Exception(campaignDataResponse.result()?.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed to fetch configuration")
        }
    }

    internal suspend fun getChargerReviewsId(
        boltUser: BoltUser,
        bearerToken: String?,
        chargerId: String
    ): List<ReviewDetailsChargerResponseModel> {

        val chargerById =
            valdevioBoltService.getReviewsById(boltUser.apiToken, bearerToken, chargerId)

        when {
            // No body status is checked here, so an empty response list is returned as-is.
            chargerById.isSuccess() && chargerById.result() != null ->
                return chargerById.result()!!.response
            else ->
                throw BoltException("Failed to fetch review tags")
        }
    }
}
