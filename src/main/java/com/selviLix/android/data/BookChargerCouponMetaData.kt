/*
 * Carries a coupon's identity, category, base amount, single-use flag, description and nested
 * discount, and can be passed between Android components as a Parcelable. The discount's two ints
 * are written inline in the same parcel, so this class and BookChargerDiscountData must agree on
 * field order.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class BookChargerCouponMetaData(
    val id: String,
    val code: String,
    val type: String,
    val category: String,
    val baseAmount: Int,
    val isSingleUse: Boolean,
    val description: String,
    val discount: BookChargerDiscountData
) :
    Parcelable {
    /**
     * Reads the fields in write order. The single-use flag comes back from an int, so any nonzero
     * value means true. The discount is read from the parcel's current position, right after the
     * description.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        BookChargerDiscountData.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(type)
        dest.writeString(category)
        dest.writeInt(baseAmount)
        dest.writeInt(if (isSingleUse) 1 else 0)
        dest.writeString(description)
        // Writes the discount's amount and cap straight into this parcel, with no class name or
        // length first. The constructor reads them back through
        // BookChargerDiscountData.createFromParcel at the same position.
        discount.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookChargerCouponMetaData> {
        override fun createFromParcel(parcel: Parcel): BookChargerCouponMetaData {
            return BookChargerCouponMetaData(parcel)
        }

        override fun newArray(size: Int): Array<BookChargerCouponMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
