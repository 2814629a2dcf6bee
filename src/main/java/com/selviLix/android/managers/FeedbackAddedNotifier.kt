package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.AddFeedbackResponse

/** Notifies all registered callbacks that feedback was successfully added. */
internal class FeedbackAddedNotifier(
    private val manager: BookingManager,
    private val response: AddFeedbackResponse
) {
    /**
     * Every registered callback receives the same response; with no callbacks this does nothing.
     */
    fun dispatch() {
        for (callback in manager.callbacks) {
            callback.onFeedbackAdded(response)
        }
    }
}
