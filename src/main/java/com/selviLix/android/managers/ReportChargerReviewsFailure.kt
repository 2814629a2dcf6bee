/*
 * Handles any other review exception the same way: server error message to callback, Timber log.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import timber.log.Timber

internal fun BoltManager.reportChargerReviewsFailure(
    boltUser: BoltUser,
    exc: Exception
) {
    callback?.onError(boltUser.context.getString(R.string.server_error))
    Timber.e(exc)
}
