package com.selviLix.android.repository

import android.content.Context
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.selviLix.android.api.v3.ValdevioBoltServiceV3
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.AppUpdateData
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.UserBookingData
import com.selviLix.android.data.UserBookingReportsData
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.exception.BoltException
import com.selviLix.android.storage.database.AppDatabase
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingEventTypeDetails
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.selviLix.android.storage.prefs.LocalPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Booking repository. Covers fetching user bookings, analytics and app update
 * checks from the service, reading and writing local preferences, and storing
 * BLE booking events in the database.
 */
class BoltRepositoryV3 {

    /**
     * One service instance is created per repository and shared by all its API calls.
     */
    private var valdevioBoltService: ValdevioBoltServiceV3 =
        ValdevioBoltServiceV3.create()

    suspend fun deleteOlderData(context: Context) {
        AppDatabase.getInstance(context).chargerBookingEventsDao().deleteOlderData()
    }

    fun updateCurrentEnergyInPrefs(context: Context, currentBookingEnergy: CurrentBookingEnergy) {
        LocalPrefs.updateCurrentEnergyInPrefs(context, currentBookingEnergy)
    }

    fun getCurrentEnergyFromPrefs(context: Context): CurrentBookingEnergy {
        return LocalPrefs.getCurrentEnergyFromPrefs(context)
    }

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
        // Every failure is rethrown as a new BoltException with the same message and no cause.
        // This includes the BoltExceptions thrown inside and a null bookingInternals. Callers
        // cannot tell a transport error from a non-200 status.
        try {
            // Only ACTIVE bookings are requested, ordered newest booking time first.
            val response = valdevioBoltService.getUserActiveBookings(
                apiToken,
                bearerToken,
                "bookingTime_DESC",
                "ACTIVE"
            )

            response.run {
                if (isSuccess && result != null) {
                    // A successful HTTP response is not enough. The body's own status must also be
                    // 200.
                    return result?.status.let { statusCode ->
                        if (statusCode == 200)
                            result?.bookingInternals.let {
                                // A null bookingInternals fails here with IllegalStateException,
                                // which the catch below turns into BoltException.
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

    suspend fun getUserBookingEarnings(
        apiToken: String,
        bearerToken: String,
    ): UserBookingData {
        try {
            // Only PAST bookings are requested, newest first. Both null arguments are sent
            // unchanged.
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
                // Unlike the booking calls, this one checks only hasResult and not the body's
                // status field. A result without appUpdateData fails at checkNotNull and surfaces
                // as BoltException.
                if (hasResult) {
                    checkNotNull(result?.appUpdateData)
                } else {
                    throw BoltException("Failed to fetch app update data")
                }
            }
        } catch (e: Exception) {
            throw BoltException("Failed to fetch app update data")
        }
    }

    suspend fun insertBleBookingIdInDb(
        context: Context,
        bleBookingFailedEventType: BleBookingFailedEventType,
    ) {
        // A failed insert is logged and swallowed, so later updateBleBookingEvent calls for that
        // booking start from an empty list.
        try {
            AppDatabase.getInstance(context).bleBookingFailedEventsDao()
                .insertBooking(bleBookingFailedEventType)
            Timber.d("0Minute insertBleBookingIdInDb SUCCESS booking id stored in db: $ bookingId")
        } catch (e: Exception) {
            Timber.e("0Minute: insertBleBookingIdInDb FAILED for ble booking event: ${e.message}")
        }
    }

    suspend fun updateBleBookingEvent(
        context: Context,
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String,
        timestamp: String,
    ) {
        // Any failure, including malformed stored JSON, is only logged. The caller gets no signal
        // that the event was not recorded.
        try {
            val bleBookingFailedEventsDao =
                AppDatabase.getInstance(context).bleBookingFailedEventsDao()

            // Retrieve existing JSON
            val gson = Gson()
            val existingJson = bleBookingFailedEventsDao.getEventsForBleBookingId(bookingId)
            // A booking with no stored events starts from an empty list. The stored JSON is
            // expected to be an array of BleBookingEventTypeDetails.
            val eventList: MutableList<BleBookingEventTypeDetails> = if (existingJson != null) {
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
            // Only the first entry whose eventType matches is updated. Any later entries with the
            // same type are left as they are.
            val eventIndex = eventList.indexOf(existingEvent)

            // When no entry in the list has this eventType, the new status is dropped: nothing is
            // appended, and the list is still written back in the same form it was read.
            if (existingEvent != null) {
                // Append a new status reason to the existing event
                val newReason =
                    BleBookingEventTypeDetails.StatusReasonTimestamp(
                        eventStatus,
                        reason,
                        timestamp
                    )
                existingEvent.statusReasonTimestamp.add(newReason)
                // The add above has already changed the object inside the list, so this assignment
                // stores the same reference at the same index.
                eventList[eventIndex] = existingEvent
                Timber.e("0Minute: updateBleBookingEvent Update existing Event for ble booking event: $existingEvent")
            }

            // Convert back to JSON and save
            val updatedJson = gson.toJson(eventList)
            // This overwrites the whole stored JSON for the booking. Concurrent updates to the
            // same bookingId can overwrite each other's appended statuses.
            bleBookingFailedEventsDao.updateEvents(bookingId, updatedJson)

            Timber.e("0Minute: updateBleBookingEvent SUCCESS for ble booking event: $updatedJson")
        } catch (e: Exception) {
            Timber.e("0Minute: updateBleBookingEvent FAILED for ble booking event: ${e.message}")
        }
    }
}
