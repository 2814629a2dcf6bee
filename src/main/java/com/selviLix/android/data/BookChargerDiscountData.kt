/*
 * Holds a discount amount and a cap as two ints, packed in that order when the object is
 * parcelled.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class BookChargerDiscountData(val amount: Int, val cap: Int) : Parcelable {
    /**
     * Reads amount, then cap. BookChargerCouponMetaData's parcel constructor also uses this path
     * to read the two ints at its current parcel position.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt()) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeInt(cap)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookChargerDiscountData> {
        override fun createFromParcel(parcel: Parcel): BookChargerDiscountData {
            return BookChargerDiscountData(parcel)
        }

        override fun newArray(size: Int): Array<BookChargerDiscountData?> {
            return arrayOfNulls(size)
        }
    }
}
