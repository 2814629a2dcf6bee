/*
 * Same Gson type capture as the List variant, but typed as MutableList<BleBookingEventTypeDetails>
 * for callers that modify the result.
 */
package com.selviLix.android.repository

import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingEventTypeDetails
import com.google.gson.reflect.TypeToken

class UpdateBleBookingEventListTypeToken : TypeToken<MutableList<BleBookingEventTypeDetails>>()
