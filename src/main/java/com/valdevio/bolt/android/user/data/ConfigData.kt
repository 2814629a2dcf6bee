/*
 * Holds the levac flag and a map from charger keys to lists of compatible vehicle models, and
 * flattens both into a Parcel and back. The layout is a flag int and then the entry count. Each
 * entry follows as its key, its list size and then each model written by CompatibleVehicleModel.
 * The reader and writer must walk this layout in the same order.
 */
package com.valdevio.bolt.android.user.data

import android.os.Parcel
import android.os.Parcelable

data class ConfigData(
    var levac: Boolean,
    val chargerVehicleCompatibility: Map<String, List<CompatibleVehicleModel>>,
) : Parcelable {
    /**
     * levac travels as an int, 1 for true and 0 for false, and any nonzero value reads back as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            // Keys are stored as read from the parcel, a null key included
            @Suppress("UNCHECKED_CAST")
            (LinkedHashMap<String?, List<CompatibleVehicleModel>>(size).apply {
                repeat(size) {
                    val key = parcel.readString()
                    val listSize = parcel.readInt()
                    // The list is presized with listSize, and an entry with size 0 still gets put
                    // under its key as an empty list.
                    val list = ArrayList<CompatibleVehicleModel>(listSize)
                    repeat(listSize) {
                        list.add(CompatibleVehicleModel.createFromParcel(parcel))
                    }
                    put(key, list)
                }
            } as Map<String, List<CompatibleVehicleModel>>)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (levac) 1 else 0)
        parcel.writeInt(chargerVehicleCompatibility.size)
        // Entries go into the parcel in the map's iteration order, and the reader's LinkedHashMap
        // keeps that order on the way back.
        for ((key, list) in chargerVehicleCompatibility) {
            parcel.writeString(key)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            return ConfigData(parcel)
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
