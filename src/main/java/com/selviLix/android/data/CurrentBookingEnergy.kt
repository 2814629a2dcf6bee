/*
 * Carries the delivered energy, its unit and an optional state of charge for one booking as a
 * Parcelable. Fields are written in constructor order and read back in that same order.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CurrentBookingEnergy(

   var bookingId: String? = null,
   var energyValue: Float,
   var energyUnit: String? = null,
   var soc: Float? = null
   ): Parcelable {

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeString accepts null and readString returns it, so the nullable strings need no
      // presence flag.
      parcel.writeString(bookingId)
      parcel.writeFloat(energyValue)
      parcel.writeString(energyUnit)

      // Copying the mutable property into a local lets the null check smart-cast it.
      val soc = this.soc
      // Presence flag precedes the optional value
      if (soc == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeFloat(soc)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   class Creator : Parcelable.Creator<CurrentBookingEnergy> {
      override fun createFromParcel(parcel: Parcel): CurrentBookingEnergy {
         return CurrentBookingEnergy(
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
         )
      }

      override fun newArray(size: Int): Array<CurrentBookingEnergy?> {
         return arrayOfNulls(size)
      }
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CurrentBookingEnergy> = Creator()
   }
}
