/*
 * Holds an account overview response as nested immutable data classes that can each be flattened
 * into, and rebuilt from, an Android Parcel. The response carries a booking sync flag, host and
 * user statistics, a message and a trace id. Each writeToParcel writes its own fields in a fixed
 * order and hands nested objects to their own writeToParcel on the same parcel, with no tag or
 * length wrapper. The matching secondary constructor reads the values back in exactly that order
 * and rebuilds nested objects inline through their CREATOR. Because nothing in the parcel marks
 * where one field ends, read order and write order must match field for field in every class.
 * Strings are read with a non-null assertion, so a null string in the parcel throws on read.
 */
package com.valdevio.bolt.android.user.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel layout is the whole Data block first, then msg, then traceId. The constructor below
 * reads them in that same order.
 */
data class AccountOverview(
    val `data`: Data,
    val msg: String,
    val traceId: String
) : Parcelable {
    data class Data(
        val bookingSyncStatus: BookingSyncStatus,
        val hostOverview: HostOverview,
        val userOverview: UserOverview
    ) : Parcelable {
        data class BookingSyncStatus(
            val syncPending: Boolean
        ) : Parcelable {
            /**
             * The Boolean travels as an Int: 1 for true, 0 for false. On read, any nonzero value
             * becomes true, so a stray 5 would also read as true.
             */
            constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (syncPending) 1 else 0)
            }

            /**
             * Returning 0 declares that no file descriptors or other special objects are written
             * by this class.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
             * unmarshalling looks up by name.
             */
            companion object CREATOR : Parcelable.Creator<BookingSyncStatus> {
                override fun createFromParcel(parcel: Parcel): BookingSyncStatus {
                    return BookingSyncStatus(parcel)
                }

                /**
                 * Per the Creator contract, the array starts filled with nulls and the caller
                 * fills the slots later.
                 */
                override fun newArray(size: Int): Array<BookingSyncStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class HostOverview(
            val duration: String,
            val totalBookings: Int,
            val totalChargers: Int,
            val totalEnergyDispensed: Double,
            val totalRevenue: Double,
            val energyUnit: String,
            val hostDetails: HostDetails
        ) : Parcelable {
            /**
             * Reads the fields in the same order writeToParcel emits them, then rebuilds
             * HostDetails from the bytes that follow. Both counts are Ints, so swapping the two
             * readInt calls would not fail. It would silently exchange totalBookings and
             * totalChargers.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                HostDetails.createFromParcel(parcel)
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(duration)
                parcel.writeInt(totalBookings)
                parcel.writeInt(totalChargers)
                parcel.writeDouble(totalEnergyDispensed)
                parcel.writeDouble(totalRevenue)
                parcel.writeString(energyUnit)
                // hostDetails is written last and inline, which is why the constructor reads it
                // last.
                hostDetails.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<HostOverview> {
                override fun createFromParcel(parcel: Parcel): HostOverview {
                    return HostOverview(parcel)
                }

                override fun newArray(size: Int): Array<HostOverview?> {
                    return arrayOfNulls(size)
                }
            }

            data class HostDetails(
                val plan: Plan,
                val hostFees: Float?
            ) : Parcelable {
                /**
                 * hostFees is stored as an Int marker, optionally followed by a Float. A marker of
                 * 0 means null and no Float follows; any other marker means a Float follows. For
                 * example, null writes just [0], while 2.5f writes [1, 2.5].
                 */
                constructor(parcel: Parcel) : this(
                    Plan.createFromParcel(parcel),
                    parcel.readInt().let { marker -> if (marker == 0) null else parcel.readFloat() }
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    plan.writeToParcel(parcel, flags)
                    // The marker must come before the Float so the reader knows whether to consume
                    // one. Without it, the reader would either skip a real value or eat the start
                    // of UserOverview, which follows this block inside Data.
                    if (hostFees == null)
                        parcel.writeInt(0)
                    else {
                        parcel.writeInt(1)
                        parcel.writeFloat(hostFees)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<HostDetails> {
                    override fun createFromParcel(parcel: Parcel): HostDetails {
                        return HostDetails(parcel)
                    }

                    override fun newArray(size: Int): Array<HostDetails?> {
                        return arrayOfNulls(size)
                    }
                }

                data class Plan(
                    val name: String,
                    val isActive: Boolean,
                    val subtext: String,
                    val description: Description
                ) : Parcelable {
                    /**
                     * Reads name, the Int-encoded isActive flag and subtext, then the nested
                     * Description. This matches the write order in writeToParcel below.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        Description.createFromParcel(parcel)
                    ) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(name)
                        parcel.writeInt(if (isActive) 1 else 0)
                        parcel.writeString(subtext)
                        // Description is written inline and last, so its text and points follow
                        // subtext directly in the parcel.
                        description.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Plan> {
                        override fun createFromParcel(parcel: Parcel): Plan {
                            return Plan(parcel)
                        }

                        override fun newArray(size: Int): Array<Plan?> {
                            return arrayOfNulls(size)
                        }
                    }

                    data class Description(
                        val text: String,
                        val points: List<Point>
                    ) : Parcelable {
                        // Points are stored as a count followed by each point, without per-item null markers
                        constructor(parcel: Parcel) : this(
                            parcel.readString()!!,
                            List(parcel.readInt()) { Point.createFromParcel(parcel) }) {
                        }

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(text)
                            // The count goes out before the items so the List(size) builder on
                            // read knows how many Points to rebuild. An empty list writes only 0
                            // and reads back as an empty list.
                            parcel.writeInt(points.size)
                            points.forEach { point -> point.writeToParcel(parcel, flags) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Description> {
                            override fun createFromParcel(parcel: Parcel): Description {
                                return Description(parcel)
                            }

                            override fun newArray(size: Int): Array<Description?> {
                                return arrayOfNulls(size)
                            }
                        }

                        data class Point(
                            val title: String,
                            val subPoints: List<String>
                        ) : Parcelable {
                            /**
                             * Pairs with writeStringList, which writes a length followed by each
                             * string. subPoints therefore comes back as a new ArrayList in the
                             * original order.
                             */
                            constructor(parcel: Parcel) : this(
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!)

                            override fun writeToParcel(parcel: Parcel, flags: Int) {
                                parcel.writeString(title)
                                // Each Point occupies the title string followed by its string
                                // list. Description relies on this to read Points back to back
                                // without separators.
                                parcel.writeStringList(subPoints)
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            companion object CREATOR : Parcelable.Creator<Point> {
                                override fun createFromParcel(parcel: Parcel): Point {
                                    return Point(parcel)
                                }

                                override fun newArray(size: Int): Array<Point?> {
                                    return arrayOfNulls(size)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The field order differs from HostOverview: the Double totalAmount comes before the Int
         * totalBookings. Both methods below follow this order, and a copied HostOverview sequence
         * would misread the values.
         */
        data class UserOverview(
            val duration: String,
            val totalAmount: Double,
            val totalBookings: Int,
            val totalEnergyUtilized: Double,
            val energyUnit: String
        ) : Parcelable {
            /**
             * Reads duration, totalAmount, totalBookings, totalEnergyUtilized and energyUnit,
             * mirroring writeToParcel exactly.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(duration)
                parcel.writeDouble(totalAmount)
                parcel.writeInt(totalBookings)
                parcel.writeDouble(totalEnergyUtilized)
                parcel.writeString(energyUnit)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UserOverview> {
                override fun createFromParcel(parcel: Parcel): UserOverview {
                    return UserOverview(parcel)
                }

                override fun newArray(size: Int): Array<UserOverview?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Sub-objects are rebuilt in the order sync status, host overview, user overview. That is
         * the order writeToParcel writes them, and each one consumes exactly the bytes it wrote.
         */
        constructor(parcel: Parcel) : this(
            BookingSyncStatus.createFromParcel(parcel),
            HostOverview.createFromParcel(parcel),
            UserOverview.createFromParcel(parcel)
        ) {
        }

        /**
         * Changing this order without changing the constructor above would make each sub-object
         * parse the bytes of another.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            bookingSyncStatus.writeToParcel(parcel, flags)
            hostOverview.writeToParcel(parcel, flags)
            userOverview.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The constants are lowercase, so name() and valueOf() use exactly "week" and "month".
     */
    enum class OverviewDuration {
        week,

        month
    }

    /**
     * Data is read first and consumes all of its nested bytes; msg and traceId are then read from
     * what follows.
     */
    constructor(parcel: Parcel) : this(
        Data.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Writes Data first, then the two strings, matching the read order in the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeString(msg)
        parcel.writeString(traceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountOverview> {
        /**
         * This is the entry point for restoring a whole overview. It rebuilds every nested class
         * through the chain of constructors above.
         */
        override fun createFromParcel(parcel: Parcel): AccountOverview {
            return AccountOverview(parcel)
        }

        override fun newArray(size: Int): Array<AccountOverview?> {
            return arrayOfNulls(size)
        }
    }
}
