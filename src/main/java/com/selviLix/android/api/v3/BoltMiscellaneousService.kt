/*
 * Retrofit client for lookup endpoints: OTA configuration by key, whether a charger id belongs to
 * the rupee campaign, the vehicle list, and campaign theme data. None of these methods declare
 * token or Authorization headers. Each GET sets a JSON Content-Type, and its response is decoded
 * by the Gson converter that create() installs.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.ChargerRupeeCampaignCheckModel
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.api.v3.data.OtaConfigResponse
import com.selviLix.android.data.campaign.CampaignEventModel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface BoltMiscellaneousService {

    /**
     * The key fills the path segment, so a null key makes Retrofit throw IllegalArgumentException
     * instead of sending the request.
     */
    @Headers("Content-Type: application/json")
    @GET("config/{key}")
    suspend fun getOtaConfig(@Path("key") key : String?) : Response<OtaConfigResponse>

    @Headers("Content-Type: application/json")
    @GET("isRupeeCharger")
    suspend fun isChargerFromRupeeCampaign(@Query("chargerId") chargerId : String) : Response<ChargerRupeeCampaignCheckModel>

    @Headers("Content-Type: application/json")
    @GET("vehicles")
    suspend fun getVehicleList(): Response<ChargerVehicleModel>

    /**
     * Uses the same config route as getOtaConfig with the key fixed to EVENT_THEME, but decodes
     * the result into CampaignEventModel.
     */
    @Headers("Content-Type: application/json")
    @GET("config/EVENT_THEME")
    suspend fun getCampaignData(): Response<CampaignEventModel>

    companion object {
        fun create() : BoltMiscellaneousService {
            val url = "https://api.service.example/misc/"
            val okhttpInstance = BoltOkHttpClientBuilder.getOkhttpInstance()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okhttpInstance)
                .addConverterFactory(GsonConverterFactory.create(
                    BoltOkHttpClientBuilder.getGsonInstance()))
                .build()
                .create(BoltMiscellaneousService::class.java)
        }
    }
}
