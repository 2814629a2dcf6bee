/*
 * Models a JSON response listing map clusters and individual chargers, which Gson fills through
 * the SerializedName keys, and lets the nested data travel through Android Parcels.
 * ChargerClusterResponse wraps ClusteredData together with a message and a status code.
 * ClusteredData holds two lists of Chargers, and each charger nests Pricing, Geometry, Properties,
 * Attributes and Connector objects. Every Parcelable here writes its fields in a fixed order, and
 * its Parcel constructor reads them back in that same order, so adding, removing or reordering a
 * field means editing both sides together. Nullable non-string values are written as a presence
 * int (0 for null, 1 for present), followed by the value only when it is present.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only the nested ClusteredData implements Parcelable; this wrapper with its message and status is
 * used for Gson parsing and is not itself parcelled.
 */
data class ChargerClusterResponse(

    @SerializedName("data")
    val data: ClusteredData,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int,
) {
    /**
     * Both lists use the same Chargers type, so the same parcel encoding applies to cluster
     * entries and to individual chargers.
     */
    data class ClusteredData(
        @SerializedName("clusters")
        val clusters: List<Chargers>,

        @SerializedName("chargers")
        val chargers: List<Chargers>
    ) : Parcelable {

        /**
         * Reads a count and then that many Chargers for clusters, then repeats for chargers,
         * mirroring writeToParcel; a count of 0 gives the empty range 1..0, so the resulting list
         * is empty rather than null.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Chargers>().apply {
                parcel.readInt().let {
                    for (i in 1..it) {
                        add(Chargers(parcel))
                    }
                }
            },
            mutableListOf<Chargers>().apply {
                parcel.readInt().let {
                    for (i in 1..it) {
                        add(Chargers(parcel))
                    }
                }
            },
            ){

        }
        /**
         * Each list is written as its size followed by its elements, so 2 clusters and 3 chargers
         * produce 2, C, C, 3, C, C, C; the constructor depends on this exact sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(clusters.size)
            clusters.forEach { it.writeToParcel(parcel, flags) }


            parcel.writeInt(chargers.size)
            chargers.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this CREATOR companion to rebuild ClusteredData and to allocate typed
         * arrays of it.
         */
        companion object CREATOR : Parcelable.Creator<ClusteredData> {
            override fun createFromParcel(parcel: Parcel): ClusteredData {
                return ClusteredData(parcel)
            }

            override fun newArray(size: Int): Array<ClusteredData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Pricing, geometry and properties default to empty instances rather than null; attributes
         * has no default, so callers must supply it; connectors has no SerializedName, so Gson
         * matches it by its field name.
         */
        data class Chargers(

            @SerializedName("_id")
            var Id: String? = null,

            @SerializedName("type")
            var type: String? =null,

            @SerializedName("chargerId")
            var chargerId: String? =null,

            @SerializedName("modelId")
            var modelId: String? =null,

            @SerializedName("health")
            var health: String? =null,

            @SerializedName("address")
            var address: String? = null,

            @SerializedName("chargerStatus")
            var chargerStatus: String? = null,

            @SerializedName("createdAt")
            var createdAt: String? =null,

            @SerializedName("deleted")
            var deleted: Boolean? =null,

            @SerializedName("geohash")
            var geohash: String? =null,

            @SerializedName("pricing")
            var pricing: Pricing? = Pricing(),

            @SerializedName("updatedAt")
            var updatedAt: String? =null,

            @SerializedName("usageType")
            var usageType: String? =null,

            @SerializedName("geometry")
            var geometry: Geometry? = Geometry(),

            @SerializedName("properties")
            var properties: Properties? = Properties(),

            @SerializedName("attributes")
            val attributes: Attributes?,

            var connectors: List<Connector>? = null

        ) : Parcelable {

            /**
             * Reads in writeToParcel's order: eight strings, the deleted flag and value, geohash,
             * pricing, updatedAt, usageType, geometry, properties, attributes, then connectors.
             * For deleted=false the parcel holds 1, 0: the leading 1 means present and 0 != 0
             * gives false, while null was written as a single 0 and nothing more is read.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else Pricing.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else Geometry.createFromParcel(parcel) },
                parcel.readInt().run { if (this==0) null else Properties.createFromParcel(parcel) },
                parcel.readInt().run { if (this==0) null else Attributes.createFromParcel(parcel) },
                if (parcel.readInt() != 0) {
                    // Present connectors follow as a count and then that many Connector bodies,
                    // read through Connector's CREATOR.
                    val list = mutableListOf<Connector>().apply {
                        parcel.readInt().let { value ->
                            for (i in 1..value) {
                                add(Connector.createFromParcel(parcel))
                            }
                        }
                    }
                    list
                } else null
            ) {}

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Strings go through writeString without a presence flag, because writeString and
                // readString already carry null themselves.
                parcel.writeString(Id)
                parcel.writeString(type)
                parcel.writeString(chargerId)
                parcel.writeString(modelId)
                parcel.writeString(health)
                parcel.writeString(address)
                parcel.writeString(chargerStatus)
                parcel.writeString(createdAt)
                // Writes deleted as three states: null as 0, false as 1, 0, and true as 1, 1.
                deleted.also { parcel.writeInt(if (it == null) 0 else 1); it?.let { value -> parcel.writeInt(if (value) 1 else 0) } }
                parcel.writeString(geohash)
                // The nested writeToParcel runs only when pricing is non-null, and the constructor
                // reads a Pricing body only after a nonzero flag.
                pricing.also { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
                parcel.writeString(updatedAt)
                parcel.writeString(usageType)
                geometry.also { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
                properties.also { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
                attributes.also { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }

                // A null list is written as 0, while an empty list is written as 1, 0, so null and
                // empty stay distinct after unparcelling.
                connectors.also { parcel.writeInt(if (it == null) 0 else 1); it?.let {
                    parcel.writeInt(it.size)
                    it.forEach { param -> param.writeToParcel(parcel, flags) }
                } }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Chargers> {
                override fun createFromParcel(parcel: Parcel): Chargers {
                    return Chargers(parcel)
                }

                override fun newArray(size: Int): Array<Chargers?> {
                    return arrayOfNulls(size)
                }
            }
            /**
             * All three amounts are nullable Ints, and each one is parcelled as its own flag/value
             * pair.
             */
            data class Pricing(
                @SerializedName("baseAmount") var baseAmount: Int?=null,
                @SerializedName("costPerHour") var costPerHour: Int?=null,
                @SerializedName("costPerUnitElectricity") var costPerUnitElectricity: Int?=null,
            ):Parcelable{
                /**
                 * Reads three flag/value pairs; for example, baseAmount=50 with the other two null
                 * arrives as 1, 50, 0, 0.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().run { if(this==0) null else parcel.readInt() },
                    parcel.readInt().run { if(this==0) null else parcel.readInt() },
                    parcel.readInt().run { if(this==0) null else parcel.readInt() },
                ) {}

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // A null amount is written as 0 alone; a value v is written as 1, v.
                    baseAmount.also { dest.writeInt(if(it==null) 0 else 1); it?.let { value -> dest.writeInt(value) } }
                    costPerHour.also { dest.writeInt(if(it==null) 0 else 1); it?.let { value -> dest.writeInt(value) } }
                    costPerUnitElectricity.also { dest.writeInt(if(it==null) 0 else 1); it?.let { value -> dest.writeInt(value) } }
                }
                companion object CREATOR : Parcelable.Creator<Pricing> {
                    override fun createFromParcel(parcel: Parcel): Pricing {
                        return Pricing(parcel)
                    }

                    override fun newArray(size: Int): Array<Pricing?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * coordinates is non-nullable and defaults to an empty list, so it is written without
             * a presence flag, unlike the nested objects in Chargers.
             */
            data class Geometry(
                @SerializedName("type") var type: String?=null,
                @SerializedName("coordinates") var coordinates:ArrayList<Double> = arrayListOf())
                :Parcelable{
                /**
                 * Reads the type string, then a count and that many doubles; the cast succeeds
                 * because mutableListOf builds an ArrayList.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    mutableListOf<Double>().apply {
                        parcel.readInt().run{for(i in 1..this)
                            add(parcel.readDouble())
                        }
                    } as ArrayList<Double>
                )

                /**
                 * Coordinates [1.5, 2.5] are written as the type string, then 2, 1.5, 2.5.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(type)
                    parcel.writeInt(coordinates.size)
                    coordinates.forEach { parcel.writeDouble(it) }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Geometry> {
                    override fun createFromParcel(parcel: Parcel): Geometry {
                        return Geometry(parcel)
                    }

                    override fun newArray(size: Int): Array<Geometry?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * cluster, clusterId and pointCount use flag/value pairs, while pointCountAbbreviated
             * is a plain nullable string.
             */
            data class Properties(
                @SerializedName("cluster") var cluster: Boolean?=null,
                @SerializedName("cluster_id") var clusterId: Int?=null,
                @SerializedName("point_count") var pointCount: Int?=null,
                @SerializedName("point_count_abbreviated") var pointCountAbbreviated: String?=null):Parcelable  {

                /**
                 * The order is cluster, clusterId, pointCount, then the string, and it must match
                 * writeToParcel below.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().run { if(this==0) null else parcel.readInt()!=0 },
                    parcel.readInt().run { if(this==0) null else parcel.readInt() },
                    parcel.readInt().run { if(this==0) null else parcel.readInt() },
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // cluster uses the same three-state encoding as deleted: 0, or 1 followed by 1
                    // or 0.
                    cluster.also { parcel.writeInt(if(it==null) 0 else 1); it?.let { value -> parcel.writeInt(if(value) 1 else 0) } }
                    clusterId.also { parcel.writeInt(if(it==null) 0 else 1); it?.let { value -> parcel.writeInt(value) } }
                    pointCount.also { parcel.writeInt(if(it==null) 0 else 1); it?.let { value -> parcel.writeInt(value) } }
                    parcel.writeString(pointCountAbbreviated)
                }

                override fun describeContents(): Int {
                    return 0
                }
                companion object CREATOR : Parcelable.Creator<Properties> {
                    override fun createFromParcel(parcel: Parcel): Properties {
                        return Properties(parcel)
                    }

                    override fun newArray(size: Int): Array<Properties?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries only levelType, with no SerializedName, so Gson matches it by its field
             * name.
             */
            data class Connector(
                var levelType: String?=null
            ):Parcelable{
                constructor(parcel: Parcel) : this(
                    parcel.readString()) {
                }
                /**
                 * A single writeString, which the constructor reverses with a single readString.
                 */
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

            /**
             * captive is a nullable Boolean, parcelled as a presence flag followed by 1 or 0.
             */
            data class Attributes(
                @SerializedName("captive") val captive:Boolean?=null) :Parcelable{

                /**
                 * Reads the flag first; only a nonzero flag causes the next int to be read and
                 * turned into the Boolean.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().run { if(this==0) null else parcel.readInt()!=0 }
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Writes captive=true as 1, 1 and null as a single 0.
                    captive.also { parcel.writeInt(if(it==null) 0 else 1); it?.let { value -> parcel.writeInt(if(value) 1 else 0) } }
                }

                override fun describeContents(): Int {
                    return 0
                }
                /**
                 * Rebuilds Attributes for the Chargers constructor after it has read a nonzero
                 * presence flag.
                 */
                companion object CREATOR : Parcelable.Creator<Attributes> {
                    override fun createFromParcel(parcel: Parcel): Attributes {
                        return Attributes(parcel)
                    }

                    override fun newArray(size: Int): Array<Attributes?> {
                        return arrayOfNulls(size)
                    }
                }
            }

        }
    }
}
