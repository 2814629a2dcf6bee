/*
 * Reply to an OCPI booking, holding a uid, an OcpiBookingResult and a timeout.
 */
package com.selviLix.android.data

class OcpiBookingResponse(val uid: String, val result: OcpiBookingResult, val timeout: Long)
