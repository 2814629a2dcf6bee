/*
 * Shows the user a localized server error through the callback and logs the BoltException with
 * Timber.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.exception.BoltException
import timber.log.Timber

internal fun BoltManager.reportChargerDetailsError(
    boltUser: BoltUser,
    exc: BoltException
) {
    callback?.onError(boltUser.context.getString(R.string.server_error))
    Timber.e(exc)
}
