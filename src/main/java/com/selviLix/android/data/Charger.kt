/*
 * Describes one charging station as parsed from JSON by Gson, where each annotation names the JSON
 * key read into its property. Most keys match the property names, but "UID" fills id and
 * "paymentMethod" fills paymentAccountInternal. Nested payment, pricing and company objects are
 * parsed as their own types. Power, status, timestamps and firmware fields are kept as raw
 * strings.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

/**
 * Only id, latitude, longitude and usageType have non-nullable types. As a data class, equality
 * and copy cover every field, including the nested lists and objects.
 */
data class Charger(
    @SerializedName("UID")
    val id: String,
    @SerializedName("ssid")
    val ssid: String?,
    @SerializedName("bssid")
    val bssid: String?,
    @SerializedName("bleMac")
    val bleMac: String?,
    @SerializedName("bleName")
    val bleName: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("connectorType")
    val connectorType: String?,
    @SerializedName("current")
    val current: String?,
    @SerializedName("voltage")
    val voltage: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("upi")
    val upi: String?,
    @SerializedName("powerRating")
    val powerRating: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("stationName")
    val stationName: String?,
    @SerializedName("lastBookingTime")
    val lastBookingTime: String?,
    @SerializedName("availableFrom")
    val availableFrom: String?,
    @SerializedName("contact")
    val contact: String?,
    @SerializedName("contactName")
    val contactName: String?,
    @SerializedName("paymentMethod")
    val paymentAccountInternal: PaymentAccountInternal?,
    @SerializedName("usageType")
    val usageType: String,
    @SerializedName("costPerUnitElectricity")
    val costPerUnitElectricity: Float?,
    @SerializedName("otaStatus")
    val otaStatus: String?,
    @SerializedName("expectedFirmware")
    val expectedFirmware: String?,
    @SerializedName("syncComplete")
    val syncComplete: String?,
    @SerializedName("firmware")
    val firmware: String?,
    @SerializedName("pricing")
    val pricing: List<Pricing>?,
    @SerializedName("lastPing")
    val lastPing: String?,
    @SerializedName("company")
    val company: Company?
) {
    // Status is stored as a String, so checking it against these constants means comparing by
    // name.
    enum class STATUS {INUSE, AVAILABLE, BOOKED, CHARGING, CHARGING_STOPPED}

    // Constants for the kinds of use, while usageType itself is held as a String.
    enum class USAGE {PRIVATE, PUBLIC_PAID, PUBLIC_FREE}
}
