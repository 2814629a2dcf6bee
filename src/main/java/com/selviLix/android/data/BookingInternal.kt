/*
 * Holds one booking record that Gson fills from JSON, with each property bound to the key named in
 * its @SerializedName. Some keys differ from the property names: bookingId fills id and metadataId
 * fills uid. The nested EnergyConsumption holds a value and a unit and can be passed through an
 * Android Parcel. Two enums list status and booking-type constants, while the record itself keeps
 * those values as plain strings.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy use every constructor property. The var fields
 * (bookingStatus, paymentStatus, syncWindowUnit, vehicleImageUrl and vehicleRegistrationNumber)
 * can be changed in place without making a copy.
 */
data class BookingInternal(
    @SerializedName(value = "bookingId")
    val id: String,
    @SerializedName(value = "metadataId")
    val uid: String?,
    @SerializedName(value = "vehicleType")
    val vehicleType: String,
    @SerializedName(value = "refundStatus")
    val refundStatus: String,
    @SerializedName(value = "refundEligible")
    val refundEligible: Boolean,
    @SerializedName(value = "vehicleModel")
    val vehicleModel: String,
    @SerializedName(value = "bookingTime")
    val bookingTime: String,
    @SerializedName(value = "bookingStatus")
    var bookingStatus: String,
    @SerializedName(value = "bookingType")
    val bookingType: String?,
    @SerializedName(value ="bookingStart")
    val bookingStart: String,
    @SerializedName(value = "bookingEnd")
    val bookingEnd: String,
    @SerializedName(value = "bookingDuration")
    val bookingDuration: Double,
    @SerializedName(value = "amount")
    val amount: Float,
    @SerializedName(value = "estimatedAmount")
    val estimatedAmount: Float,
    @SerializedName(value = "paymentStatus")
    var paymentStatus: String,
    @SerializedName(value = "paymentType")
    val paymentType: String,
    @SerializedName(value = "vendorSplit")
    val vendorSplit: String,
    @SerializedName(value = "cftoken")
    val cftoken: String,
    @SerializedName(value = "transactionId")
    val transactionId: String?,
    @SerializedName(value = "userFeedback")
    val userFeedback: Boolean,
    @SerializedName(value = "userRating")
    val userRating: Int?,
    @SerializedName(value = "connectorId")
    val connectorId: String?,
    @SerializedName(value = "paymentLink")
    val paymentLink: String?,
    @SerializedName(value = "isSynced")
    val isSynced: Boolean,
    @SerializedName(value = "syncTimeout")
    val syncTimeout: String?,
    @SerializedName(value = "syncWindowToUpdateBill")
    val syncWindowToUpdateBill: Int,
    @SerializedName(value = "energyConsumption")
    val energyConsumption: EnergyConsumption,
    @SerializedName(value = "estimatedEnergyConsumption")
    val estimatedEnergyConsumption: Float,
    @SerializedName(value = "platformFee")
    val platformFee: Float,
    @SerializedName(value = "platformFeeDiscount")
    val platformFeeDiscount: Float,
    @SerializedName(value = "couponDiscount")
    val couponDiscount: Float,
    @SerializedName(value = "flatDiscount")
    val flatDiscount: Float?,
    @SerializedName(value = "chargingFee")
    val chargingFee: Float?,
    @SerializedName(value = "isInvoiceGenerated")
    val isInvoiceGenerated: Boolean?,
    @SerializedName(value = "isFreeCharger")
    val isFreeCharger: Boolean?,
    @SerializedName(value = "syncWindowUnit")
    var syncWindowUnit: String?,
    @SerializedName(value = "vehicleImageUrl")
    var vehicleImageUrl: String?,
    @SerializedName(value = "vehicleRegistrationNumber")
    var vehicleRegistrationNumber: String?,
) {

    // The parcel layout is a float followed by a string, and writeToParcel and createFromParcel
    // must keep this same order.
    data class EnergyConsumption(
        @SerializedName(value = "value")
        var value: Float,
        @SerializedName(value = "unit")
        var unit:String
    ): Parcelable {

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
         * it rebuilds this type from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<EnergyConsumption> {
            override fun createFromParcel(parcel: Parcel): EnergyConsumption {
                // Reads value and then unit, matching the write order; if the string read back is
                // null, the !! throws NullPointerException.
                return EnergyConsumption(
                    parcel.readFloat() ,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EnergyConsumption?> {
                // Parcel calls this to size typed arrays; a size of 3 yields three null slots.
                return arrayOfNulls(size)
            }
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The value is written first and the unit second, which is the order createFromParcel
         * reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(this.value)
            parcel.writeString(this.unit)
        }

    }

    // The class never checks bookingStatus or paymentStatus against these constants, because both
    // fields are plain strings.
    enum class STATUS {
        BOOKED, CANCELLED, PAYMENT_COMPLETE, ACTIVE, ENDED, PAYMENT_PENDING, TERMINATED_FAILED_PAYMENT, TERMINATED, PAYMENT_INITIALISED, PAYMENT_BLOCKED, CLOSED
    }

    // bookingType is a nullable string, so a booking may have neither of these two values.
    enum class BOOKING_TYPE {
        INSTANT_POSTPAID, INSTANT_PREPAID
    }

}
