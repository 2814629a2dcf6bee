/*
 * Sends the charger fetch failure message to the callback; nothing is logged here.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun BoltManager.reportChargersFetchFailure(
    boltUser: BoltUser
) {
    callback?.onError(boltUser.context.getString(R.string.failed_to_fetch_charger))
}
