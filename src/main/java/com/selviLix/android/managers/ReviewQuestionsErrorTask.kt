/*
 * Reports a failure to fetch review questions to every booking callback, using a localized message
 * from the user's context.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

class ReviewQuestionsErrorTask(
    private val bookingManager: BookingManager,
    private val boltUser: BoltUser
) {
    fun execute() {
        for (callback in bookingManager.callbacks) {
            callback.onError(
                boltUser.context.getString(R.string.failed_to_fetch_questions)
            )
        }
    }

}
