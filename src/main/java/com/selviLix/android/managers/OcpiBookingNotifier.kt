/*
 * Handles a successful OCPI booking. It first tells every registered callback, then, if the
 * response has a uid, records that booking with the FeedbackTrackingManager singleton. Failures in
 * the tracking step are caught and logged, so dispatch does not throw from there.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.data.OcpiBookingResponse
import timber.log.Timber

/**
 * Notifies all registered callbacks of a successful OCPI booking and stores the booking for feedback
 * tracking.
 */
internal class OcpiBookingNotifier(
    private val manager: BookingManager,
    private val ocpiBookingResponse: OcpiBookingResponse,
    private val boltUser: BoltUser
) {
    fun dispatch() {
        // Callbacks are told before storage is tried, so a tracking failure cannot keep them from
        // hearing of the booking.
        for (callback in manager.callbacks) {
            callback.onOcpiBookingSuccessful(ocpiBookingResponse)
        }

        // Store OCPI booking for feedback tracking
        Timber.d("FeedbackDebug: About to store OCPI booking for feedback tracking")
        // With a null uid, no booking is stored for feedback tracking.
        ocpiBookingResponse.uid?.let { sessionId ->
            Timber.d("FeedbackDebug: OCPI sessionId = $sessionId")
            // Any exception from getInstance or from storing is logged with Timber and its stack
            // trace printed, and dispatch still returns normally.
            try {
                Timber.d("FeedbackDebug: OCPI - Calling FeedbackTrackingManager.getInstance()")
                val feedbackTracker = FeedbackTrackingManager.getInstance()
                Timber.d("FeedbackDebug: OCPI - Got FeedbackTrackingManager instance: $feedbackTracker")
                // The same uid is passed as both the booking id and the session id.
                feedbackTracker.storeBookingForFeedbackTracking(
                    boltUser.context,
                    ocpiBookingResponse.uid ?: "",
                    sessionId
                )
                Timber.d("FeedbackDebug: OCPI - Successfully called storeBookingForFeedbackTracking")
            } catch (e: Exception) {
                Timber.e("FeedbackDebug: OCPI - Error storing booking for feedback tracking - ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
