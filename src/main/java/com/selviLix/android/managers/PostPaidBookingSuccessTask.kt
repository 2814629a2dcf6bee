/*
 * Completes a successful postpaid booking in three steps. It first notifies every booking callback
 * with the booking and charger details. It then hands the booking to the manager's own success
 * handling. Finally it records the booking id for later feedback tracking. Booking values come
 * from the manager's current booking, and charger values come from the supplied booking data.
 */
package com.selviLix.android.managers

import android.content.Context
import com.selviLix.android.BoltUser
import com.selviLix.android.data.BookingData
import timber.log.Timber

class PostPaidBookingSuccessTask(
    private val bookingManager: BookingManager,
    private val postpaidBookingObj: BookingData,
    private val boltUser: BoltUser,
    private val context: Context
) {
    fun execute() {
        for (callback in bookingManager.callbacks) {
            // Id, duration, payment type and amount are read through a nullable booking reference,
            // so they arrive as null when the manager holds no booking. Only the first connector's
            // type is passed, or null when the connector list is null.
            callback.onBookingSuccessful(
                bookingManager.bookingInternal?.id, postpaidBookingObj.chargerDetails.charger.usageType,
                postpaidBookingObj.chargerDetails.charger.chargerId,
                bookingManager.bookingInternal?.bookingDuration,
                bookingManager.bookingInternal?.paymentType,
                bookingManager.bookingInternal?.amount,
                null,
                postpaidBookingObj.chargerDetails.charger.connectors?.get(0)?.type
            )
        }
        bookingManager.onBookingSuccessful(boltUser, postpaidBookingObj, context)
        
        Timber.d("FeedbackDebug: About to store booking for feedback tracking")
        Timber.d("FeedbackDebug: bookingId = ${postpaidBookingObj.booking.id}")
        // Errors from feedback tracking are logged and swallowed, so they cannot interrupt the
        // success already reported above.
        try {
            Timber.d("FeedbackDebug: Calling FeedbackTrackingManager.getInstance()")
            val feedbackManager = FeedbackTrackingManager.getInstance()
            Timber.d("FeedbackDebug: Got FeedbackTrackingManager instance: $feedbackManager")
            feedbackManager.storeBookingForFeedbackTracking(context, postpaidBookingObj.booking.id)
            Timber.d("FeedbackDebug: Successfully called storeBookingForFeedbackTracking")
        } catch (e: Exception) {
            Timber.e("FeedbackDebug: Error storing booking for feedback tracking - ${e.message}")
            e.printStackTrace()
        }
    }

}
