/*
 * Tells every registered booking callback that booking the charger failed, passing a fixed error
 * message.
 */
package com.selviLix.android.managers

class PostPaidBookingErrorTask(
    private val bookingManager: BookingManager
) {
    fun execute(){
            for (callback in bookingManager.callbacks) {
                callback.onError("Failed to book the charger")
            }

    }

}
