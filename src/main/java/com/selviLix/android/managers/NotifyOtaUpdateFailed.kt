/*
 * Reports an OTA update failure to the OTA callback with the localized failed-to-update-charger
 * text.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

suspend fun BoltManager.notifyOtaUpdateFailed(boltUser: BoltUser) {
    otaCallback?.onOtaUpdateFailed(boltUser.context.getString(R.string.failed_to_update_charger))
}
