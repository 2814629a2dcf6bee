/*
 * Tells the OTA callback, if one is set, that the charger update failed, with a localized message.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal inline fun BoltManager.BoltManagerReportChargerUpdateFailure(
    boltUser: BoltUser
){
    otaCallback?.onOtaUpdateFailed(
        boltUser.context.getString(R.string.failed_to_update_charger)
    )
}
