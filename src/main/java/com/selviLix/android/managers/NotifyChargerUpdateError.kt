/*
 * Passes a charger update failure to the callback, using the exception's message or, failing that,
 * a localized generic text.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.exception.BoltException

suspend fun BoltManager.notifyChargerUpdateError(exc: BoltException, boltUser: BoltUser) {
    // Null and empty messages both take the fallback, so the !! below only runs on a non-empty
    // message.
    if (exc.message.isNullOrEmpty()) {
        callback?.onChargerUpdateError(boltUser.context.getString(R.string.failed_to_update_charger))
    } else {
        callback?.onChargerUpdateError(exc.message!!)
    }
}
