/*
 * Gathers the app's charger, booking, KYC, OCPP and feedback server calls and its local storage
 * behind one repository obtained from getInstance. Network methods share one shape: call a service
 * client, check transport success and a parsed body, compare the status field inside that body,
 * then return a payload or throw BoltException, BoltInvalidCredentialsException or a plain
 * Exception, with some methods rewrapping every failure into one fixed message. Storage methods
 * take a Context on each call and delegate to LocalPrefs or AppDatabase DAOs, so the instance
 * holds no Context. BLE booking events are stored as a JSON list per booking:
 * updateBleBookingEvent appends to it, retrieveAndProcessBleBookingEvents turns it into an
 * EndBookingRequestObj, and deleteBleBookingEventLogsByBookingId removes it.
 */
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
import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.Product
import okhttp3.RequestBody
import com.selviLix.android.api.request.BookOcpiChargerRequest
import com.selviLix.android.data.BookChargerRequest
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.OcpiEndBookingResponse
import com.selviLix.android.data.UserBookingData
import retrofit2.Response
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import com.selviLix.android.api.v3.data.ChargerRegisterMetaData
import com.selviLix.android.api.v3.data.ChargerResponse
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.data.BookChargerData
import com.selviLix.android.data.OTAResponse
import com.selviLix.android.data.UpdateBookingData
import com.selviLix.android.data.UploadChargerLogsResponse
import okhttp3.ResponseBody
import com.selviLix.android.api.v3.data.ChargerRupeeCampaignCheckModel
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.data.EarningsData
import com.selviLix.android.data.HostAnalyticsReportsData
import android.content.Context
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.v3.data.AddFeedbackRequest
import com.selviLix.android.api.v3.data.AddFeedbackResponse
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.selviLix.android.api.v3.data.KycData
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import com.selviLix.android.api.v3.data.ShareChargerResponse
import com.selviLix.android.storage.prefs.LocalPrefs
import com.google.gson.JsonElement
import com.mirivo.log.BoltLog
import com.selviLix.android.api.request.OcppTriggerRequest
import com.selviLix.android.api.v3.data.OcppChargerStatusModel
import com.selviLix.android.api.v3.data.OcppEnergyModel
import com.selviLix.android.api.v3.data.OcppTriggerChargerMeterValueModel
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import com.selviLix.android.data.Booking
import com.selviLix.android.storage.database.AppDatabase
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.data.AppUpdateData
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.UserBookingReportsData
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingEventTypeDetails
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.storage.database.pendingFeedback.data.PendingFeedbackBooking

/**
 * Apart from className, the only state is one client per remote service. All persistence goes
 * through LocalPrefs and AppDatabase, which get their Context from the caller on every call.
 */
class BoltRepositoryV3  {

    /**
     * The service clients are built once, when the instance is constructed. They are public vars,
     * so any holder of the instance can swap one. Each method reads the field when it runs, so a
     * swap affects later calls only.
     */
    var valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()
    var boltKycService: BoltKycServiceV3 = BoltKycServiceV3.create()
    var boltMiscellaneousService: BoltMiscellaneousService = BoltMiscellaneousService.create()
    var boltMiscellaneousServiceV2: BoltMiscellaneousServiceV2 = BoltMiscellaneousServiceV2.create()
    /**
     * Used by the OCPP energy and trigger calls. getOcppChargerStatus goes through
     * valdevioBoltService instead.
     */
    var ocppService: OcppService = OcppService.create()
    /**
     * Serves the private Wi-Fi booking start and end and the certificate fetch.
     */
    var boltWifiService: BoltLiteWiFiService = BoltLiteWiFiService.create()


    /**
     * Tag passed to BoltLog when booking events are stored.
     */
    private val className: String = BoltRepositoryV3::class.java.name

    /**
     * Fetches clustered chargers inside the bounding box given by the two latitudes and longitudes
     * at the given zoom. The filters are passed to the service unchanged, and the user's apiToken
     * goes along with the bearer token.
     */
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
        // Every failure path ends in the catch. It prints the stack trace and throws a fresh
        // BoltException with the same fixed text, so callers can tell success from failure but
        // never the cause.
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

            // Success needs both the transport check and a parsed body. The value returned is the
            // data field of the clustered response, not the whole response.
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
            e.printStackTrace()
            throw BoltException("Failed to fetch chargers")
        }
    }

    /**
     * Unlike getChargers, this keeps the exception types apart. A parsed body whose status isn't
     * 200 surfaces as BoltInvalidCredentialsException, and a failed transport or missing body as
     * BoltException.
     */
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
            // The catch below only logs and rethrows the same object, so the exception type chosen
            // here reaches the caller.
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
            Timber.d(e)
            throw e
        }
    }

    /**
     * The checks run in a fixed order so the most specific outcome wins: transport failure or
     * missing body, then restricted charger, then any non-200 status, then a missing charger.
     */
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
        // The restricted case needs status 403 and a message equal to "access denied" with
        // ignoreCase false, so the comparison is case-sensitive and a null message never matches.
        // For example, 403 with "Access Denied" falls through to the invalid-credentials check
        // below.
        if (chargerById.result()?.status == 403) {
            if (chargerById.result()?.message.equals("access denied", false)) {
                throw BoltException("Restricted charger")
            }
        }
        // Any other body status than 200 is reported as invalid credentials.
        if (chargerById.result()?.status != 200) {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
        if (chargerById.result()?.charger == null) {
            throw BoltException(" No Charger found by id = $chargerId")
        }
        return chargerById.result()?.charger!!
    }

    //get OTA update config
    suspend fun getOtaConfig(apiToken: String?): OtaConfigResponse.Data.UserType {
        // Overloaded by getOtaConfig(Context), which reads the copy held in LocalPrefs. This
        // version asks the server and stores nothing; saving is left to saveOtaConfig.
        try {
            val otaConfigResponse = boltMiscellaneousService.getOtaConfig(apiToken)
            // A non-200 status or null data throws with the server's message, and a null value
            // field fails the !! assertion. The catch replaces both with "Failed to fetch
            // configuration", so the server's message never reaches the caller.
            if (otaConfigResponse.result()?.status == 200 && otaConfigResponse.result()?.data != null) {
                return otaConfigResponse.result()?.data?.value!!
            } else {
                throw Exception(otaConfigResponse.result()?.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed to fetch configuration")
        }
    }

    /**
     * Same shape as the network getOtaConfig and the same final text, so a campaign failure can't
     * be told from an OTA failure by message. No token is sent to this service call. The Context
     * overload below reads the copy held in LocalPrefs instead.
     */
    suspend fun getCampaignData(): CampaignEventModel.ValueData {
        try {
            val campaignDataResponse = boltMiscellaneousService.getCampaignData()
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

    /**
     * Checks only transport success and a parsed body, not the status field inside it. The
     * response list is returned as the server sent it.
     */
    internal suspend fun getChargerReviewsId(
        boltUser: BoltUser,
        bearerToken: String?,
        chargerId: String
    ): List<ReviewDetailsChargerResponseModel> {

        val chargerById =
            valdevioBoltService.getReviewsById(boltUser.apiToken, bearerToken, chargerId)

        when {
            chargerById.isSuccess() && chargerById.result() != null ->
                return chargerById.result()!!.response
            else ->
                throw BoltException("Failed to fetch review tags")
        }
    }

    /**
     * Returns the models list of a 200 body. Any other parsed status is reported as invalid
     * credentials, and a transport failure as a plain fetch failure.
     */
    suspend fun getChargerModel(apiToken: String, bearerToken: String): List<Product> {
        val response = valdevioBoltService.getChargerModels(apiToken, bearerToken)
        if (!response.isSuccess || response.result() == null) {
            throw BoltException("Failed to fetch charger model")
        }
        return if (response.result()?.status == 200){
            response.result()!!.models
        } else {
            throw BoltInvalidCredentialsException("Invalid credentials")
        }
    }

    /**
     * Sends the edited charger and returns the server's copy of it.
     */
    internal suspend fun updateCharger(chargerId: String, apiToken: String, bearerToken: String, charger: BoltCharger): ChargersModel.ChargerData {
        val response = valdevioBoltService.updateCharger(chargerId, apiToken, bearerToken, charger)
        // A parsed body must carry status 200 and a charger. Otherwise the fixed text is thrown
        // without consulting errorResult, which is read only when this check fails.
        if (response.isSuccess && response.result() != null) {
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

    /**
     * All three conditions sit in one check, so a 200 status without a chargers list fails like a
     * transport error. An empty list passes and is returned as it is.
     */
    internal suspend fun getMyChargers(apiToken: String, bearerToken: String): List<ChargersModel.ChargerData> {
        val response = valdevioBoltService.getMyChargers(apiToken, bearerToken)
        return if (response.isSuccess && response.result()?.status == 200 && response.result()?.chargers != null){
            response.result()?.chargers!!
        } else {
            throw BoltException("Failed to fetch chargers")
        }
    }


    /**
     * The service takes bleName before the tokens. A missing body makes the safe-call status null,
     * which isn't 200, so that case throws as well.
     */
    suspend fun ping(apiToken: String, bearerToken: String, bleName: String): String {
        val response = valdevioBoltService.ping(bleName, apiToken, bearerToken)
        return if (response.isSuccess && response.result()?.status == 200) {
            response.result()!!.pingResponse
        } else {
            throw BoltException("Failed to ping charger")
        }
    }

    /**
     * isInitialised travels as a String and goes to the service before the tokens, a different
     * order from this method's parameters. A transport failure or missing body returns quietly.
     */
    suspend fun pingConnected(chargerId: String, apiToken: String, isInitialised: String, bearerToken: String, requestBody: RequestBody) {
        val response = valdevioBoltService.pingConnected(chargerId, isInitialised, apiToken, bearerToken, requestBody)
        // Only a parsed response with a non-200 status counts as a failure
        if (response.isSuccess && response.result() != null) {
            if (response.result()?.status != 200) {
                throw BoltInvalidCredentialsException("Invalid credentials")
            }
        }
    }

    /**
     * Returns the whole bookingInternal, not just the booking inside it.
     */
    suspend fun startCharging(bookingId: String, apiToken: String, bearerToken: String, requestBody: RequestBody): BookingData {
        val response = valdevioBoltService.startCharging(bookingId, apiToken, bearerToken, requestBody)
        if (!response.isSuccess || response.result() == null) {
            throw BoltException("Failed to start charging")
        }
        // Success needs status 200, a bookingInternal, and a booking inside it. Missing any one of
        // them falls through to the throw below.
        if (response.result()?.status == 200 && response.result()?.bookingInternal != null) {
            val bookingInternal = response.result()?.bookingInternal
            if (bookingInternal?.booking != null) {
                Timber.d("Start charging: %s", response.result()?.bookingInternal!!.toString())
                return response.result()?.bookingInternal!!
            }
        }
        // Reached for any non-200 status or missing booking, so the caller sees the server's own
        // message, or a fixed text when the server sent none.
        throw BoltException(response.result()?.message ?: "Failed to start charging")
    }

    /**
     * Reports failure as false instead of throwing. The body's status must be 200, and no server
     * message is passed on either way.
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

    /**
     * Reads the statusCode and chargerStatus fields of the Wi-Fi service response rather than the
     * status field that the other calls use. A failed transport or missing body gives false before
     * either field is read.
     */
    suspend fun endChargingForPrivateBooking(apiToken: String, bearerToken: String, requestBody: RequestBody): Boolean {
        val response = boltWifiService.endChargingForPrivateBooking(apiToken, bearerToken, requestBody)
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

    /**
     * Creates a postpaid booking on a charger, with stage passed through to the service. Success
     * here means status 201, not 200.
     */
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
        // A parsed body with any status other than 201, or with no bookingInternal, throws a plain
        // Exception carrying the server's message, which may be null. A failed transport throws
        // BoltException instead.
        if (response.isSuccess() && response.result() != null) {
            return when (response.result()?.status == 201 && response.result()?.bookingInternal != null) {
                true -> response.result()!!.bookingInternal!!
                else -> throw Exception(response.result()?.message)
            }
        }
        throw BoltException("Failed to book charger")
    }

    /**
     * Reads no status field. Whatever body was parsed goes to the caller, who must inspect its
     * outcome.
     */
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
            // body() is read again after the result check, so a null body still ends in
            // BoltException rather than a null return.
            return response.body() ?: throw BoltException("Failed to book ocpi charger")
        }
        throw BoltException("Failed to book ocpi charger")
    }

    /**
     * Like bookOcpiCharger, returns the parsed body itself and leaves judging its status to the
     * caller.
     */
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

    /**
     * requestBody comes before the tokens, both here and in the service call. The booking is
     * returned as bookingInternal once the stop is confirmed.
     */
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
        // Success needs status 200 and a booking inside bookingInternal. Any other parsed body is
        // logged with the server's message and thrown as a plain Exception, so callers that catch
        // only BoltException miss it.
        if (response.isSuccess() && response.result() != null) {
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

    /**
     * A parsed body with status 200 and a bookingInternal returns the cancelled booking. Any other
     * parsed body gives a fixed BoltException.
     */
    suspend fun cancelBooking(bookingId: String, apiToken: String, bearerToken: String): BookingData {
        val response = valdevioBoltService.cancelBooking(bookingId, apiToken, bearerToken)
        if (response.isSuccess() && response.result() != null) {
            return when(response.result()?.status != null && response.result()?.status == 200 &&
                    response.result()?.bookingInternal != null) {
                true -> response.result()!!.bookingInternal!!
                else -> throw BoltException("Failed to cancel booking")
            }
        }
        // Reached when the transport check fails or the body is missing. Only a 409 error body
        // passes its message on. Any other error, for example a 500, or no error body at all, is
        // reported as "Booking data conflict".
        val errorResponse = response.errorResult()
        return when(errorResponse != null && errorResponse.status == 409) {
            true -> throw BoltException(errorResponse.message)
            else -> throw BoltException("Booking data conflict")
        }
    }

    /**
     * Confirms payment for a booking and returns the updated booking from a 200 body. A parsed
     * body with another status throws a plain Exception with the server's message.
     */
    suspend fun confirmPayment(
            bookingId: String,
            apiToken: String,
            bearerToken: String,
            requestBody: RequestBody? = null
    ): BookingData {
        // The optional body selects between the two service overloads: with none, the overload
        // without a body parameter is called.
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

    /**
     * first and skip are strings passed straight through, and the sort order is fixed to
     * bookingTime_DESC. The whole parsed body is returned, not a list taken from it.
     */
    suspend fun getUserBookings(
            apiToken: String,
            bearerToken: String,
            first: String,
            skip: String,
            status: String
    ): UserBookingData {
        try {
            // Every failure, including the BoltExceptions thrown inside this block, is printed and
            // then replaced by the same BoltException.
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

    /**
     * Returns the invoice url field of a 200 body.
     */
    suspend fun getBookingInvoice(
            apiToken: String,
            bearerToken: String,
            bookingId: String
    ): String {
        try {
            val response = valdevioBoltService.getBookingInvoice(
                    bookingId,
                    apiToken,
                    bearerToken
            )
            // A 200 body with a null url fails the !! assertion. The catch turns that, like every
            // other failure, into "Failed to fetch invoice" without printing the trace.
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

    /**
     * Any exception becomes false, so callers learn only yes or no. The updated booking is not
     * returned.
     */
    suspend fun updateBooking(
        bookingId: String,
        apiToken: String,
        bearerToken: String,
        requestBody: RequestBody
    ): Boolean {
        try {
            val response =
                valdevioBoltService.updateBooking(bookingId, apiToken, bearerToken, requestBody)

            // true needs a parsed body with status 200 and a bookingInternal. Both checks cast the
            // result to UpdateBookingData.
            return if (response.isSuccess && response.result() != null) {
                (response.result() as UpdateBookingData).status == 200 && (response.result() as UpdateBookingData).bookingInternal != null
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Checks Retrofit's isSuccessful directly rather than the isSuccess extension used elsewhere.
     * Every failure throws a plain Exception, so false is never returned.
     */
    suspend fun uploadChargingLogs(
        apiToken: String,
        bearerToken: String,
        uploadLogsRequestBody:UploadChargerLogsRequestObject
    ): Boolean {

        val response =
            valdevioBoltService.uploadChargingLogs(apiToken, bearerToken, uploadLogsRequestBody)
        // true needs a body of type UploadChargerLogsResponse with status 200. An HTTP failure, an
        // empty body and a wrong status all throw the same text.
        when (response.isSuccessful) {
            true -> {

                return when (response.result()) {
                    null -> {
                        throw Exception("Failed to upload logs")
                    }
                    else -> {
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


    /**
     * Success needs a BookChargerData body with status 200 and a bookingInternal. A parsed body
     * that misses this throws a plain Exception, while error responses are read through
     * errorResult.
     */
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
                val errorResult = response.errorResult()

                // Only a 409 passes the server's message on. Any other error response, or none at
                // all, gives "Booking data conflict", the same rule as cancelBooking.
                if (errorResult != null && errorResult.status == 409) {
                    throw BoltException(errorResult.message)
                } else {
                    throw BoltException("Booking data conflict")
                }
            }
        }
    }

    /**
     * Registers a new charger with stage passed through. Registration counts as done only on
     * status 201 with a charger in the body.
     */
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
                // A parsed body that misses 201 or the charger throws with the server's message,
                // which may be null.
                if ((response.result()?.status == 201) &&
                    response.result()?.charger != null
                ) {
                    return (response.result() as ChargerResponse).charger!!
                } else {
                    throw Exception(response.result()?.message)
                }
            }
            false -> {
                val errorResult = response.errorResult()
                // Error bodies with status 400 or 500 surface their own message, and everything
                // else gets the fixed text. Every failure in this method is a plain Exception, not
                // a BoltException.
                if (errorResult != null && (errorResult.status == 400 || errorResult.status == 500)) {
                    throw Exception(errorResult.message)
                } else {
                    throw Exception("Failed to register charger")
                }
            }
        }
    }

    /**
     * Fetches registration data for the given model id and returns the data of a 200 body.
     */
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
                if ((response.result()?.status == 200) &&
                    response.result()?.data != null
                ) {
                    return (response.result() as ChargerRegisterMetaData).data!!
                } else {
                    throw Exception(response.result()?.message)
                }
            }
            false -> {
                // Any 400 error is reported with the fixed text "bleMac already registered",
                // whatever the server sent. Other failures reuse the wording of registerCharger.
                if (response.errorResult()?.status == 400) {
                    throw Exception("bleMac already registered")
                } else {
                    throw Exception("Failed to register charger")
                }
            }
        }
    }



    /**
     * Asks the server for the OTA file of the given version and returns it as the String in the
     * otaFile field.
     */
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
                when (response.result()) {
                    null -> {
                        throw BoltException("Failed to update OTA")
                    }
                    else -> {
                        // A parsed body whose status isn't 200 is reported as invalid credentials.
                        // A 200 body without otaFile is reported as an OTA failure.
                        if (response.result() != null && (response.result() as OTAResponse).status == 200
                        ) {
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

    /**
     * Performs no checks of its own. It returns null when the service gives no response or an
     * unsuccessful one, because Retrofit's body() is null for non-2xx responses.
     */
    suspend fun downloadFile(url: String): ResponseBody? {
        val response = valdevioBoltService.downloadFile(url)
        return response?.body()
    }

    /**
     * Success is the string status "Successful", not a numeric code.
     */
    suspend fun fetchChargerCertificates(
        apiToken: String,
        bearerToken: String,
        requestBody: RequestBody
    ): CertificatesForChargerResponse.CertificatesForBoltLiteData {
        val response = boltWifiService.getCertificatesForCharger(apiToken, bearerToken, requestBody)
        when (response.isSuccess) {
            true -> {
                when (response.result()) {
                    null -> {
                        throw BoltException("Failed to fetch certificates")
                    }
                    else -> {
                        // Any other status is reported as invalid credentials. A successful body
                        // with null certificates is reported as "Certificates are empty".
                        if (response.result() != null && (response.result() as CertificatesForChargerResponse).status == "Successful") {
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

    /**
     * getInstance builds the single repository lazily with double-checked locking.
     */
    companion object {
        /**
         * Volatile makes a write to INSTANCE by one thread visible to the unlocked first read on
         * other threads.
         */
        @Volatile
        private var INSTANCE: BoltRepositoryV3? = null

        /**
         * The first read skips the lock once INSTANCE is set. The second read, inside
         * synchronized, stops two threads that both saw null from building two instances.
         */
        fun getInstance(): BoltRepositoryV3 =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BoltRepositoryV3().also { INSTANCE = it }
            }
    }

    /**
     * Three outcomes: true for a 200 body, BoltException for a parsed body with any other status,
     * and false when the transport fails or no body is parsed.
     */
    suspend fun updateDeviceOtaStatus(
        chargerId: String, apiToken: String, bearerToken: String, requestBody: RequestBody,
    ): Boolean {
        val response =
            valdevioBoltService.updateDeviceOtaStatus(chargerId, apiToken, bearerToken, requestBody)
        if (response.isSuccess && response.result != null) {
            if (response.result?.status != 200) {
                throw BoltException("Failed to update OTA status")
            }
            return true
        }
        return false
    }

    /**
     * Failures keep their own exception, because the catch prints and rethrows what it caught
     * rather than wrapping it.
     */
    suspend fun getHostChargersBookings(apiToken: String, bearerToken: String): List<EarningsData> {
        return try {
            val response = valdevioBoltService.getHostChargerBookings(apiToken, bearerToken)
            if (response.isSuccess.not() || response.result == null) {
                throw Exception("Failed to fetch earnings")
            }

            // Ensure the result carries a success status
            if (response.result?.status == 200) {
                // A 200 body without earningsData yields an empty list rather than an error.
                response.result?.earningsData ?: emptyList()
            } else {
                throw Exception("Failed to fetch earnings")
            }
        } catch (e: Exception) {
            // Log the exception for debugging
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Returns the whole parsed body. The second check repeats the null test and adds the
     * requirement of status 200.
     */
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

    /**
     * Sends booking data for a charger and returns the charger the server sends back. The checks
     * require status 200 and a charger, so a returned value is non-null even though the type
     * allows null.
     */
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
        return response.result?.charger
    }

    /**
     * Bad responses give false rather than an exception, so false also covers a failed lookup.
     */
    internal suspend fun checkIfChargerRegistered(
        boltUser: BoltUser, bearerToken: String, chargerId: String,
    ): Boolean {
        val response =
            valdevioBoltService.doesChargerExist(chargerId, boltUser.apiToken, bearerToken)
        // A transport failure, missing body, non-200 status or missing exists flag all return
        // false. true needs exists to be exactly true.
        if (!response.isSuccess || response.result == null) return false
        if (response.result?.status != 200) return false
        return response.result?.doesChargerExist?.exists == true
    }

    /**
     * Needs a ChargerRupeeCampaignCheckModel body with status 200 and data. The catch replaces
     * every failure, including a server message thrown inside, with "Failed to fetch charger
     * details".
     */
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
            throw BoltException("Failed to fetch charger details")
        }
    }

    /**
     * Same pattern and same final text as isChargerFromRupeeCampaign, so the message alone doesn't
     * show which of the two calls failed. Success returns the data list of a 200 body.
     */
    suspend fun getChargerVehicles(
    ): ArrayList<ChargerVehicleModel.ChargerVehicleModel_2> {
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
            throw BoltException("Failed to fetch charger details")
        }
    }

    /**
     * Requires kycData before the status is looked at, and returns the server's message on status
     * 200. The catch turns every failure, including a null message hitting !!, into "Failed to
     * submit KYC".
     */
    suspend fun submitChargerKyc(apiToken: String, bearerToken: String, request: RequestBody): String {
        try {
            val response = boltKycService.submitChargerKyc(apiToken, bearerToken, request)
            if (response.isSuccess && response.result?.kycData != null) {
                return if (response.result?.status == 200) {
                    response.result?.message!!
                } else {
                    throw BoltException("Failed to submit KYC")
                }
            } else throw BoltException("Failed to submit KYC")
        } catch (e: Exception) {
            throw BoltException("Failed to submit KYC")
        }
    }

    /**
     * One combined check needs kycData and status 200, and the server's message is returned. Every
     * failure, including a null message, becomes "Failed to update KYC".
     */
    suspend fun updateChargerKyc(
        apiToken: String?, bearerToken: String?, request: RequestBody?
    ): String {
        return try {
            val response = boltKycService.updateChargerKyc(apiToken, bearerToken, request)
            if (response.isSuccess && response.result()?.kycData != null && response.result()?.status == 200) {
                return response.result()?.message!!
            } else {
                throw BoltException("Failed to update KYC")
            }
        } catch (e: Exception) {
            throw BoltException("Failed to update KYC")
        }
    }

    /**
     * Returns the kycData of a 200 body. A 404 is detected either from the HTTP code or from the
     * status inside the body.
     */
    suspend fun getChargerKyc(
        apiToken: String?,
        bearerToken: String?,
        productId: String?
    ): KycData {
        return try {
            val response = boltKycService.getChargerKyc(apiToken, bearerToken, productId)
            if (response.isSuccess && response.result()?.kycData != null && response.result()?.status == 200) {
                return response.result()?.kycData!!
            } else if (response.code() == 404 || response.body()?.status == 404) {
                // The KYC screen reads exactly this text as "no KYC yet" and offers the first submit.
                throw BoltException(response.body()?.message ?: "Product KYC does not exist")
            } else {
                throw BoltException("Failed to fetch KYC")
            }
        } catch (e: BoltException) {
            throw e
        } catch (e: Exception) {
            throw BoltException("Failed to fetch KYC")
        }
    }

    /**
     * Returns the key field of the parsed body.
     */
    suspend fun getKey(apiToken: String?, bearerToken: String?): String {
        return try {
            val response = valdevioBoltService.getKey(apiToken, bearerToken)
            // The status is read from body() directly rather than through result(). Every failure,
            // including a thrown one, becomes "Failed to fetch Key".
            if (response.isSuccess && response.result() != null && response.body()?.status == 200) {
                return response.result()!!.key
            } else {
                throw BoltException("Failed to fetch Key")
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch Key")
        }
    }

    /**
     * Stores the whole map through LocalPrefs. Keys are whatever strings the caller uses.
     */
    fun saveActiveBookingDataMap(context: Context, bookings: HashMap<String, BookingData>) {
        LocalPrefs.saveActiveBookingDataMap(context, bookings)
    }

    /**
     * Returns what LocalPrefs gives, null included.
     */
    fun getActiveBookingDataMap(context: Context): HashMap<String, BookingData>? {
        return LocalPrefs.getActiveBookingDataMap(context)
    }

    /**
     * Returns the parsed body without checking its status field.
     */
    suspend fun addUserFeedback(
        apiToken: String?, stage: String?, bearerToken: String?, feedbackRequest: AddFeedbackRequest?
    ): AddFeedbackResponse {
        val response = valdevioBoltService.addUserReview(apiToken, stage, bearerToken, feedbackRequest)
        if (response.isSuccess && response.result() != null) {
            return response.result()!!
        }
        val failure = response.errorResult()
        // Only a failed call reaches here. A 400 error passes the server's message on, and
        // anything else gets the fixed text.
        if (failure?.status == 400) {
            throw BoltException(failure.message)
        } else {
            throw BoltException("Failed to add feedback")
        }
    }

    /**
     * Returns the raw JSON tree for the given rating, leaving how the questions are read to the
     * caller. Failures are printed and rewrapped.
     */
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

    /**
     * Returns the data of a 200 body. Any other outcome gives a BoltException.
     */
    suspend fun getChargerAccessList(
        apiToken: String?, bearerToken: String?, chargerId: String?
    ): ArrayList<ChargerAccessList.ChargerAccess> {
        val response = valdevioBoltService.getChargerAccessList(apiToken, bearerToken, chargerId)
        if (response.isSuccess && response.result() != null && response.result()?.status != null && response.result()?.status == 200) {
            return response.result()?.data!!
        } else {
            throw BoltException("Failed to fetch charger access list")
        }
    }

    /**
     * Decides on the body's status alone, with no separate transport check. Without a body the
     * safe call gives null and the method throws.
     */
    suspend fun removeChargerAccess(
        apiToken: String?, bearerToken: String?, removeAccess: RemoveChargerAccess?
    ): Boolean {
        val response = valdevioBoltService.removeChargerAccess(apiToken, bearerToken, removeAccess)
        if (response.result()?.status != null && response.result()?.status == 200) {
            return true
        } else {
            throw BoltException("Failed to remove charger access")
        }
    }

    /**
     * Success is confirmed by status 201 read from body().
     */
    suspend fun shareCharger(
        apiToken: String?, bearerToken: String?, shareChargerRequest: ShareChargerRequest?
    ): ShareChargerResponse {
        return try {
            val response = valdevioBoltService.shareCharger(apiToken, bearerToken, shareChargerRequest)
            // All failures become "Failed to share charger" after the trace is printed.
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

    //Ocpp API calls
    internal suspend fun getOcppEnergyData(
        apiToken: String?,
        bearerToken: String?,
        requestBody: RequestBody? = null
    ): OcppEnergyModel.OcppEnergy? {
        // Queries charger energy through ocppService. requestBody defaults to null. A non-200 body
        // throws the server's message as a plain Exception, and the catch logs it and rethrows the
        // same object.
        return try {
            val response =
                ocppService.getOcppChargerData(
                    token = apiToken,
                    bearerToken = bearerToken,
                    requestBody = requestBody
                )
            if (response.isSuccess() && response.result() != null) {
                if (response.result()?.status == 200) {
                    return response.result()?.ocppChargerData
                }
                throw Exception(response.result()?.message)
            }
            throw Exception("Unable to get charger energy value")
        } catch (e: Exception) {
            Timber.d("ocpp energy exceptionL %s", e.toString())
            throw e
        }
    }

    /**
     * Asks the charger for a meter value, with stage passed through. It returns null only when a
     * 200 body lacks the trigger data, and otherwise throws plain Exceptions.
     */
    internal suspend fun ocppTriggerChargerForMeterValue(
        apiToken: String?,
        stage: String?,
        bearerToken: String?,
        ocppTriggerRequest: OcppTriggerRequest?
    ): OcppTriggerChargerMeterValueModel.OcppTriggerCharger? {
        val response =
            ocppService.ocppRequestChargerForMeterValue(
                token = apiToken,
                stage = stage,
                bearerToken = bearerToken,
                ocppTriggerRequest = ocppTriggerRequest
            )
        if (response.isSuccess() && response.result() != null) {
            if (response.result()?.status == 200) {
                return response.result()?.ocppTriggerChargerData
            }
            throw Exception(response.result()?.message)
        }
        throw Exception("Unable to trigger charger for energy value reset.")
    }

    /**
     * Reads the OCPP status through valdevioBoltService, not ocppService. Its transport-failure
     * text is the same as the energy calls', so the text doesn't identify this call.
     */
    internal suspend fun getOcppChargerStatus(
        apiToken: String?,
        bearerToken: String?,
        chargerId: String?
    ): OcppChargerStatusModel.OcppChargerStatus? {
        val response =
            valdevioBoltService.getOcppChargerStatus(
                chargerId = chargerId,
                token = apiToken,
                bearerToken = bearerToken,
            )
        if (response.isSuccess() && response.result() != null) {
            if (response.result()?.status == 200) {
                return response.result()?.ocppChargerStatusData
            }
            throw Exception(response.result()?.message)
        }
        throw Exception("Unable to get charger energy value")
    }


    //remote stack charger
    internal suspend fun getRemoteChargerEnergyConsumption(
        apiToken: String?,
        bearerToken: String?,
        requestBody: RequestBody?
    ): Float? {
        // Returns the energy consumed as a Float, or null when a 200 body lacks it. A non-200 body
        // throws the server's message.
        val response =
            valdevioBoltService.getRemoteChargerEnergyConsumption(
                token = apiToken,
                bearerToken = bearerToken,
                body = requestBody
            )
        if (response.isSuccess() && response.result() != null) {
            if (response.result()?.status == 200) {
                return response.result()?.energyConsumed
            }
            throw Exception(response.result()?.message)
        }
        throw Exception("Unable to get charger energy value")
    }

    /**
     * Returns the chargerData of a 200 body. A non-200 body throws the server's message, and a
     * transport failure throws the shared energy text.
     */
    internal suspend fun getRemoteChargerStatus(
        apiToken: String?,
        bearerToken: String?,
        chargerId: String?
    ): RemoteChargerStatusResponse.ChargerData? {
        val response =
            valdevioBoltService.getRemoteChargerStatus(
                token = apiToken,
                bearerToken = bearerToken,
                chargerId = chargerId
            )
        if (response.isSuccess() && response.result() != null) {
            if (response.result()?.status == 200) {
                return response.result()?.chargerData
            }
            throw Exception(response.result()?.message)
        }
        throw Exception("Unable to get charger energy value")
    }

    /**
     * The active booking list goes to LocalPrefs as a whole. clearActiveBookingList removes it,
     * and getActiveBookingsOffline reads it back.
     */
    fun saveActiveBookingList(context: Context, bookings: List<Booking>)
    {
        LocalPrefs.saveActiveBookingList(context, bookings)
    }

    fun clearActiveBookingList(context: Context)
    {
        LocalPrefs.clearActiveBookingList(context)
    }

    fun getActiveBookingsOffline(context: Context): List<Booking>?
    {
        return LocalPrefs.getActiveBookingsOffline(context)
    }

    /**
     * The places key is only stored and read through LocalPrefs.
     */
    fun savePlacesKey(context: Context, key: String)
    {
        LocalPrefs.savePlacesKey(context, key)
    }

    fun getPlacesKey(context: Context): String?
    {
        return LocalPrefs.getPlacesKey(context)
    }

    //local database methods

    suspend fun insertChargerLogs(
        context: Context,
        logType: ChargerLogType,
        logKey: String,
        logValue: String,
        chargerId: String,
        firmware: String
    )
    {
        // The timestamp is taken here at insert time, so it records when the log was stored, not
        // when the caller observed it.
        val currentTimeStamp = getCurrentTime()
        val chargerLog = ChargerLog(
            logKey = logKey, logValue = logValue, logType = logType, chargerId = chargerId,
            firmware = firmware, timeStamp = currentTimeStamp
        )
        AppDatabase.getInstance(context).chargerLogsDao().insert(chargerLog)
    }

    /**
     * Not suspend, so the DAO query runs on the calling thread.
     */
    fun getChargerLogs(context: Context): List<ChargerLog>
    {
        return AppDatabase.getInstance(context).chargerLogsDao().getLogs()
    }

    /**
     * logType and logsSize both go to the DAO, which decides how they filter the rows.
     */
    fun getChargerLogsByLogType(context: Context, logType: ChargerLogType, logsSize: Int): List<ChargerLog>
    {
        return AppDatabase.getInstance(context).chargerLogsDao().getLogsByLogType(logType, logsSize)
    }

    /**
     * Removes log rows whose Long ids are in the list.
     */
    suspend fun deleteBulkChargerLogsById(context: Context, logKeysList: List<Long>)
    {
        AppDatabase.getInstance(context).chargerLogsDao().deleteBulkLogsByIds(logKeysList)
    }

    /**
     * Inserts one booking event row and logs how long the insert took.
     */
    suspend fun insertChargerBookingEvents(context: Context, chargerBookingEvents: ChargerBookingEvents)
    {
        val appDatabase = AppDatabase.getInstance(context)
        val startTime = System.currentTimeMillis()
        appDatabase.chargerBookingEventsDao().insert(chargerBookingEvents)
        // endTime holds an elapsed time, not a clock time: with a start of 1,000 and a finish of
        // 1,012 it is 12, logged as "12 ms".
        val endTime = System.currentTimeMillis() - startTime
        BoltLog.addDebugLog(className, "Stored booking events in app db in $endTime ms")
    }

    /**
     * The DAO's insertOrUpdateEvent decides whether the row is inserted or an existing one
     * updated.
     */
    suspend fun insertOrUpdateEventBookingEvents(context: Context,
                                                 chargerBookingEvents: ChargerBookingEvents)
    {
        AppDatabase.getInstance(context).chargerBookingEventsDao().insertOrUpdateEvent(chargerBookingEvents)
    }

    /**
     * Not suspend, like getChargerLogs, so it reads on the calling thread.
     */
    fun getChargerBookingEvents(context: Context): List<ChargerBookingEvents>
    {
        return AppDatabase.getInstance(context).chargerBookingEventsDao().getChargerBookingEvents()
    }

    /**
     * Filters by both event type and booking id.
     */
    fun getBookingEventByType(context: Context, eventType: String, bookingId: String): List<ChargerBookingEvents>
    {
        return AppDatabase.getInstance(context).chargerBookingEventsDao().getBookingEventByType(eventType, bookingId)
    }

    suspend fun deleteChargerBookingEventsById(context: Context, id: Int)
    {
        AppDatabase.getInstance(context).chargerBookingEventsDao().deleteChargerBookingEventById(id)
    }

    /**
     * Which rows count as older is decided by the DAO's deleteOlderData.
     */
    suspend fun deleteOlderData(context: Context) {
        AppDatabase.getInstance(context).chargerBookingEventsDao().deleteOlderData()
    }

    /**
     * Keeps the current booking's energy in LocalPrefs. getCurrentEnergyFromPrefs returns null
     * when LocalPrefs does.
     */
    fun updateCurrentEnergyInPrefs(context: Context, currentBookingEnergy: CurrentBookingEnergy) {
        LocalPrefs.updateCurrentEnergyInPrefs(context, currentBookingEnergy)
    }

    fun getCurrentEnergyFromPrefs(context: Context): CurrentBookingEnergy? {
        return LocalPrefs.getCurrentEnergyFromPrefs(context)
    }

    /**
     * The list is written through LocalPrefs as a whole, and the getter returns a non-null list.
     */
    fun addMyBoltLiteChargersToPrefs(context: Context, myBoltLiteChargers: List<BoltCharger>) {
        LocalPrefs.saveMyBoltLiteChargersToPrefs(context, myBoltLiteChargers)
    }

    fun getMyBoltLiteFromPrefs(context: Context): List<BoltCharger> {
        return LocalPrefs.getMyBoltLiteFromPrefs(context)
    }

    /**
     * Returns the last saved [OtaConfigurationModel] from [LocalPrefs].
     */
    fun getOtaConfig(context: Context): OtaConfigurationModel? =
        LocalPrefs.getOtaConfig(context)

    /**
     * Persists an [OtaConfigurationModel] to [LocalPrefs].
     */
    fun saveOtaConfig(context: Context, otaConfiguration: OtaConfigurationModel) {
        LocalPrefs.saveOtaConfig(context, otaConfiguration)
    }

    /**
     * Returns the last saved [EventDetails] for a campaign from [LocalPrefs].
     */
    fun getCampaignData(context: Context): CampaignEventModel.ValueData.EventDetails? =
        LocalPrefs.getCampaignData(context)

    /**
     * Persists [EventDetails] for a campaign to [LocalPrefs].
     */
    fun saveCampaignData(
        context: Context,
        campaignData: CampaignEventModel.ValueData.EventDetails?
    ) {
        LocalPrefs.saveCampaignData(context, campaignData)
    }

    /*
    * API V3
    * */
    suspend fun getUserActiveBookings(
        apiToken: String,
        bearerToken: String
    ): List<BookingData> {
        // Requests ACTIVE bookings sorted bookingTime_DESC. The returns inside run leave the whole
        // method.
        try {
            val response = valdevioBoltService.getUserActiveBookings(
                apiToken,
                bearerToken,
                "bookingTime_DESC",
                "ACTIVE"
            )

            response.run {
                if (isSuccess && result != null) {
                    return result?.status.let { statusCode ->
                        if (statusCode == 200)
                            // A 200 body with null bookingInternals fails checkNotNull with
                            // IllegalStateException. The catch turns that, like every failure,
                            // into "Failed to fetch bookings".
                            result?.bookingInternals.let {
                                return checkNotNull(it)
                            } else {
                            throw BoltException("Failed to fetch bookings")
                        }
                    }
                } else {
                    throw BoltException("Failed to fetch bookings")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw BoltException("Failed to fetch bookings")
        }
    }

    /**
     * Reuses the getUserBookings endpoint with PAST bookings, returning the whole parsed body.
     */
    suspend fun getUserBookingEarnings(
        apiToken: String,
        bearerToken: String,
    ): UserBookingData {
        // Both paging arguments are null here, unlike getUserBookings, which passes them through.
        try {
            val response = valdevioBoltService.getUserBookings(
                apiToken,
                bearerToken,
                null,
                null,
                "bookingTime_DESC",
                "PAST",
            )

            return response.run {
                if (isSuccess && result != null) {
                    if (result?.status == 200 && result != null) {
                        checkNotNull(result)
                    } else {
                        throw BoltException("Failed to fetch bookings")
                    }
                } else {
                    throw BoltException("Failed to fetch bookings")
                }
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch bookings")
        }
    }

    /**
     * Returns the whole parsed body of a 200 response. Every failure becomes "Failed to fetch
     * booking analytics".
     */
    suspend fun getUserBookingsAnalytics(
        apiToken: String,
        bearerToken: String,
    ): UserBookingReportsData {
        try {
            val response = valdevioBoltService.getUserBookingsAnalytics(
                apiToken,
                bearerToken,
            )

            return response.run {
                if (isSuccess && result != null) {
                    if (result?.status == 200 && result != null) {
                        checkNotNull(result)
                    } else {
                        throw BoltException("Failed to fetch booking analytics")
                    }
                } else {
                    throw BoltException("Failed to fetch booking analytics")
                }
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch booking analytics")
        }
    }

    /**
     * Asks whether a newer build exists for the given package and version.
     */
    suspend fun checkIfAppUpdateAvailable(
        apiToken: String,
        bearerToken: String,
        appPackageName: String,
        currentAppVersion: String,
    ): AppUpdateData {
        try {
            val response = valdevioBoltService.isAppUpdateAvailable(
                apiToken,
                bearerToken,
                appPackageName,
                currentAppVersion
            )

            return response.run {
                // hasResult() is the only response check, and no status field is compared. A body
                // without appUpdateData fails checkNotNull and is rewrapped like every other
                // failure.
                if (hasResult()) {
                    checkNotNull(result?.appUpdateData)
                } else {
                    throw BoltException("Failed to fetch app update data")
                }
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch app update data")
        }
    }

    /**
     * Stores the row for one BLE booking. Failures are logged and swallowed, so the caller gets no
     * signal that the insert failed.
     */
    suspend fun insertBleBookingIdInDb(
        context: Context,
        bleBookingFailedEventType: BleBookingFailedEventType,
    ) {
        try {
            AppDatabase.getInstance(context).bleBookingFailedEventsDao()
                .insertBooking(bleBookingFailedEventType)
            Timber.d("0Minute insertBleBookingIdInDb SUCCESS booking id stored in db: $ bookingId")
        } catch (e: Exception) {
            Timber.e("0Minute: insertBleBookingIdInDb FAILED for ble booking event: ${e.message}")
        }
    }

    /**
     * Appends one status, reason and timestamp to the history for eventType within a booking's
     * stored event list.
     */
    suspend fun updateBleBookingEvent(
        context: Context,
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String,
        timestamp: String,
    ) {
        // This is a read-modify-write of the booking's JSON list: parse, append or add, serialize,
        // write back.
        try {
            val bleBookingFailedEventsDao =
                AppDatabase.getInstance(context).bleBookingFailedEventsDao()

            // Retrieve existing JSON
            val gson = Gson()
            val existingJson = bleBookingFailedEventsDao.getEventsForBleBookingId(bookingId)
            val eventList: MutableList<BleBookingEventTypeDetails> = if (existingJson != null) {
                // The TypeToken keeps the element type at runtime, which Gson needs to build
                // BleBookingEventTypeDetails objects instead of generic maps.
                gson.fromJson(
                    existingJson,
                    object : TypeToken<MutableList<BleBookingEventTypeDetails>>() {}.type
                )
            } else {
                mutableListOf()
            }
            Timber.d("0Minute: updateBleBookingEvent Existing events: $existingJson")
            // Find existing event by eventType and update it
            val existingEvent = eventList.firstOrNull { it.eventType == eventType }
            // Only the first entry with a matching eventType is updated. indexOf gives -1 when
            // none matched, but the index is used only in the matching branch.
            val eventIndex = eventList.indexOf(existingEvent)

            // When no entry in the list has this eventType yet, a new entry starts with this status.
            val newReason =
                BleBookingEventTypeDetails.StatusReasonTimestamp(
                    eventStatus,
                    reason,
                    timestamp
                )
            // For example, stored [A:[s1]] with eventType A gives [A:[s1, s2]], while eventType B
            // gives [A:[s1], B:[s2]].
            if (existingEvent != null) {
                // Append a new status reason to the existing event
                existingEvent.statusReasonTimestamp.add(newReason)
                eventList[eventIndex] = existingEvent
                Timber.e("0Minute: updateBleBookingEvent Update existing Event for ble booking event: $existingEvent")
            } else {
                eventList.add(BleBookingEventTypeDetails(eventType, arrayListOf(newReason)))
            }

            // Convert back to JSON and save
            val updatedJson = gson.toJson(eventList)
            // The whole list is written back, so entries for other event types are rewritten
            // unchanged.
            bleBookingFailedEventsDao.updateEvents(bookingId, updatedJson)

            Timber.e("0Minute: updateBleBookingEvent SUCCESS for ble booking event: $updatedJson")
        } catch (e: Exception) {
            // Any failure, including stored JSON that can't be parsed, is only logged and not
            // rethrown.
            Timber.e("0Minute: updateBleBookingEvent FAILED for ble booking event: ${e.message}")
        }
    }

    /**
     * Sets the flag recording whether the charger reached charging for this booking.
     */
    suspend fun updateIsBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String,
        isBleChargerStateChangedToCharging: Boolean
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateBleChargerChargingState(
            bookingId, isBleChargerStateChangedToCharging
        )
    }

    /**
     * Returns the stored flag, or whatever null the DAO gives for an unknown booking.
     */
    suspend fun getBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String
    ): Boolean? {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBleChargerChargingStateByBookingId(bookingId)
    }

    /**
     * Returns the stored energy for the booking as the DAO gives it.
     */
    suspend fun getBleBookingEnergyConsumption(
        context: Context,
        bookingId: String
    ): Float? {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBleBookingEnergyConsumptionById(bookingId)
    }

    /**
     * Stores the booking end time string as given.
     */
    suspend fun updateBookingEndTime(
        context: Context,
        bookingId: String,
        bookingEndTime: String
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateBookingEndTimeById(
            bookingId,
            bookingEndTime
        )
    }

    /**
     * Overwrites the stored energy for the booking with the given value.
     */
    suspend fun updateEnergyConsumptionById(
        context: Context,
        bookingId: String,
        energyConsumed: Float
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateEnergyConsumptionById(
            bookingId, energyConsumed
        )
    }

    /**
     * Builds the end-booking payload from the stored row, or returns null when anything fails.
     */
    suspend fun retrieveAndProcessBleBookingEvents(
        context: Context,
        bookingId: String
    ): EndBookingRequestObj? {
        val bleEvents = arrayListOf<EndBookingRequestObj.BleEventDetails>()
        try {
            val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            val bleEventBookingFailed = bleEventDao.getBleBookingEventsById(bookingId)
            val eventJson = bleEventBookingFailed?.events
            Timber.e("0Minute: retrieveAndProcessBleBookingEvents for ble bookingID: $bookingId")
            val eventType = object : TypeToken<ArrayList<BleBookingEventTypeDetails>>() {}.type
            // Gson returns null for a null events string, and assigning that to the non-null list
            // throws. So a missing row or missing events ends in the catch, and the method returns
            // null rather than an empty payload.
            val eventsList: List<BleBookingEventTypeDetails> = Gson().fromJson(
                eventJson,
                eventType
            )
            // Event order, and the order of each event's status history, stay as stored.
            for (events in eventsList) {
                val bleBookingEventDetails = EndBookingRequestObj.BleEventDetails(
                    events.eventType,
                    getStatusReasonTimestamp(events.statusReasonTimestamp)
                )
                bleEvents.add(bleBookingEventDetails)
            }
            Timber.d("0Minute: retrieveAndProcessBleBookingEvents for ble booking event: $bleEvents")
            // Energy defaults to 0f and the charging flag to false when the row lacks them.
            val endBookingRequestObj = EndBookingRequestObj(
                bleEventBookingFailed?.energyConsumed ?: 0f,
                bleEventBookingFailed?.isBleChargerStateChangedToCharging
                    ?: false,
                bleEvents
            )
            return endBookingRequestObj
        } catch (e: Exception) {
            Timber.e("0Minute: retrieveAndProcessBleBookingEvents FAILED for ble booking event: ${e.message}")

        }
        // Reached only through the catch.
        return null
    }

    /**
     * Returns the end time stored for the booking, or null as the DAO gives it.
     */
    suspend fun getBleEventBookingEndTime(
        context: Context,
        bookingId: String
    ): String? {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBookingEndTime(bookingId)

    }

    /**
     * Copies each stored status, reason and timestamp into the request type one to one, keeping
     * their order. An empty list gives an empty list.
     */
    private fun getStatusReasonTimestamp(statusReasonTimestampList: ArrayList<BleBookingEventTypeDetails.StatusReasonTimestamp>): ArrayList<EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp> {
        val statusReasonTimestamps =
            arrayListOf<EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp>()
        with(statusReasonTimestampList) {
            forEach {
                val statusReasonTimestamp = EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp(
                    it.status,
                    it.reason,
                    it.timestamp
                )
                statusReasonTimestamps.add(statusReasonTimestamp)

            }
        }
        return statusReasonTimestamps
    }

    /**
     * Returns a mutable copy of every stored booking id, or an empty list when the read fails.
     */
    suspend fun retrieveAllBleBookingEventsIds(context: Context) : List<String>{
       try {
           val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
           val bleEventIds = bleEventDao.getAllBookingIds()
           return bleEventIds.toMutableList()
       }catch (e:Exception){
           Timber.e("0Minute: retrieveAllBleBookingEvents FAILED for all ble booking events: ${e.message}")

       }
       return arrayListOf()
    }

    /**
     * Takes bookingId before context, unlike the other database methods here. Failures are logged
     * and swallowed.
     */
    suspend fun deleteBleBookingEventLogsByBookingId(bookingId: String,context: Context){
        try {
            val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            bleEventDao.deleteEventsForBookingId(bookingId)
            Timber.e("0Minute: deleteBleBookingEventLogsByBookingId SUCCESS for ble booking event for bookingid: $bookingId")

        }catch (e:Exception){
            Timber.e("0Minute: deleteBleBookingEventLogsByBookingId FAILED for ble booking event for bookingid: $bookingId \nError: ${e.message}")
        }
    }

    /**
     * Pending Feedback Booking Management Methods
     */
    suspend fun getPendingFeedbackBookings(
        context: Context,
        batchSize: Int = 10
    ): List<PendingFeedbackBooking> {
        // batchSize defaults to 10 and goes to the DAO. A failed read gives an empty list rather
        // than an exception.
        return try {
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            val pendingBookings = pendingFeedbackDao.getPendingFeedbackBookings(batchSize)
            Timber.d("PendingFeedback: Retrieved ${pendingBookings.size} pending feedback bookings")
            pendingBookings
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to retrieve pending feedback bookings - ${e.message}")
            emptyList()
        }
    }

    /**
     * Failures are logged and swallowed, so the caller can't tell whether the row was removed.
     */
    suspend fun deletePendingFeedbackBooking(context: Context, bookingId: String) {
        try {
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            pendingFeedbackDao.deletePendingFeedbackBooking(bookingId)
            Timber.d("PendingFeedback: Successfully deleted pending feedback booking $bookingId")
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to delete pending feedback booking $bookingId - ${e.message}")
        }
    }

    /**
     * Failures are logged and swallowed.
     */
    suspend fun cleanupOldPendingFeedbackBookings(context: Context) {
        try {
            // Delete pending feedback bookings older than 30 days
            val thirtyDaysAgo = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
            // thirtyDaysAgo lies 30 × 86,400,000 = 2,592,000,000 ms before now. The L suffix keeps
            // the product in Long, since it exceeds Int's maximum of 2,147,483,647.
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            pendingFeedbackDao.deleteOldPendingFeedbackBookings(thirtyDaysAgo)
            Timber.d("PendingFeedback: Successfully cleaned up old pending feedback bookings")
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to cleanup old pending feedback bookings - ${e.message}")
        }
    }
}
