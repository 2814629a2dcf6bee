/*
 * Builds the end-booking request by passing the current booking's id to
 * populateBleUnableToChargeLogsRequestObj.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.EndBookingRequestObj

internal suspend fun LitePublicChargerControlActivity.buildEndBookingRequestObj(): EndBookingRequestObj {
    return populateBleUnableToChargeLogsRequestObj(bookingObj.booking.id)
}
