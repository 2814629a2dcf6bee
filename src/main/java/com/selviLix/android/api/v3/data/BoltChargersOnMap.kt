/*
 * Models one map entry as an optional charger and an optional station location, and lets Android
 * pass it between components through Parcel. Each nested type (Station, Location, Charger,
 * Connector) writes its own fields and reads them back in its Parcel constructor, and the outer
 * class hands work down to these nested writers and readers. A nullable nested object or boxed
 * field is written as an int presence flag, 1 or 0, followed by its value only when the flag is 1.
 * A reader has no field names, so each constructor must read in exactly the order its
 * writeToParcel writes, and the two must always be changed together.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable

data class BoltChargersOnMap(var charger: Charger? = null,
                             var station: Station? = null
): Parcelable
{
    data class Station(var location: Location? = null): Parcelable
    {
        data class Location(var latitude: Double,
                            var longitude: Double): Parcelable
        {
            // Reads latitude then longitude to match writeToParcel; swapping either side would
            // silently exchange the coordinates.
            constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble()) {}

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(latitude)
                parcel.writeDouble(longitude)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    return Location(parcel)
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // A leading 0 means no location; any other int means a Location's two doubles follow.
        constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else Location(parcel) }) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes flag 1 then the location's two doubles, or flag 0 alone, which is the layout
            // the constructor above expects.
            if(location != null)
            {
                parcel.writeInt(1)
                location!!.writeToParcel(parcel, flags)
            }
            else
            {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Station> {
            override fun createFromParcel(parcel: Parcel): Station {
                return Station(parcel)
            }

            override fun newArray(size: Int): Array<Station?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class STATUS
    {
        AVAILABLE,
        UNAVAILABLE,
        BOOKED,
        CHARGING,
        STOPPED,
        OTA_UPDATE_IN_PROGRESS


    }
    enum class USAGE
    {
        PRIVATE,
        PUBLIC_PAID,
        PUBLIC_FREE,
        RESTRICTED_FREE,
        RESTRICTED_PAID
    }

    enum class CHARGER_MODEL
    {
        OCPP_LEVEL_2,
        OCPP_LEVEL_3,
        BOLT_16A_LITE
    }

    enum class CHARGER_HEALTH_STATUS
    {
        HEALTHY,
        MODERATE,
        CRITICAL,
        INACTIVE
    }

    enum class LevelType
    {
        LEVEL_1,
        LEVEL_2,
        LEVEL_3
    }

    // Status, usage type, health and model are held as raw strings, not as the enum types declared
    // above, so any string value is accepted.
    data class Charger(var chargerId: String? = null,
                       var chargerStatus: String? = null,
                       var usageType: String? = null,
                       var health: String? = null,
                       var markerType: String? = null,
                       var chargerCount: Int? = 0,
                       var chargerModel: String? = null,
                       var captive: Boolean? = false,
                       var connectors: MutableList<Connector>? = null) : Parcelable
    {
        data class Connector(var levelType: String? = null): Parcelable
        {
            constructor(parcel: Parcel) : this(parcel.readString()) {}

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(levelType)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Connector> {
                override fun createFromParcel(parcel: Parcel): Connector {
                    return Connector(parcel)
                }

                override fun newArray(size: Int): Array<Connector?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Arguments are read positionally in writeToParcel's order. For example, chargerCount 3 is
        // written as 1, 3 and read back as 3, while a 0 flag yields null, not the default 0.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().run { if (this == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
            // presence flag, then element count, then the elements
            parcel.readInt().run {
                if (this != 0) {
                    // Each Connector reads exactly one string, so two connectors consume the flag,
                    // the count 2 and two strings.
                    val size = parcel.readInt()
                    MutableList(size) { Connector(parcel) }
                } else {
                    null
                }
            }
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chargerId)
            parcel.writeString(chargerStatus)
            parcel.writeString(usageType)
            parcel.writeString(health)
            parcel.writeString(markerType)
            // The presence int lets null survive the round trip rather than coming back as a
            // default value.
            if(chargerCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(chargerCount!!)
            }
            else
            {
                parcel.writeInt(0)
            }
            parcel.writeString(chargerModel)
            if(captive != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (captive!!) 1 else 0)
            }
            else
            {
                parcel.writeInt(0)
            }
            // An empty list writes 1, 0 and reads back as an empty list, which stays distinct from
            // null, written as 0 alone.
            if(connectors != null){
                parcel.writeInt(1)
                parcel.writeInt(connectors!!.size)
                connectors!!.forEach {connector ->
                    connector.writeToParcel(parcel, flags)
                }
            }
            else
            {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Charger> {
            override fun createFromParcel(parcel: Parcel): Charger {
                return Charger(parcel)
            }

            override fun newArray(size: Int): Array<Charger?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The whole Charger is read before the station flag, so every nested reader must consume
    // exactly what its writer produced or the station read will be misaligned.
    constructor(parcel: Parcel) : this(
            parcel.readInt().run { if (this == 0) null else Charger(parcel) },
            parcel.readInt().run { if (this != 0) Station(parcel) else null }
    ) {}

    // Writes the charger block, then the station block, each as a flag followed by the nested
    // object's own fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(charger != null)
        {
            parcel.writeInt(1)
            charger!!.writeToParcel(parcel, flags)
        }
        else
        {
            parcel.writeInt(0)
        }
        if(station != null)
        {
            parcel.writeInt(1)
            station!!.writeToParcel(parcel, flags)
        }
        else
        {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android uses this CREATOR to rebuild single instances and arrays from a parcel.
    companion object CREATOR : Parcelable.Creator<BoltChargersOnMap> {
        override fun createFromParcel(parcel: Parcel): BoltChargersOnMap {
            return BoltChargersOnMap(parcel)
        }

        override fun newArray(size: Int): Array<BoltChargersOnMap?> {
            return arrayOfNulls(size)
        }
    }
}
