/*
 * Request body that names the user's vehicle record to delete by its id.
 */
package com.valdevio.bolt.android.vehicle.data

data class DeleteMyVehicle(
    val userVehicleId: String
)
