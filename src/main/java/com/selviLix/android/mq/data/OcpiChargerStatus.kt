/*
 * Holds one charger status message as nested data classes; each top-level field is nullable, so a
 * message may carry booking data, charger info, an acknowledgement, or any mix of them.
 */
package com.selviLix.android.mq.data

import com.selviLix.android.data.BookingData

data class OcpiChargerStatus(
    val bookingData: BookingData?,
    val info: ChargerInfo?,
    val ack: Ack?,
){
    /**
     * Only bookingId is required; every other field may be absent.
     */
    data class ChargerInfo(
        val bookingId : String,
        val sessionId : String?,
        val uid : String?,
        val connectorId : String?,
        val chargerId : String?,
        val consumption: Consumption?,
        val chargerStatus: ChargerStatus?,
        val bookingStatus: BookingStatus?
    ){
        data class Consumption(
            val unit : String,
            val value : Float,
            var soc : Float? = null
        )

        data class ChargerStatus(
            val errorCode : String,
            val errorDescription: String,
            val status : String,
            val timestamp : String
        )

        data class BookingStatus(
            val status: String
        )
    }

    /**
     * Pairs a uid with its result and message.
     */
    data class Ack(
        val uid : String,
        val acknowledgement: Acknowledgement
    ){
        data class Acknowledgement(
            val result : String,
            val message: String
        )
    }


}
