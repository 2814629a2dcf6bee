/*
 * Reports a failed nearest-charger fetch with the same localized message as the charger fetch
 * error.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal class NearestChargersError(private val manager: BoltManager, private val boltUser: BoltUser) {
    fun run() {
        manager.callback?.onError(boltUser.context.getString(R.string.failed_to_fetch_charger))
    }
}
