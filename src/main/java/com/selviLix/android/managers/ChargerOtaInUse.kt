/*
 * Fails an OTA update with a localized "in use" message, and sends nothing when otaCallback is
 * null.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal class ChargerOtaInUse(private val manager: BoltManager, private val boltUser: BoltUser) {
    fun run() {
        manager.otaCallback?.onOtaUpdateFailed(boltUser.context.getString(R.string.cannot_do_ota_when_in_use))
    }
}
