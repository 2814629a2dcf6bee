/*
 * Holds one charging booking's times, durations, amounts, payment and sync details, and carries it
 * through Android Parcels. writeToParcel writes every property in a fixed order, and the nested
 * Creator reads them back in that same order as positional constructor arguments, so the two
 * sequences must always be changed together. Nullable numbers and booleans get an int presence
 * flag, while strings and the nested UnitValue use their own parcel encoding. CREATOR exposes the
 * Creator under the static name the Parcelable contract requires.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.api.v3.data.NearestChargersListModel.ChargersListData.ChargerType.UnitValue

/**
 * Both energyConsumed and userRating have defaults of 0, but userRating is nullable, so a null
 * rating still survives a parcel round trip.
 */
data class EarningsBooking(
    val bookingId: String,
    val bookingTime: String,
    val bookingStatus: String,
    val bookingType: String?,
    val vehicleType: String?,
    val vehicleModel: String?,
    val vehicleCompany: String?,
    val bookingStart: String,
    val bookingEnd: String,
    val bookingDuration: Double,
    val chargingDuration: Double,
    val actualChargingDuration: Double,
    val amount: Float,
    val earning: Float,
    val registrantCost: Float,
    val settlementStatus: String,
    val paymentStatus: String,
    val paymentType: String?,
    val vendorSplit: String?,
    val cftoken: String?,
    val energyConsumed: Float = 0F,
    val transactionId: String,
    var userFeedback: Boolean,
    var userRating: Int? = 0,
    var isSynced: Boolean,
    var syncTimeout: String?,
    var syncWindowToUpdateBill: Int,
    var estimatedAmount: Float,
    var energyConsumption: UnitValue,
    var couponDiscount: Float,
    var subscriptionDiscount: Float,
    var currency: String,
    var currencySymbol: String,
    var hostFees: Float?,
    val isFreeCharger: Boolean?,
    var syncWindowUnit: String?,
    val chargingFee: Float,
    val taxDeduction: Float
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingId)
        parcel.writeString(bookingTime)
        parcel.writeString(bookingStatus)
        parcel.writeString(bookingType)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleModel)
        parcel.writeString(vehicleCompany)
        parcel.writeString(bookingStart)
        parcel.writeString(bookingEnd)
        parcel.writeDouble(bookingDuration)
        parcel.writeDouble(chargingDuration)
        parcel.writeDouble(actualChargingDuration)
        parcel.writeFloat(amount)
        parcel.writeFloat(earning)
        parcel.writeFloat(registrantCost)
        parcel.writeString(settlementStatus)
        parcel.writeString(paymentStatus)
        parcel.writeString(paymentType)
        parcel.writeString(vendorSplit)
        parcel.writeString(cftoken)
        parcel.writeFloat(energyConsumed)
        parcel.writeString(transactionId)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (userFeedback) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        val rating = userRating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeInt(if (isSynced) 1 else 0)
        parcel.writeString(syncTimeout)
        parcel.writeInt(syncWindowToUpdateBill)
        parcel.writeFloat(estimatedAmount)
        // The nested value writes its own fields here with the same flags. The matching read is
        // UnitValue.CREATOR at the same position, so this class's layout also depends on
        // UnitValue's.
        energyConsumption.writeToParcel(parcel, flags)
        parcel.writeFloat(couponDiscount)
        parcel.writeFloat(subscriptionDiscount)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        val fees = hostFees
        if (fees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fees)
        }
        // This gives three states: null writes a single 0, false writes 1 then 0, and true writes
        // 1 then 1.
        val freeCharger = isFreeCharger
        if (freeCharger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (freeCharger) 1 else 0)
        }
        parcel.writeString(syncWindowUnit)
        parcel.writeFloat(chargingFee)
        parcel.writeFloat(taxDeduction)
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EarningsBooking> {
        /**
         * Arguments are evaluated left to right, which consumes the parcel in write order. For
         * example, a rating of 4 written as 1,4 is read as flag 1, then value 4. Every non-null
         * String property is read with !!, so a null in any of those slots throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): EarningsBooking {
            return EarningsBooking(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                UnitValue.CREATOR.createFromParcel(parcel)!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        /**
         * The array starts filled with nulls; Android uses it when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<EarningsBooking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsBooking> = Creator()
    }
}
