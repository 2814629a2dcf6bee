/*
 * Captures the generic List of VehicleData type so Gson can deserialize JSON arrays into that list
 * type.
 */
package com.valdevio.bolt.android.managers

import com.google.gson.reflect.TypeToken
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

class VehicleListTypeToken : TypeToken<List<VehicleListResponse.VehicleData>>()
