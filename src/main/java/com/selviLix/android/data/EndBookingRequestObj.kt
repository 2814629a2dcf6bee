/*
 * Parcelable request holding a float, a boolean and an optional list of event records, each
 * carrying a nullable string and a list of three-string entries. Each class writes its fields to a
 * Parcel in a fixed order and reads them back in that same order through a secondary constructor,
 * which its CREATOR companion calls. The outer list carries a presence flag, so null survives the
 * round trip. The inner list is written as a bare count and always comes back non-null.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class EndBookingRequestObj(
    val energyConsumed:Float = 0F,
    val isBleChargerStateChangedToCharging: Boolean = false,
    val bleEventDetails: ArrayList<BleEventDetails>? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read and misparses the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.run {
            // A presence flag of 0 means the list was null; otherwise a count follows, e.g. flag
            // 1, count 2, then two BleEventDetails records.
            if (readInt() == 0)
                null
            else {
                val bleEventDetails = ArrayList<BleEventDetails>()
                // A count of 0 yields an empty list, which stays distinct from the null case
                // above.
                repeat(readInt()) {
                    bleEventDetails.add(BleEventDetails.CREATOR.createFromParcel(this))
                }
                bleEventDetails
            }
        },
    )

    data class BleEventDetails(
        val eventType: String?,
        var statusReasonTimestamp: List<StatusReasonTimestamp> = emptyList(),
    ): Parcelable {
        // There is no null flag here: the list is read as a count followed by its elements.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.run {
                val bleEventDetails = ArrayList<StatusReasonTimestamp>()
                repeat(readInt()) {
                    bleEventDetails.add(StatusReasonTimestamp.CREATOR.createFromParcel(this))
                }
                bleEventDetails
            },
        ) {
        }

        // The layout is eventType, then the element count, then each StatusReasonTimestamp in
        // turn, matching the constructor above.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventType)
            parcel.run {
                writeInt(statusReasonTimestamp.size)
                statusReasonTimestamp.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        // Only strings, ints and floats are written, so no content flags are reported.
        override fun describeContents(): Int {
            return 0
        }

        data class StatusReasonTimestamp(
            var status: String?,
            var reason: String?,
            var timestamp: String?,
        ) : Parcelable {
            /**
             * Reads three nullable strings in the order status, reason, timestamp, matching
             * writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(status)
                parcel.writeString(reason)
                parcel.writeString(timestamp)
            }

            /**
             * The companion is named CREATOR so the enclosing class exposes the static CREATOR
             * field that Parcel looks up; the readers above also call it directly.
             */
            companion object CREATOR : Parcelable.Creator<StatusReasonTimestamp> {
                override fun createFromParcel(parcel: Parcel): StatusReasonTimestamp {
                    return StatusReasonTimestamp(parcel)
                }

                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int): Array<StatusReasonTimestamp?> {
                    return arrayOfNulls(size)
                }
            }

        }

        companion object CREATOR : Parcelable.Creator<BleEventDetails> {
            override fun createFromParcel(parcel: Parcel): BleEventDetails {
                return BleEventDetails(parcel)
            }

            override fun newArray(size: Int): Array<BleEventDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(energyConsumed)
        parcel.writeInt(if (isBleChargerStateChangedToCharging) 1 else 0)
        // Writes 0 for null, or 1 followed by the size and then each element; the reading
        // constructor consumes this same sequence.
        bleEventDetails.run {
            if (this == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EndBookingRequestObj> {
        override fun createFromParcel(parcel: Parcel): EndBookingRequestObj {
            return EndBookingRequestObj(parcel)
        }

        override fun newArray(size: Int): Array<EndBookingRequestObj?> {
            return arrayOfNulls(size)
        }

    }
}
