/*
 * Holds a vehicle-list response as Gson reads it: status, message and a data list of vehicle
 * entries. Each entry carries ids, type, model, company, optional image and battery capacities,
 * and obc and dc ratings read into Float fields. It also has a mutable recent flag that has no
 * @SerializedName, so Gson matches it by its field name and it defaults to false.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ChargerVehicleModel(
	@field:SerializedName("data")
	var data: ArrayList<ChargerVehicleModel_2> = arrayListOf(),
	@field:SerializedName("message")
	val message: String,
	@field:SerializedName("status")
	val status: Int
) {
   /**
    * Three vehicle classes; an entry's type field is a raw String, not this enum.
    */
   enum class VEHICLE_TYPE {
		TWO_WHEELER, THREE_WHEELER, FOUR_WHEELER
	}

	data  class ChargerVehicleModel_2 (

		@SerializedName("_id")
		val _id: String,
		@SerializedName("type")
		val type: String,
		@SerializedName("model")
		val model: String,
		@SerializedName("companyModel")
		val companyModel: String,
		@SerializedName("company")
		val company: String,
		@SerializedName("imageUrl")
		val img: String? = null,
		@SerializedName("batteryCapacity")
		val battery_capacity: String? = null,
		@SerializedName("usableBatteryCapacity")
		val usage_capacity: String? = null,

		@SerializedName("obc")
		val power_rating: Float,
		@SerializedName("dc")
		val dc_capacity: Float,
		var recent: Boolean = false
	) {
		/**
		 * Lists every field, but labels the output ChargerVehicleModel rather than
		 * ChargerVehicleModel_2.
		 */
		override fun toString(): String =
			"ChargerVehicleModel(_id=$_id, type=$type, model=$model, companyModel=$companyModel, company=$company, img=$img, battery_capacity=$battery_capacity, usage_capacity=$usage_capacity, power_rating=$power_rating, dc_capacity=$dc_capacity, recent=$recent)"
	}
}
