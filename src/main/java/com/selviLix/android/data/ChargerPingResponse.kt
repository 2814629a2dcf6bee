/*
 * Gson maps a ping reply's status, message and data string into this holder.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class ChargerPingResponse(
	@SerializedName("status") val status: Int,
	@SerializedName("message") val message: String,
	@SerializedName("data") val pingResponse: String
)
