/*
 * Fetches the user's active bookings and, for the one matching bookingUid whose status the manager
 * treats as active, runs the status block on the main thread and can then open the charger control
 * screen. A BoltException from any of these steps runs the error block on the main thread instead;
 * other exceptions propagate to the caller.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.exception.BoltException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BookingStatusLookup(
    private val userToken: String?,
    private val manager: BookingManager,
    private val boltUser: BoltUser,
    private val bookingUid: String?,
    private val shouldLaunchChargerMonitorScreen: Boolean
) {

    suspend fun run() {
        try {
            // With a null userToken no request is made, activeBookings stays null and nothing
            // runs.
            val activeBookings = userToken?.let {
                manager.mainRepository.getUserActiveBookings(boltUser.apiToken, it)
            }
            activeBookings
                ?.forEach { bookingData ->
                    if (manager.isBookingActive(bookingData.booking.bookingStatus)
                        && bookingData.booking.uid == bookingUid
                    ) {
                        // Only the block switches to Main; the screen launch below runs back on
                        // the caller's dispatcher.
                        withContext(Dispatchers.Main) {
                            BookingStatusMainBlock(manager).run()
                        }

                        if (shouldLaunchChargerMonitorScreen) {
                            Timber.d("zipzipzip getBookingStatus callback.onOcpiBookingSessionStarted() startChargerControlActivity")
                            manager.startChargerControlActivity(
                                bookingData,
                                boltUser.apiToken,
                                boltUser.context
                            )
                        }
                    }
                }
        } catch (e: BoltException) {
            e.printStackTrace()
            withContext(Dispatchers.Main)
            {
                BookingStatusErrorBlock(manager).run()
            }
        }
    }
}
