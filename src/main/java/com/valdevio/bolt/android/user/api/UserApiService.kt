/*
 * Declares a Retrofit interface for the user account, configuration, vehicle and referral
 * endpoints, with each path resolved against the base URL of the Retrofit instance that creates
 * it. Every call is a suspend function that returns a retrofit2 Response, so HTTP error codes
 * reach the caller as a Response to inspect rather than as an exception. All calls but one take
 * the authorization value as an explicit header argument.
 */
package com.valdevio.bolt.android.user.api

import com.valdevio.bolt.android.referral.ReferralAddResponse
import com.valdevio.bolt.android.referral.ReferralCodeRequest
import com.valdevio.bolt.android.referral.ReferralDetailsResponse
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.user.data.UserConfigResponseModel
import com.valdevio.bolt.android.vehicle.data.DeleteMyVehicle
import com.valdevio.bolt.android.vehicle.data.MyVehicleAddVehicleObject
import com.valdevio.bolt.android.vehicle.data.MyVehicleUpdateVehicleObject
import com.valdevio.bolt.android.vehicle.data.VehicleAddResponse
import com.valdevio.bolt.android.vehicle.data.VehicleDeleteResponse
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApiService {

    /**
     * Unlike every other call here it has no Authorization parameter, so the request carries only
     * headers added elsewhere in the client, if any; the body type is nullable.
     */
    @GET("account-overview")
    suspend fun accountOverview() : Response<AccountOverview?>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for lat and lng
     * sends a plain config request without coordinates.
     */
    @GET("config")
    suspend fun getUserConfigurations(
        @Header("Authorization") userToken: String,
        @Query("lat") lat : Double?,
        @Query("lng") lng : Double?
    ): Response<UserConfigResponseModel>

    @GET("vehicle")
    suspend fun getMyVehicleList(@Header("Authorization") userToken: String): Response<VehicleListResponse?>

    @POST("vehicle")
    suspend fun addMyNewVehicle(
        @Header("Authorization") userToken: String,
        @Body addMyVehicleObject: MyVehicleAddVehicleObject
    ): Response<VehicleAddResponse>

    /**
     * Uses the same vehicle path as the POST call, with PATCH selecting the update, and decodes
     * the reply into the same VehicleAddResponse type.
     */
    @PATCH("vehicle")
    suspend fun updateMyNewVehicle(
        @Header("Authorization") userToken: String,
        @Body updateMyVehicleObject: MyVehicleUpdateVehicleObject
    ): Response<VehicleAddResponse>

    @HTTP(method = "DELETE", path = "vehicle", hasBody = true)
    suspend fun deleteMyNewVehicle(
        @Header("Authorization") userToken: String,
        @Body deleteMyVehicle: DeleteMyVehicle
    ): Response<VehicleDeleteResponse>

    @GET("referral")
    suspend fun getMyReferral(@Header("Authorization") userToken: String): Response<ReferralDetailsResponse>

    /**
     * Reads the stats path but decodes into the same ReferralDetailsResponse type as
     * getMyReferral.
     */
    @GET("referral/stats")
    suspend fun getMyReferralEarnings(@Header("Authorization") userToken: String): Response<ReferralDetailsResponse>

    @POST("referral/add")
    suspend fun addReferral(@Header("Authorization") userToken: String, @Body addReferralCode: ReferralCodeRequest): Response<ReferralAddResponse>
}
