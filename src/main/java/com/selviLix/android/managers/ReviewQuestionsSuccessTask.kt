/*
 * Passes the same fetched feedback-question list, unchanged, to each registered booking callback
 * in the order the collection iterates.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.FeedbackQuestionsByRating

class ReviewQuestionsSuccessTask(private val bookingManager: BookingManager, private val feedbackQuestionsByRating:List<FeedbackQuestionsByRating>) {
    fun execute() {
        for (callback in bookingManager.callbacks) {
            callback.onFeedbackQuestionsAvailable(feedbackQuestionsByRating)
        }
    }
}
