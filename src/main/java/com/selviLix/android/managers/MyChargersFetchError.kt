/*
 * Reports a failed charger fetch to the callback as a localized error string.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal class MyChargersFetchError(private val manager: BoltManager, private val boltUser: BoltUser) {
    fun run() {
        manager.callback?.onError(boltUser.context.getString(R.string.failed_to_fetch_charger))
    }
}
