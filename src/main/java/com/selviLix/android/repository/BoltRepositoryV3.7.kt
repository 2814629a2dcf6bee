package com.selviLix.android.repository

import android.content.Context

import com.mirivo.log.BoltLog
import com.selviLix.android.api.request.OcppTriggerRequest
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.OcppService
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.OcppChargerStatusModel
import com.selviLix.android.api.v3.data.OcppChargerStatusResponse
import com.selviLix.android.api.v3.data.OcppEnergyModel
import com.selviLix.android.api.v3.data.OcppEnergyResponse
import com.selviLix.android.api.v3.data.OcppTriggerChargerMeterValueModel
import com.selviLix.android.api.v3.data.OcppTriggerChargerMeterValueResponse
import com.selviLix.android.api.v3.data.RemoteChargerEnergyConsumptionResponse
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import com.selviLix.android.data.Booking
import com.selviLix.android.storage.database.AppDatabase
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.storage.prefs.LocalPrefs
import com.selviLix.android.utilities.getCurrentTime

import okhttp3.RequestBody

import timber.log.Timber

/**
 * Wraps the v3 service calls, which throw on any failed or non-200 response, together with the
 * local prefs and database access used for bookings, charger logs and booking events.
 */
class BoltRepositoryV3
{
    // Each repository instance creates its own pair of service clients. Creating several
    // repositories means several clients.
    private var valdevioBoltService: ValdevioBoltServiceV3 = ValdevioBoltServiceV3.create()
    private var ocppService: OcppService = OcppService.create()
    private val className: String

    //Ocpp API calls
    internal suspend fun getOcppEnergyData(
        apiToken: String?,
        bearerToken: String?,
        requestBody: RequestBody? = null
    ): OcppEnergyModel.OcppEnergy? {
        // This is the only OCPP call that logs its failure. It then rethrows the same exception,
        // so callers still see every error.
        return try {
            val response =
                ocppService.getOcppChargerData(
                    token = apiToken,
                    bearerToken = bearerToken,
                    body = requestBody
                )
            // A response counts as good only if both layers succeed: the HTTP call must succeed
            // with a non-null body, and the body's own status must be 200. The other service calls
            // in this class repeat the same two checks.
            if (response.isSuccess() && response.result() != null) {
                if ((response.result() as OcppEnergyResponse?)?.status == 200) {
                    // A 200 status can still carry null data. Callers must treat a null return as
                    // "no data", because every failure throws instead of returning null.
                    return (response.result() as OcppEnergyResponse?)?.ocppChargerData
                }
                // The body's status was not 200, so the server's message becomes the exception
                // text. If the body has no message, the exception message is null.
                throw Exception((response.result() as OcppEnergyResponse?)?.message)
            }
            // Reached when the HTTP call failed or the body was null.
            throw Exception("Unable to get charger energy value")
        } catch (e: Exception) {
            Timber.d("ocpp energy exceptionL %s", e.toString())
            throw e
        }
    }

    internal suspend fun ocppTriggerChargerForMeterValue(
        apiToken: String?,
        stage: String?,
        bearerToken: String?,
        ocppTriggerRequest: OcppTriggerRequest?
    ): OcppTriggerChargerMeterValueModel.OcppTriggerCharger? {
        // There is no try here, so network and parsing exceptions reach the caller without being
        // logged.
        val response =
            ocppService.ocppRequestChargerForMeterValue(
                token = apiToken,
                stage = stage,
                bearerToken = bearerToken,
                body = ocppTriggerRequest
            )
        if (response.isSuccess() && response.result() != null) {
            if ((response.result() as OcppTriggerChargerMeterValueResponse?)?.status == 200) {
                return (response.result() as OcppTriggerChargerMeterValueResponse?)?.ocppTriggerChargerData
            }
            // As with the energy call, a null server message gives an exception with a null
            // message.
            throw Exception((response.result() as OcppTriggerChargerMeterValueResponse?)?.message)
        }
        throw Exception("Unable to trigger charger for energy value reset.")
    }

    internal suspend fun getOcppChargerStatus(
        apiToken: String?,
        bearerToken: String?,
        chargerId: String?
    ): OcppChargerStatusModel.OcppChargerStatus? {
        val response =
            valdevioBoltService.getOcppChargerStatus(
                id = chargerId,
                token = apiToken,
                bearerToken = bearerToken,
            )
        if (response.isSuccess() && response.result() != null) {
            if ((response.result() as OcppChargerStatusResponse?)?.status == 200) {
                return (response.result() as OcppChargerStatusResponse?)?.ocppChargerStatusData
            }
            throw Exception((response.result() as OcppChargerStatusResponse?)?.message)
        }
        throw Exception("Unable to get charger energy value")
    }


    //remote stack charger
    internal suspend fun getRemoteChargerEnergyConsumption(
        apiToken: String?,
        bearerToken: String?,
        requestBody: RequestBody?
    ): Float? {
        val response =
            valdevioBoltService.getRemoteChargerEnergyConsumption(
                token = apiToken,
                bearerToken = bearerToken,
                body = requestBody
            )
        if (response.isSuccess() && response.result() != null) {
            if ((response.result() as RemoteChargerEnergyConsumptionResponse?)?.status == 200) {
                // The value is returned as given, with no unit conversion. A 200 status without
                // the field yields null.
                return (response.result() as RemoteChargerEnergyConsumptionResponse?)?.energyConsumed
            }
            throw Exception((response.result() as RemoteChargerEnergyConsumptionResponse?)?.message)
        }
        throw Exception("Unable to get charger energy value")
    }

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
            if ((response.result() as RemoteChargerStatusResponse?)?.status == 200) {
                return (response.result() as RemoteChargerStatusResponse?)?.chargerData
            }
            throw Exception((response.result() as RemoteChargerStatusResponse?)?.message)
        }
        throw Exception("Unable to get charger energy value")
    }

    fun saveActiveBookingList(context: Context, bookings: List<Booking>)
    {
        LocalPrefs.saveActiveBookingList(context, bookings)
    }

    fun clearActiveBookingList(context: Context)
    {
        LocalPrefs.clearActiveBookingList(context)
    }

    fun getActiveBookingsOffline(context: Context): List<Booking>
    {
        return LocalPrefs.getActiveBookingsOffline(context)
    }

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
        // The timestamp is taken here, when the row is inserted, not when the caller observed the
        // value.
        val currentTimeStamp = getCurrentTime()
        val chargerLog = ChargerLog(
            logKey = logKey, logValue = logValue, logType = logType, chargerId = chargerId,
            firmwareVersion = firmware, timeStampInMillis = currentTimeStamp
        )
        AppDatabase.getInstance(context).chargerLogsDao().insert(chargerLog)
    }

    fun getChargerLogs(context: Context): List<ChargerLog>
    {
        return AppDatabase.getInstance(context).chargerLogsDao().getLogs()
    }

    fun getChargerLogsByLogType(context: Context, logType: ChargerLogType, logsSize: Int): List<ChargerLog>
    {
        return AppDatabase.getInstance(context).chargerLogsDao().getLogsByLogType(logType, logsSize)
    }

    suspend fun deleteBulkChargerLogsById(context: Context, logKeysList: List<Long>)
    {
        AppDatabase.getInstance(context).chargerLogsDao().deleteBulkLogsByIds(logKeysList)
    }

    suspend fun insertChargerBookingEvents(context: Context, chargerBookingEvents: ChargerBookingEvents)
    {
        val appDatabase = AppDatabase.getInstance(context)
        // The clock is read after getInstance, so database opening is not counted. Only the insert
        // is measured.
        val startTime = System.currentTimeMillis()
        appDatabase.chargerBookingEventsDao().insert(chargerBookingEvents)
        // Despite its name, this holds the elapsed duration in milliseconds. For example, a start
        // of 1000 and an end of 1012 give 12.
        val endTime = System.currentTimeMillis() - startTime
        BoltLog.addDebugLog(className, "Stored booking events in app db in $endTime ms")
    }

    suspend fun insertOrUpdateEventBookingEvents(context: Context,
                                                 chargerBookingEvents: ChargerBookingEvents)
    {
        AppDatabase.getInstance(context).chargerBookingEventsDao().insertOrUpdateEvent(chargerBookingEvents)
    }

    fun getChargerBookingEvents(context: Context): List<ChargerBookingEvents>
    {
        return AppDatabase.getInstance(context).chargerBookingEventsDao().getChargerBookingEvents()
    }

    fun getBookingEventByType(context: Context, eventType: String, bookingId: String): List<ChargerBookingEvents>
    {
        return AppDatabase.getInstance(context).chargerBookingEventsDao().getBookingEventByType(eventType, bookingId)
    }

    suspend fun deleteChargerBookingEventsById(context: Context, id: Int)
    {
        AppDatabase.getInstance(context).chargerBookingEventsDao().deleteChargerBookingEventById(id)
    }
}
