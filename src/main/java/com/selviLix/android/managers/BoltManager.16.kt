package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.EarningsData
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.dao.ChargerLogType
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BoltManager : BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks, LifecycleObserver {

    private val mainRepositoryV3 = BoltRepositoryV3()
    private var boltUser: BoltUser? = null

    private suspend fun insertOrUpdateBleBookingEvent(
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String,
        timestamp: String
    ) {
        // A null boltUser throws inside this try, so it is logged as FAILED like any repository
        // error and never reaches the caller.
        try {
            mainRepositoryV3.updateBleBookingEvent(
                boltUser!!.context,
                bookingId,
                eventType,
                eventStatus,
                reason,
                timestamp
            )
            Timber.d("0Minute: insertOrUpdateBleBookingEvent SUCCESS Ble Event for id: %s", bookingId)
        } catch (e: Exception) {
            Timber.d(
                "0Minute: insertOrUpdateBleBookingEvent FAILED Ble Event for id: %s \nError: %s", bookingId,
                e.message
            )
        }
    }


    fun updateIsBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String,
        isBleChargerStateChangedToCharging: Boolean
    ) {
        // Returns at once and runs the write on a new IO-dispatcher scope, so the caller cannot
        // await it or learn whether it failed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mainRepositoryV3.updateIsBleChargerStateChangedToCharging(
                    context,
                    bookingId,
                    isBleChargerStateChangedToCharging
                )
            } catch (e: Exception) {
            }
        }
    }

    fun updateEnergyConsumption(context: Context,bookingId: String, energyConsumed: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mainRepositoryV3.updateEnergyConsumptionById(context, bookingId, energyConsumed)
            } catch (e: Exception) {
            }
        }
    }

    suspend fun getIsBleChargerStateChangedToCharging(
        context: Context?,
        bookingId: String?
    ): Boolean? {
        // Null signals that the repository call threw. Callers cannot tell that apart from a null
        // the repository itself returns.
        return try {
            mainRepositoryV3.getBleChargerStateChangedToCharging(context, bookingId)
        } catch (_: Exception) {
            null
        }
    }

    suspend fun getBleBookingEnergyConsumption(context: Context?, bookingId: String?): Float? {
        return try {
            mainRepositoryV3.getBleBookingEnergyConsumption(context, bookingId)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * This takes its Context from boltUser rather than from a parameter. If that is null, the
     * result is null, the same as any other failure.
     */
    suspend fun getBleFailureEventLogsListByBookingId(bookingId: String?): EndBookingRequestObj? {
        return try {
            mainRepositoryV3.retrieveAndProcessBleBookingEvents(boltUser!!.context, bookingId)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Every member has an empty default, so implementers override only the sync events they
     * handle.
     */
    interface SyncLogsCallback {
        fun onChargerConnected(chargerId: String) {}
        fun onChargerDisconnected() {}
        fun onSyncStarted(message: String) {}
        fun onSyncInProgress(message: String, packetType: ChargerLogType) {}
        fun onSyncCompleted(message: String) {}
        fun onSyncFailed() {}
    }

    interface Callback {
        fun onDeviceDisconnected() {}
        fun onChargerFound(chargerId: String, bleName: String, status: String) {}
        fun onChargerConnected(chargerId: String) {}
        fun onChargerDisconnected() {}
        fun onChargerPing(message: String) {}
        fun onChargerUpdated(boltCharger: BoltCharger) {}
        fun onChargerUpdateError(message: String) {}
        fun onChargersAvailable(
            clusters: List<BoltChargersOnMap>,
            chargers: List<BoltChargersOnMap>
        ) {
        }

        fun onNearestChargersListAvailable(nearestChargersList: List<NearestChargersListOnMap>) {}
        fun onMyChargersAvailable(chargers: List<BoltCharger>) {}
        fun onMyChargersBookingsListAvailable(bookings: ArrayList<EarningsData>) {}

        fun onChargerById(boltCharger: BoltCharger) {}
        fun onChargerReviewTagsLoaded(reviewTags: List<ReviewDetailsChargerResponseModel>) {}
        /**
         * Implementers must supply onError because it has no default body. Every other Callback
         * method defaults to a no-op.
         */
        fun onError(status: String)
    }

    /**
     * All members default to no-ops, including onError, so ignored OTA stages are silently
     * dropped.
     */
    interface OtaCallback {
        fun onChargerFound() {}
        fun onDownloadStarted() {}
        fun onDownloadInProgress() {}
        fun onDownCompleted() {}
        fun onOtaUpdateStarted() {}
        fun onOtaUpdateInProgress(progress: Float) {}
        fun onOtaUpdateSuccessful() {}
        fun onOtaUpdateFailed(errorMessages: String) {}
        fun onError(status: String) {}
    }

    /**
     * Only onBoltLiteChargerOnline is optional. Each progress and completion method for the
     * certificates and private key must be implemented.
     */
    interface BoltLiteActivationCallback {
        fun onBoltLiteChargerOnline() {}
        fun onDeviceCertificateWriteInProgress(percentage: Float)
        fun onDeviceCertWriteComplete(success: Boolean)
        fun onDeviceCACertificateWriteInProgress(percentage: Float)
        fun onDeviceCACertWriteComplete(success: Boolean)
        fun onPrivateKeyWriteInProgress(percentage: Float)
        fun onPrivateKeyWriteComplete(success: Boolean)
    }
}
