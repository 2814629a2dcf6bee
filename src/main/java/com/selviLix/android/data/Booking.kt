/*
 * Packs a charging booking into an Android Parcel and rebuilds it from one, so it can be passed
 * between components. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them. The nested charger and EnergyConsumption write their own fields inline into the
 * same parcel. Nullable numbers and booleans go through the private presence-flag helpers at the
 * bottom.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.api.v3.data.BoltCharger

data class Booking(
    val id: String,
    val uid: String?,
    val charger: BoltCharger,
    var refundStatus: String?,
    var refundEligible: Boolean,
    val bookingTime: String,
    var bookingStatus: String,
    val vehicleType: String?,
    val vehicleModel: String?,
    val bookingType: String?,
    val bookingStart: String,
    val bookingEnd: String,
    val bookingDuration: Double,
    val amount: Float,
    val estimatedAmount: Float,
    val paymentStatus: String,
    var userFeedback: Boolean,
    var userRating: Int? = 0,
    var connectorId: String?,
    var isSynced: Boolean = false,
    var syncTimeout: String?,
    var syncWindowToUpdateBill: Int,
    var energyConsumption: EnergyConsumption,
    var platformFee: Float,
    val platformFeeDiscount: Float,
    var couponDiscount: Float,
    var flatDiscount: Float?,
    var chargingFee: Float?,
    val isInvoiceGenerated: Boolean?,
    val isFreeCharger: Boolean?,
    var syncWindowUnit: String?,
    var vehicleImageUrl: String?,
    var vehicleRegistrationNumber: String?
) : Parcelable {

    /**
     * Any field added or moved must change at the same position here and in writeToParcel.
     * Otherwise later reads pick up the wrong bytes, and a `!!` on a misread null string throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        BoltCharger.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        userRatingParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        EnergyConsumption.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        optionalFloat(parcel),
        optionalFloat(parcel),
        optionalBoolean(parcel),
        optionalBoolean(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        // The charger is written inline with no presence flag, which is why the reader calls
        // BoltCharger.CREATOR.createFromParcel directly and the field cannot be null.
        charger.writeToParcel(parcel, flags)
        parcel.writeString(refundStatus)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (refundEligible) 1 else 0)
        parcel.writeString(bookingTime)
        parcel.writeString(bookingStatus)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleModel)
        parcel.writeString(bookingType)
        parcel.writeString(bookingStart)
        parcel.writeString(bookingEnd)
        parcel.writeDouble(bookingDuration)
        parcel.writeFloat(amount)
        parcel.writeFloat(estimatedAmount)
        parcel.writeString(paymentStatus)
        parcel.writeInt(if (userFeedback) 1 else 0)
        // The local copy lets the compiler smart-cast the mutable property. A null rating writes a
        // single 0, while a rating of 4 writes 1 and then 4, matching userRatingParcel.
        val rating = userRating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(connectorId)
        parcel.writeInt(if (isSynced) 1 else 0)
        parcel.writeString(syncTimeout)
        parcel.writeInt(syncWindowToUpdateBill)
        // The nested object writes its optional float and unit string straight into this parcel,
        // so the order within the parent is preserved.
        energyConsumption.writeToParcel(parcel, flags)
        parcel.writeFloat(platformFee)
        parcel.writeFloat(platformFeeDiscount)
        parcel.writeFloat(couponDiscount)
        // A null flatDiscount takes one int (0), and 2.5f takes two slots (1, then 2.5f). The
        // reader must use optionalFloat here, not readFloat.
        parcel.writeOptionalFloat(flatDiscount)
        parcel.writeOptionalFloat(chargingFee)
        parcel.writeOptionalBoolean(isInvoiceGenerated)
        parcel.writeOptionalBoolean(isFreeCharger)
        parcel.writeString(syncWindowUnit)
        parcel.writeString(vehicleImageUrl)
        parcel.writeString(vehicleRegistrationNumber)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Booking> {
            override fun createFromParcel(parcel: Parcel): Booking {
                return Booking(parcel)
            }

            override fun newArray(size: Int): Array<Booking?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both fields are nullable and default to null. Only value needs a presence flag, because
     * writeString already handles a null string.
     */
    data class EnergyConsumption(
        var value: Float? = null,
        var unit: String? = null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            optionalFloat(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeOptionalFloat(value)
            parcel.writeString(unit)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EnergyConsumption> {
            override fun createFromParcel(parcel: Parcel): EnergyConsumption {
                return EnergyConsumption(parcel)
            }

            override fun newArray(size: Int): Array<EnergyConsumption?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// Nullable values are stored behind a presence flag: 0 for null, 1 followed by the value.
private fun userRatingParcel(parcel: Parcel): Int? {
    return if (parcel.readInt() == 0) null else parcel.readInt()
}

private fun optionalFloat(parcel: Parcel): Float? {
    // The float is read only when the flag is nonzero, so a null costs one int in the stream.
    return if (parcel.readInt() == 0) null else parcel.readFloat()
}

private fun optionalBoolean(parcel: Parcel): Boolean? {
    // The stream holds a flag and then a value int. For example, false arrives as 1, 0, reads flag
    // 1, then 0, and yields false.
    return if (parcel.readInt() == 0) null else parcel.readInt() != 0
}

private fun Parcel.writeOptionalFloat(value: Float?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeFloat(value)
    }
}

/**
 * This mirrors optionalBoolean: null writes 0, and a value writes 1 followed by 1 or 0.
 */
private fun Parcel.writeOptionalBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}
