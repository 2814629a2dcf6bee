/*
 * Sealed type with three cases: a header string, a brand string, or a vehicle model record, so a
 * when over MyVehicleObject can cover all three without an else branch.
 */
package com.selviLix.android.api.v3.data

sealed class MyVehicleObject {
    data class VehicleHeader(val header: String) : MyVehicleObject()
    data class VehicleBrand(val brand: String) : MyVehicleObject()
    data class VehicleModel(
        val _id: String,
        val type: String,
        val model: String,
        val companyModel: String? = null,
        val company: String,
        val img: String? = null,
        val battery_capacity: String? = null,
        val usage_capacity: String? = null,
        val power_rating: Float,
        val dc_capacity: Float,
        var nickName: String? = "",
    ) :
        MyVehicleObject()
}
