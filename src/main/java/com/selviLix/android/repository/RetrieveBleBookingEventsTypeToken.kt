/*
 * Captures List<BleBookingEventTypeDetails> as a runtime type, so Gson can deserialize the generic
 * list despite erasure.
 */
package com.selviLix.android.repository

import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingEventTypeDetails
import com.google.gson.reflect.TypeToken

class RetrieveBleBookingEventsTypeToken : TypeToken<List<BleBookingEventTypeDetails>>()
