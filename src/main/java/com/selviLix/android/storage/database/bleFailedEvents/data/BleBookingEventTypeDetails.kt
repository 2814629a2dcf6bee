/*
 * Plain data shapes for one event type and its list of status, reason and timestamp entries.
 */
package com.selviLix.android.storage.database.bleFailedEvents.data

data class BleBookingEventTypeDetails(
    val eventType: String?,
    var statusReasonTimestamp: ArrayList<StatusReasonTimestamp>,
) {
    data class StatusReasonTimestamp(
        var status: String?,
        var reason: String?,
        var timestamp: String?
    )
}
