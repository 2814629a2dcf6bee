/*
 * Mutable model of a charger status message: booking and connector ids, a timestamp, a nested
 * consumption reading and a nested status record; every field is nullable, and the two nested
 * records default to empty instances rather than null.
 */
package com.selviLix.android.mq.data

data class OcppChargerStatus(
    var bookingId: String? = null,
    var connectorId: Int? = null,
    var consumption: Consumption? = Consumption(),
    var status: Status? = Status(),
    var timestamp: String? = null
) {
    data class Consumption(
        var context: String? = null,
        var measurand: String? = null,
        var soc: Float? = null,
        var unit: String? = null,
        var value: Float? = null
    )

    /**
     * Status has its own connectorId and timestamp, and nothing keeps them in step with the outer
     * fields.
     */
    data class Status(
        var connectorId: Int? = null,
        var errorCode: String? = null,
        var info: String? = null,
        var status: String? = null,
        var timestamp: String? = null,
        var vendorErrorCode: String? = null,
        var vendorId: String? = null
    )
}
