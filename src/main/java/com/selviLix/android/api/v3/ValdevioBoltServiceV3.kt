/*
 * Declares the Retrofit HTTP contract for chargers, bookings, payments, reviews, OTA firmware and
 * user reports, plus the factory that turns it into a working client. Each call is a suspend
 * function, and most return retrofit2.Response, so a non-2xx status comes back as an unsuccessful
 * response rather than an exception, while network failures are thrown. Nearly every call sends
 * two credentials as the token and Authorization headers, and three also send a stage header.
 * Typed bodies and results are converted by the Gson converter registered in create(), but raw
 * RequestBody and ResponseBody values pass through unchanged, so callers must set their media
 * type. Callers get an instance from create() and call its methods from a coroutine.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.request.BookOcpiChargerRequest
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.v3.data.AddFeedbackRequest
import com.selviLix.android.api.v3.data.AddFeedbackResponse
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.selviLix.android.api.v3.data.ChargerClusterResponse
import com.selviLix.android.api.v3.data.ChargerRegisterMetaData
import com.selviLix.android.api.v3.data.ChargerResponse
import com.selviLix.android.api.v3.data.DoesChargerExistResponse
import com.selviLix.android.api.v3.data.GetAllChargers
import com.selviLix.android.api.v3.data.KeyResponse
import com.selviLix.android.api.v3.data.NearestChargersListModel
import com.selviLix.android.api.v3.data.OcppChargerStatusResponse
import com.selviLix.android.api.v3.data.RemoteChargerEnergyConsumptionResponse
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import com.selviLix.android.api.v3.data.RemoveChargerAccessResponse
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponse
import com.selviLix.android.api.v3.data.ShareChargerResponse
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.data.AppUpdateResponse
import com.selviLix.android.data.BookChargerData
import com.selviLix.android.data.BookChargerRequest
import com.selviLix.android.data.ChargerModelResponse
import com.selviLix.android.data.ChargerPingResponse
import com.selviLix.android.data.EarningResponse
import com.selviLix.android.data.HostAnalyticsReportsData
import com.selviLix.android.data.InvoiceBookingData
import com.selviLix.android.data.OTAResponse
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.OcpiEndBookingResponse
import com.selviLix.android.data.UpdateBookingData
import com.selviLix.android.data.UploadChargerLogsResponse
import com.selviLix.android.data.UserBookingData
import com.selviLix.android.data.UserBookingReportsData
import com.google.gson.JsonElement

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime by reading each method's annotations, so the
 * annotations alone decide the method, path, headers and body of every request.
 */
interface ValdevioBoltServiceV3 {
    /**
     * Retrofit's plain DELETE annotation does not allow a body, so the generic HTTP annotation
     * with hasBody = true is used to send the RemoveChargerAccess JSON with a DELETE.
     */
    @HTTP(method = "DELETE", path = "v2/charger/access/remove", hasBody = true)
    suspend fun removeChargerAccess(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Body removeAccess: RemoveChargerAccess?
    ): Response<RemoveChargerAccessResponse>

    /**
     * The leading slash resolves the path from the host root rather than appending it to the base
     * URL's path; the base URL here has no path segment, so the resulting URL is the same either
     * way.
     */
    @GET("/restricted/key")
    suspend fun getKey(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?
    ): Response<KeyResponse>

    /**
     * Retrofit leaves out a header or query parameter whose value is null, so a null chargerId
     * sends the request with no chargerId at all.
     */
    @GET("v2/charger/access/list")
    suspend fun getChargerAccessList(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Query("chargerId") chargerId: String?
    ): Response<ChargerAccessList>

    @POST("charger/share")
    suspend fun shareCharger(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Body shareChargerRequest: ShareChargerRequest?
    ): Response<ShareChargerResponse>

    /**
     * With encoded = false the id is percent-encoded, so an id containing "/" stays within one
     * path segment instead of adding a new one.
     */
    @GET("charger/review/top-tags/{id}")
    suspend fun getReviewsById(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String?,
        @Path(value = "id", encoded = false) chargerId: String
    ): Response<ReviewDetailsChargerResponse>

    /**
     * The integer rating fills the {id} segment, and the reply is kept as a raw Gson JsonElement
     * tree, so the caller must pick out fields itself.
     */
    @GET("charger/review/tags/{id}")
    suspend fun getReviewQuestions(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Path("id") rating: Int,
    ): Response<JsonElement>

    /**
     * The stage header is sent alongside the two credential headers and is dropped when null.
     */
    @POST("charger/review")
    suspend fun addUserReview(
        @Header("token") token: String?,
        @Header("stage") stage: String?,
        @Header("Authorization") bearerToken: String?,
        @Body request: AddFeedbackRequest?
    ): Response<AddFeedbackResponse>

    @GET("v2/charger/{chargerId}")
    suspend fun getChargerById(
        @Path("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String?
    ): Response<ChargerResponse>

    /**
     * The app package and version go in the query string, for example
     * ?android_app_package=a.b&android_app_version=1.2.
     */
    @GET("v2/charger/app/update")
    suspend fun isAppUpdateAvailable(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Query("android_app_package") appPackage: String,
        @Query("android_app_version") appVersion: String
    ): Response<AppUpdateResponse>

    /**
     * Shares its endpoint with pingConnected below, which differs only by adding the isInitialised
     * query parameter.
     */
    @POST("charger/{chargerId}/updateOtaStatus")
    suspend fun updateDeviceOtaStatus(
        @Path("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body body: RequestBody
    ): Response<ChargerResponse>

    /**
     * Here the {bookingId} segment sits where other calls put {chargerId}, so the same charger/
     * prefix can carry either kind of id depending on the call.
     */
    @POST("charger/{bookingId}/cancel")
    suspend fun cancelBooking(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<BookChargerData>

    /**
     * The body is a raw RequestBody, so the caller picks its content type and serialisation, and
     * Gson is not involved.
     */
    @POST("charger/{bookingId}/updateBooking")
    suspend fun updateBooking(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody,
    ): Response<UpdateBookingData>

    @POST("charger/{chargerId}/syncInfo")
    suspend fun syncBookingData(
        @Path("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody
    ): Response<ChargerResponse>

    /**
     * Posts to the same updateOtaStatus path as updateDeviceOtaStatus, adding
     * ?isInitialised=<value> to the query string.
     */
    @POST("charger/{chargerId}/updateOtaStatus")
    suspend fun pingConnected(
        @Path("chargerId") chargerId: String,
        @Query("isInitialised") isInitialised: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body body: RequestBody,
    ): Response<ChargerResponse>

    /**
     * Every parameter here is nullable, so a null header is dropped, but Retrofit rejects a null
     * body argument with an IllegalArgumentException.
     */
    @POST("charger/remote/energyConsumed")
    suspend fun getRemoteChargerEnergyConsumption(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Body body: RequestBody?,
    ): Response<RemoteChargerEnergyConsumptionResponse>

    /**
     * Retrofit throws IllegalArgumentException when a path value is null, so a null chargerId
     * fails before any request is sent.
     */
    @GET("charger/remote/{chargerId}/status")
    suspend fun getRemoteChargerStatus(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Path("chargerId") chargerId: String?
    ): Response<RemoteChargerStatusResponse>

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String?): Response<ResponseBody?>?

    @GET("charger/ota/{version}")
    suspend fun downloadOtaFileBuffer(
        @Path("version") version: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
    ): Response<OTAResponse>

    /**
     * Takes no parameters besides the two credential headers, so the server can tell whose data to
     * return only from them; the same holds for the user report and charger-list calls below.
     */
    @GET("user/earnings")
    suspend fun getHostChargerBookings(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<EarningResponse>

    @GET("user/host-earnings-report")
    suspend fun getHostAnalytics(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<HostAnalyticsReportsData>

    @GET("user/chargers")
    suspend fun getMyChargers(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<GetAllChargers>

    @GET("charger/types")
    suspend fun getChargerModels(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<ChargerModelResponse>

    /**
     * Both chargerId and connectorId fill separate path segments, for example
     * charger/C1/book/2/start-async, and the typed request body is serialised by Gson.
     */
    @POST("charger/{chargerId}/book/{connectorId}/start-async")
    suspend fun bookOcpiCharger(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Path("chargerId") chargerId: String,
        @Path("connectorId") connectorId: String,
        @Body bookOcpiChargerRequest: BookOcpiChargerRequest
    ): Response<OcpiBookingResponse>

    /**
     * The BoltCharger object is serialised to JSON by the Gson instance passed to the converter in
     * create().
     */
    @POST("v2/charger/register")
    suspend fun registerCharger(
        @Header("token") token: String,
        @Header("stage") stage: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: BoltCharger
    ): Response<ChargerResponse>

    @GET("v2/charger/register/metadata")
    suspend fun registerChargerMetadata(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Query("modelId") modelId: String
    ): Response<ChargerRegisterMetaData>

    /**
     * Only the parameter annotations matter, so the order of the Kotlin arguments makes no
     * difference to the request.
     */
    @GET("charger/exists")
    suspend fun doesChargerExist(
        @Query("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
    ): Response<DoesChargerExistResponse>

    @POST("v2/charger/{chargerId}/update")
    suspend fun updateCharger(
        @Path("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body charger: BoltCharger
    ): Response<ChargerResponse>

    /**
     * The four doubles bound a map box, and a List query parameter is repeated once per item. For
     * example, latTop 12.99, longLeft 77.55, latBottom 12.90, longRight 77.65, zoom 14 and
     * connectorType ["CCS2","Type2"] give
     * lat_top=12.99&lng_left=77.55&lat_bottom=12.9&lng_right=77.65&zoom=14&…&connectorType=CCS2&connectorType=Type2,
     * and a null vehicleType is left out.
     */
    @GET("charger/clusters")
    suspend fun getChargers(
        @Query("lat_top") latTop: Double,
        @Query("lng_left") longLeft: Double,
        @Query("lat_bottom") latBottom: Double,
        @Query("lng_right") longRight: Double,
        @Query("zoom") zoom: Int,
        @Query("isAvailable") isAvailable: Boolean,
        @Query("isFree") isFree: Boolean,
        @Query("vehicleType") vehicleType: String?,
        @Query("connectorType") connectorType: List<String>?,
        @Query("ocpi") ocpi: Boolean,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String?
    ): Response<ChargerClusterResponse>

    /**
     * first and skip are sent as integers exactly as given, and the booleans are written as true
     * or false.
     */
    @GET("/v2/charger/near-me")
    suspend fun getNearestChargersList(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("first") first: Int,
        @Query("skip") skip: Int,
        @Query("isAvailable") isAvailable: Boolean,
        @Query("isFree") isFree: Boolean,
        @Query("vehicleType") vehicleType: String?,
        @Query("connectorType") connectorType: List<String>?,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String?
    ): Response<NearestChargersListModel>

    /**
     * All three arguments are nullable, yet a null chargerId still throws because it fills a path
     * segment.
     */
    @GET("charger/ocpp/{chargerId}/status")
    suspend fun getOcppChargerStatus(
        @Path("chargerId") chargerId: String?,
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
    ): Response<OcppChargerStatusResponse>

    /**
     * The booking id sits under charger/booking/, unlike endBooking below, which puts it directly
     * after charger/.
     */
    @POST("charger/booking/{bookingId}/end-async")
    suspend fun endOcpiBooking(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Path("bookingId") bookingId: String,
        @Body requestBody: RequestBody,
    ): Response<OcpiEndBookingResponse>

    @POST("charger/{bookingId}/end")
    suspend fun endBooking(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody,
    ): Response<BookChargerData>

    /**
     * Kotlin overload of the next method on the same endpoint; this one sends a caller-built body.
     */
    @POST("charger/{bookingId}/pay/confirm")
    suspend fun confirmPayment(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody,
    ): Response<BookChargerData>

    /**
     * Sends the same POST with no body at all.
     */
    @POST("charger/{bookingId}/pay/confirm")
    suspend fun confirmPayment(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
    ): Response<BookChargerData>

    @GET("charger/booking/invoice")
    suspend fun getBookingInvoice(
        @Query("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<InvoiceBookingData>

    @POST("charger/{bookingId}/start")
    suspend fun startCharging(
        @Path("bookingId") bookingId: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody,
    ): Response<BookChargerData>

    /**
     * The body is declared before the headers, which is fine because Retrofit uses the
     * annotations, not the argument position.
     */
    @POST("charger/{bookingId}/stop")
    suspend fun stopCharging(
        @Path("bookingId") bookingId: String,
        @Body requestBody: RequestBody,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
    ): Response<BookChargerData>

    /**
     * The BLE name, not a charger id, fills the path segment.
     */
    @POST("charger/{bleName}/ping")
    suspend fun ping(
        @Path("bleName") bleName: String,
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
    ): Response<ChargerPingResponse>

    @POST("charger/postpaid/{chargerId}/book")
    suspend fun postpaidBooking(
        @Path("chargerId") chargerId: String,
        @Header("token") token: String,
        @Header("stage") stage: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: BookChargerRequest,
    ): Response<BookChargerData>

    /**
     * first and skip are nullable strings, so passing null for both sends only orderBy and status,
     * the same query that getUserActiveBookings builds.
     */
    @GET("user/bookings")
    suspend fun getUserBookings(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Query("first") first: String?,
        @Query("skip") skip: String?,
        @Query("orderBy") orderBy: String,
        @Query("status") bookingStatus: String,
    ): Response<UserBookingData>

    /**
     * Same endpoint as getUserBookings without paging parameters.
     */
    @GET("user/bookings")
    suspend fun getUserActiveBookings(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Query("orderBy") orderBy: String,
        @Query("status") bookingStatus: String,
    ): Response<UserBookingData>

    /**
     * The upload object is serialised by Gson as the JSON body.
     */
    @POST("charger/v3/log")
    suspend fun uploadChargingLogs(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: UploadChargerLogsRequestObject
    ): Response<UploadChargerLogsResponse>

    @GET("user/bookings-report")
    suspend fun getUserBookingsAnalytics(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String
    ): Response<UserBookingReportsData>

    companion object{
        // Builds a new Retrofit and a new proxy on each call, so callers that want to share one
        // client should keep the returned instance.
        fun create(): ValdevioBoltServiceV3 {
            val okhttpInstance = BoltOkHttpClientBuilder.getOkhttpInstance()
            // Retrofit requires the base URL to end in "/", and relative method paths are appended
            // after it.
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl("https://api.charging.example/")
                .client(okhttpInstance)
                .addConverterFactory(GsonConverterFactory.create(BoltOkHttpClientBuilder.getGsonInstance()))
                .build()
            // The returned proxy uses the OkHttp client and Gson instance supplied by
            // BoltOkHttpClientBuilder for every call.
            return retrofit.create(ValdevioBoltServiceV3::class.java)
        }
    }

}
