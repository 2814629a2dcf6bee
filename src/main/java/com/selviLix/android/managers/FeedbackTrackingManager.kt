/*
 * Tracks bookings that still await user feedback by storing an id in a local pending-feedback
 * table, then checking those ids against the user's recent past bookings from the API and
 * reporting the outcome through callbacks. One lazily created instance holds a single repository,
 * which handles the pending reads, the API fetch, the deletions and the cleanup, while storing
 * writes through the database DAO directly. An id must be stored before checkForPendingFeedback
 * can find it. Pending rows leave the table when a fetched booking already has feedback, through
 * removePendingFeedbackBooking, or through cleanup. Store, remove and cleanup launch on a fresh IO
 * scope and return at once, so their writes may still be running when the caller continues.
 */
package com.selviLix.android.managers

import android.content.Context

import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.data.Booking
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.pendingFeedback.data.PendingFeedbackBooking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class FeedbackTrackingManager {
    /**
     * Shared by every call on the singleton, so all pending-feedback reads, deletions and API
     * fetches go through this one repository.
     */
    private val repository = BoltRepositoryV3()
    
    companion object {
        // Volatile lets threads see a published instance on the unlocked first read in
        // getInstance.
        @Volatile
        private var INSTANCE: FeedbackTrackingManager? = null
        
        fun getInstance(): FeedbackTrackingManager {
            // Double-checked locking: the outer read skips the lock once an instance exists, and
            // the inner read stops two threads that both saw null from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FeedbackTrackingManager().also { INSTANCE = it }
            }
        }
    }
    
    /**
     * Store a booking that needs feedback tracking
     */
    fun storeBookingForFeedbackTracking(context: Context, bookingId: String, sessionId: String? = null) {
        // The scope is neither kept nor returned, so callers cannot await or cancel the insert,
        // and failures are only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Timber.d("FeedbackTracking: Starting to store booking - ID: $bookingId, SessionID: $sessionId")
                
                // Use sessionId if available, otherwise use bookingId
                val idToStore = sessionId?.takeIf { it.isNotEmpty() } ?: bookingId
                Timber.d("FeedbackTracking: Using ID to store: $idToStore")
                
                // Only one id is stored: sessionId "s1" stores "s1", while a null or empty
                // sessionId stores bookingId. A later check must find a booking whose id or uid
                // equals that stored value.
                val pendingFeedbackBooking = PendingFeedbackBooking(idToStore)
                
                Timber.d("FeedbackTracking: Created PendingFeedbackBooking object: $pendingFeedbackBooking")
                
                val database = com.selviLix.android.storage.database.AppDatabase.getInstance(context)
                val dao = database.pendingFeedbackBookingDao()
                
                Timber.d("FeedbackTracking: Got database and DAO instances")
                
                // An exception from the insert is caught below and logged, and the caller is never
                // told the booking went untracked.
                dao.insertPendingFeedback(pendingFeedbackBooking)
                
                Timber.d("FeedbackTracking: Successfully inserted booking $idToStore into database")
            } catch (e: Exception) {
                Timber.e("FeedbackTracking: Failed to store booking for feedback tracking - ${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Check if there are any completed bookings that need feedback and manage state
     */
    suspend fun checkForPendingFeedback(
        context: Context,
        boltUser: BoltUser,
        onFeedbackNeeded: (Booking) -> Unit,
        onNoFeedbackNeeded: () -> Unit
    ) {
        // This try covers only the local read and the launch; failures inside the launched
        // coroutine are handled by its own catch.
        try {
            // Get pending feedback bookings
            val pendingBookings = repository.getPendingFeedbackBookings(context, 10)
            
            // With nothing pending, the callback runs on the caller's context and no network
            // request is made.
            if (pendingBookings.isEmpty()) {
                Timber.d("FeedbackTracking: No pending feedback bookings found")
                onNoFeedbackNeeded()
                return
            }
            
            Timber.d("FeedbackTracking: Found ${pendingBookings.size} pending feedback bookings")
            
            // Fetch latest bookings from API
            CoroutineScope(Dispatchers.IO).launch {
                // checkForPendingFeedback returns once this coroutine is launched, before the
                // fetch finishes, so its callbacks arrive later on Main.
                try {
                    // Get user token from SharedPreferences
                    val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
                    val userToken = sharedPrefs.getString("user_token_key", null)
                    
                    // Without a stored token, the no-feedback callback runs on Main and the API is
                    // never called.
                    if (userToken == null) {
                        Timber.e("FeedbackTracking: No user token found")
                        withContext(Dispatchers.Main) {
                            onNoFeedbackNeeded()
                        }
                        return@launch
                    }
                    
                    // Only the first 10 past bookings (skip 0) are fetched, so a pending id for an
                    // older booking finds no match and stays in the table.
                    val bookingsResponse = repository.getUserBookings(
                        apiToken = boltUser.apiToken,
                        bearerToken = userToken,
                        first = "10",
                        skip = "0",
                        status = "PAST"
                    )
                    
                    // Map API response to Booking objects
                    val bookingObjects = bookingsResponse.bookingInternals.map { bookingData ->
                        bookingData.toBooking(mapChargerDataToBoltCharger(bookingData.chargerDetails))
                    }
                    
                    // Process pending bookings and manage database state
                    withContext(Dispatchers.Main) {
                        // Switching to Main makes the callbacks run on the main thread, and the
                        // repository deletions in processPendingFeedbackBookings are also started
                        // from this context.
                        processPendingFeedbackBookings(
                            context,
                            pendingBookings,
                            bookingObjects,
                            onFeedbackNeeded,
                            onNoFeedbackNeeded
                        )
                    }
                    
                } catch (e: Exception) {
                    // Any fetch or mapping failure reports no feedback needed and leaves every
                    // pending row in place, so a later check tries again.
                    Timber.e("FeedbackTracking: Error fetching bookings - ${e.message}")
                    withContext(Dispatchers.Main) {
                        onNoFeedbackNeeded()
                    }
                }
            }
            
        } catch (e: Exception) {
            Timber.e("FeedbackTracking: Error checking for pending feedback - ${e.message}")
            onNoFeedbackNeeded()
        }
    }
    
    /**
     * Helper method to map ChargerData to BoltCharger
     */
    private fun mapChargerDataToBoltCharger(chargerData: ChargersModel.ChargerData): com.selviLix.android.api.v3.data.BoltCharger {
        // Copies each field into the BoltCharger shape that toBooking takes, and each optional
        // nested part stays null when its source is null.
        return com.selviLix.android.api.v3.data.BoltCharger(
            charger = com.selviLix.android.api.v3.data.BoltCharger.Charger(
                chargerId = chargerData.charger.chargerId,
                chargerName = chargerData.charger.chargerName,
                modelId = chargerData.charger.modelId,
                usageType = chargerData.charger.usageType,
                chargerStatus = chargerData.charger.chargerStatus,
                vehicleType = chargerData.charger.vehicleType,
                restrictedFlag = chargerData.charger.restrictedFlag,
                isInitialised = chargerData.charger.isInitialised,
                rating = chargerData.charger.rating,
                energyFactor = chargerData.charger.energyFactor,
                isRupeeCharger = chargerData.charger.isRupeeCharger,
                attributes = if (chargerData.charger.attributes != null) {
                    // A null attributes block on the source gives null here rather than an empty
                    // Attributes.
                    com.selviLix.android.api.v3.data.BoltCharger.Charger.Attributes(
                        captive = chargerData.charger.attributes.captive,
                        underMaintenance = chargerData.charger.attributes.underMaintenance
                    )
                } else null
            ),
            chargerType = if (chargerData.chargerType != null) {
                // A missing chargerType maps to null, so the booking keeps no model, connector or
                // power details.
                com.selviLix.android.api.v3.data.BoltCharger.ChargerType(
                    modelName = chargerData.chargerType.modelName,
                    modelId = chargerData.chargerType.modelId,
                    manufacturerName = chargerData.chargerType.manufacturerName,
                    powerRating = chargerData.chargerType.powerRating,
                    mode = chargerData.chargerType.mode,
                    communicationProtocol = chargerData.chargerType.communicationProtocol,
                    connectorType = chargerData.chargerType.connectorType,
                    current = chargerData.chargerType.current,
                    voltage = chargerData.chargerType.voltage,
                    connectorTypeName = chargerData.chargerType.connectorTypeName,
                    numberOfPins = chargerData.chargerType.numberOfPins
                )
            } else null,
            station = if (chargerData.station != null) {
                // A null station gives a null Station, and within a station a null location gives
                // a null Location.
                com.selviLix.android.api.v3.data.BoltCharger.Station(
                    address = chargerData.station.address,
                    location = if (chargerData.station.location != null) {
                        com.selviLix.android.api.v3.data.BoltCharger.Station.Location(
                            latitude = chargerData.station.location.latitude,
                            longitude = chargerData.station.location.longitude
                        )
                    } else null
                )
            } else null
        )
    }
    
    /**
     * Process pending feedback bookings and manage database state
     */
    private suspend fun processPendingFeedbackBookings(
        context: Context,
        pendingBookings: List<PendingFeedbackBooking>,
        fetchedBookings: List<Booking>,
        onFeedbackNeeded: (Booking) -> Unit,
        onNoFeedbackNeeded: () -> Unit
    ) {
        try {
            // Pending rows are walked in the order the repository returns them, and the first
            // matched booking that lacks feedback wins.
            for (pendingBooking in pendingBookings) {
                // Find matching booking in fetched bookings
                val matchingBooking = fetchedBookings.find { booking ->
                    when {
                        // Match by id field
                        booking.id == pendingBooking.id -> true
                        // Fallback: match by uid field
                        booking.uid == pendingBooking.id -> true
                        else -> false
                    }
                }
                
                // A pending id with no fetched match is skipped and kept for later checks.
                if (matchingBooking != null) {
                    // Check if booking has no user feedback
                    val needsFeedback = !matchingBooking.userFeedback
                    
                    // Example: for pending [A, B], where A has feedback and B does not, A's row is
                    // deleted, onFeedbackNeeded(B) fires, and B's row stays.
                    if (needsFeedback) {
                        Timber.d("FeedbackTracking: Found booking ${matchingBooking.id} that needs feedback")
                        
                        // Stop processing and show feedback screen for this booking
                        onFeedbackNeeded(matchingBooking)
                        // Returning skips the remaining pending rows and the final no-feedback
                        // callback, and the shown row stays until removePendingFeedbackBooking
                        // deletes it.
                        return
                    } else {
                        // Booking has feedback, delete from database
                        Timber.d("FeedbackTracking: Booking ${matchingBooking.id} already has feedback, removing from pending")
                        // Deletes by the stored pending id rather than matchingBooking.id, so a
                        // row matched through uid is still the one removed.
                        repository.deletePendingFeedbackBooking(context, pendingBooking.id)
                    }
                }
            }
            
            // No bookings need feedback
            onNoFeedbackNeeded()
            
        } catch (e: Exception) {
            Timber.e("FeedbackTracking: Error processing pending feedback bookings - ${e.message}")
            // A failure partway through the loop keeps the deletions already made, and it still
            // reports that no feedback is needed.
            onNoFeedbackNeeded()
        }
    }
    
    /**
     * Remove a booking from feedback tracking
     */
    fun removePendingFeedbackBooking(context: Context, bookingId: String, sessionId: String? = null) {
        // Store kept either the session id or the booking id, so this deletes by the booking id
        // and then by the session id to clear whichever one was stored.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.deletePendingFeedbackBooking(context, bookingId)
                // A null or empty sessionId mirrors store's fallback, leaving only bookingId to
                // delete.
                if (sessionId != null && sessionId.isNotEmpty()) {
                    repository.deletePendingFeedbackBooking(context, sessionId)
                }
                Timber.d("FeedbackTracking: Removed pending feedback booking $bookingId")
            } catch (e: Exception) {
                Timber.e("FeedbackTracking: Failed to remove pending feedback booking - ${e.message}")
            }
        }
    }
    
    /**
     * Clean up old pending feedback bookings
     */
    fun cleanupOldPendingFeedbackBookings(context: Context) {
        // Which rows count as old is decided inside the repository, and like the other writers
        // this returns before the cleanup finishes.
        CoroutineScope(Dispatchers.IO).launch {
            repository.cleanupOldPendingFeedbackBookings(context)
        }
    }
}
