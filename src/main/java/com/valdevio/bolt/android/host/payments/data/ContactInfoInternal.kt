/*
 * Maps a contact JSON object to and from Kotlin through Gson, whose SerializedName annotations fix
 * each property's JSON key independently of the property name. Besides the address and contact
 * fields, it holds optional tax identifiers and a separate, optional GST address.
 */
package com.valdevio.bolt.android.host.payments.data

import com.google.gson.annotations.SerializedName

data class ContactInfoInternal(
    @SerializedName("city")
    val city: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("address2")
    val address2: String,
    @SerializedName("address1")
    val address1: String,
    @SerializedName("panNo")
    val panNo: String?,
    @SerializedName("gstin")
    val gstin: String?,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("gstAddress")
    val gstAddress: GstAddress?
) {
    /**
     * Every field here is nullable, so a partly filled GST address can be represented.
     */
    data class GstAddress(
        @SerializedName("address1")
        val address1: String?,
        @SerializedName("address2")
        val address2: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("pincode")
        val pincode: String?
    )
}
