/*
 * End-booking reply holding a uid and an OcpiBookingResult, without a timeout.
 */
package com.selviLix.android.data

class OcpiEndBookingResponse(val uid: String, val result: OcpiBookingResult)
