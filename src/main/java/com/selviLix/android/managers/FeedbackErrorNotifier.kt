package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.exception.BoltException

/**
 * Notifies all registered callbacks that adding feedback failed. Uses the exception's message if
 * available, otherwise falls back to a localized "failed to add feedback" message.
 */
internal class FeedbackErrorNotifier(
    private val manager: BookingManager,
    private val exc: BoltException,
    private val user: BoltUser
) {
    fun dispatch() {
        for (callback in manager.callbacks) {
            // The message is checked for each callback, so every one gets the exception text when
            // it is present, otherwise the localized fallback string.
            if (exc.message != null) {
                callback.onError(exc.message!!)
            } else {
                callback.onError(user.context.getString(R.string.failed_to_add_feedback))
            }
        }
    }
}
