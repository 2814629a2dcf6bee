/*
 * Maps a JSON response through Gson @SerializedName keys into nested data classes, and lets each
 * ChargersListData entry and all of its parts go through an Android Parcel. Every Parcelable here
 * pairs writeToParcel with a Parcel constructor that must read the same fields in the same order,
 * because a Parcel stores no field names. Nullable nested objects, Ints and Floats are preceded by
 * an int marker (1 present, 0 absent). Nullable strings and string lists go through writeString
 * and writeStringList, which record null themselves. Lists of objects are written as a count
 * followed by each entry.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level response; it does not implement Parcelable, so only the ChargersListData items in data
 * can be written to a Parcel.
 */
data class NearestChargersListModel(
    @SerializedName("data")
    val `data`: List<ChargersListData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * One entry that groups a charger with its type, availability, specification, payment details,
     * station and contact; chargerType, specification and paymentDetails may be null, while the
     * other four are non-null.
     */
    data class ChargersListData(
        @SerializedName("charger")
        val charger: Charger,
        @SerializedName("chargerType")
        val chargerType: ChargerType?,
        @SerializedName("availability")
        val availability: Availability,
        @SerializedName("specification")
        val specification: Specification?,
        @SerializedName("paymentDetails")
        val paymentDetails: PaymentDetails?,
        @SerializedName("station")
        val station: Station,
        @SerializedName("incharge")
        val incharge: Incharge
    ):Parcelable{
        /**
         * Reads fields in exactly the order writeToParcel emits them. For each optional part the
         * marker int is read first. A marker of 0 yields null without calling the nested creator,
         * so no further bytes are consumed for that part; any other value makes the nested CREATOR
         * read the part in place.
         */
        constructor(parcel: Parcel) : this(
            Charger.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { marker ->
                if (marker == 0) null else ChargerType.CREATOR.createFromParcel(parcel)
            },
            Availability.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { marker ->
                if (marker == 0) null else Specification.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().let { marker ->
                if (marker == 0) null else PaymentDetails.CREATOR.createFromParcel(parcel)
            },
            Station.CREATOR.createFromParcel(parcel),
            Incharge.CREATOR.createFromParcel(parcel)
        )

        /**
         * Returns 0, meaning no file descriptors are carried; every describeContents in this file
         * does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Example: with chargerType null, specification set and paymentDetails null, the parcel
         * holds the charger fields, 0, the availability fields, 1, the specification fields, 0,
         * then the station and incharge fields. Nested parts are written inline rather than with
         * writeParcelable, so no class name is stored and the reader must know each type by its
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            charger.writeToParcel(parcel, flags)
            if (chargerType != null) {
                // The marker goes before the chargerType bytes so the reader can decide whether to
                // call ChargerType.CREATOR at all.
                parcel.writeInt(1)
                chargerType.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            availability.writeToParcel(parcel, flags)
            if (specification != null) {
                parcel.writeInt(1)
                specification.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (paymentDetails != null) {
                parcel.writeInt(1)
                paymentDetails.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            station.writeToParcel(parcel, flags)
            incharge.writeToParcel(parcel, flags)
        }

        /**
         * A companion object named CREATOR compiles to a static CREATOR field on the class, which
         * is where Android looks for the Parcelable creator; each nested class below uses the same
         * pattern.
         */
        companion object CREATOR : Parcelable.Creator<ChargersListData> {
            /**
             * Delegates to the Parcel constructor, which consumes this entry's bytes from the
             * current read position.
             */
            override fun createFromParcel(parcel: Parcel): ChargersListData {
                return ChargersListData(parcel)
            }

            /**
             * Builds a null-filled array of the requested size for Parcel's typed-array reads.
             */
            override fun newArray(size: Int): Array<ChargersListData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Charger record; fields typed String? or List<String>? need no marker in the parcel, but
         * totalReviews, connectors and attributes do.
         */
        data class Charger(
            @SerializedName("chargerId")
            val chargerId: String,
            @SerializedName("chargerName")
            val chargerName: String,
            @SerializedName("modelId")
            val modelId: String,
            @SerializedName("usageType")
            val usageType: String,
            @SerializedName("chargerStatus")
            val chargerStatus: String,
            @SerializedName("vehicleType")
            val vehicleType: List<String>,
            @SerializedName("restrictedFlag")
            val restrictedFlag: String,
            @SerializedName("kycStatus")
            val kycStatus: String?,
            @SerializedName("lastPing")
            val lastPing: String?,
            @SerializedName("isRupeeCharger")
            val isRupeeCharger: Boolean,
            @SerializedName("isInitialised")
            val isInitialised: Boolean,
            @SerializedName("availableAfter")
            val availableAfter: String?,
            @SerializedName("images")
            val images: List<String>?,
            @SerializedName("health")
            val health: String?,
            @SerializedName("rating")
            val rating: String? = null,
            @SerializedName("totalReviews")
            val totalReviews: Int? = null,
            @SerializedName("connectors")
            val connectors: List<ChargersModel.ChargerData.Charger.Connectors>?,
            @SerializedName("boltVerified")
            val isBoltVerified: Boolean,
            @SerializedName("subtext")
            val subtext: String?,
            @SerializedName("ownerCompanyName")
            val ownerCompanyName: String?,
            @SerializedName("attributes")
            val attributes: Attributes?
        ) : Parcelable {
            // The seven !! reads assert that the matching non-null strings and the vehicleType
            // list were written non-null; a null there would throw NullPointerException while
            // reading.
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<ChargersModel.ChargerData.Charger.Connectors>().apply {
                    // The connectors count follows the presence marker, so it is only read when
                    // the marker is non-zero; a count of 0 gives an empty list, not null.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each connector is read by
                        // ChargersModel.ChargerData.Charger.Connectors.CREATOR, so that creator
                        // has to consume exactly what connector.writeToParcel writes below.
                        add(ChargersModel.ChargerData.Charger.Connectors.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)
            )

            override fun describeContents(): Int {
                return 0
            }

            // Writes in the order the Parcel constructor reads. Nullable strings such as
            // kycStatus, lastPing and rating use plain writeString, which stores null itself, and
            // writeStringList with a null images list writes -1, so createStringArrayList reads
            // back null.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(chargerId)
                parcel.writeString(chargerName)
                parcel.writeString(modelId)
                parcel.writeString(usageType)
                parcel.writeString(chargerStatus)
                // vehicleType is stored as a count plus strings, which the constructor reads back
                // with createStringArrayList.
                parcel.writeStringList(vehicleType)
                parcel.writeString(restrictedFlag)
                parcel.writeString(kycStatus)
                parcel.writeString(lastPing)
                // Booleans are stored with writeInt as 1 or 0; the reader treats any non-zero
                // value as true.
                parcel.writeInt(if (isRupeeCharger) 1 else 0)
                parcel.writeInt(if (isInitialised) 1 else 0)
                parcel.writeString(availableAfter)
                parcel.writeStringList(images)
                parcel.writeString(health)
                parcel.writeString(rating)
                // A totalReviews of 42 is written as 1 then 42; null is written as the single int
                // 0, and the reader then skips the value read.
                if (totalReviews != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(totalReviews)
                } else {
                    parcel.writeInt(0)
                }
                // Non-null connectors add two ints before the entries. For example, two connectors
                // give 1, 2, then each connector's own fields; an empty list gives 1, 0.
                if (connectors != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(connectors.size)
                    connectors.forEach { connector ->
                        connector.writeToParcel(parcel, flags)
                    }
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isBoltVerified) 1 else 0)
                parcel.writeString(subtext)
                parcel.writeString(ownerCompanyName)
                // attributes follows the same marker rule, so the constructor reads it last,
                // through Attributes.CREATOR, and only after a non-zero marker.
                if (attributes != null) {
                    parcel.writeInt(1)
                    attributes.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<Charger> {
                override fun createFromParcel(parcel: Parcel): Charger {
                    return Charger(parcel)
                }

                override fun newArray(size: Int): Array<Charger?> {
                    return arrayOfNulls(size)
                }
            }

            // usageType is held as a String; turning it into this enum with valueOf needs an exact
            // constant name and throws IllegalArgumentException otherwise.
            enum class USAGE {
                PRIVATE,
                PUBLIC_PAID,
                PUBLIC_FREE,
                RESTRICTED_FREE,
                RESTRICTED_PAID;
            }

            // chargerStatus is also a String, so the same exact-name rule applies when mapping it
            // to STATUS.
            enum class STATUS {
                AVAILABLE,
                BOOKED,
                CHARGING,
                STOPPED,
                UNAVAILABLE;
            }


            // Two optional flags, each stored as up to two ints: a presence marker and, if
            // present, 1 or 0 for the value.
            data class Attributes(
                @SerializedName("captive")
                val captive: Boolean?,
                @SerializedName("underMaintenance")
                val underMaintenance: Boolean?

            ):Parcelable {
                /**
                 * Reads each flag as marker then value; a 0 marker yields null and leaves the
                 * value int unread.
                 */
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Example: captive = false and underMaintenance = null are written as 1, 0, 0;
                 * both null gives 0, 0.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (captive != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(if (captive) 1 else 0)
                    } else {
                        parcel.writeInt(0)
                    }
                    if (underMaintenance != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(if (underMaintenance) 1 else 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }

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

        /**
         * All fields are non-null, and powerRating, current and voltage are each a nested
         * UnitValue written inline without a marker.
         */
        data class ChargerType(
            @SerializedName("modelName")
            val modelName: String,
            @SerializedName("modelId")
            val modelId: String,
            @SerializedName("manufacturerName")
            val manufacturerName: String,
            @SerializedName("powerRating")
            val powerRating: UnitValue,
            @SerializedName("mode")
            val mode: String,
            @SerializedName("communicationProtocol")
            val communicationProtocol: String,
            @SerializedName("connectorType")
            val connectorType: String,
            @SerializedName("current")
            val current: UnitValue,
            @SerializedName("voltage")
            val voltage: UnitValue,
            @SerializedName("connectorTypeName")
            val connectorTypeName: String,
            @SerializedName("numberOfPins")
            val numberOfPins: String
        ) : Parcelable {
            /**
             * Reads the three UnitValues where writeToParcel writes them: one after
             * manufacturerName, then two after connectorType, current before voltage.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UnitValue.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UnitValue.CREATOR.createFromParcel(parcel),
                UnitValue.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Swapping the current and voltage writes without changing the constructor would
             * exchange the two values on read, because both have the same layout.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(modelName)
                parcel.writeString(modelId)
                parcel.writeString(manufacturerName)
                powerRating.writeToParcel(parcel, flags)
                parcel.writeString(mode)
                parcel.writeString(communicationProtocol)
                parcel.writeString(connectorType)
                current.writeToParcel(parcel, flags)
                voltage.writeToParcel(parcel, flags)
                parcel.writeString(connectorTypeName)
                parcel.writeString(numberOfPins)
            }

            companion object CREATOR : Parcelable.Creator<ChargerType> {
                override fun createFromParcel(parcel: Parcel): ChargerType {
                    return ChargerType(parcel)
                }

                override fun newArray(size: Int): Array<ChargerType?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * A quantity stored as a unit string plus a Float value, written as one string then
             * one float.
             */
            data class UnitValue(
                @SerializedName("unit")
                val unit: String,
                @SerializedName("value")
                val value: Float
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readFloat()
                )

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * unit comes before value because the constructor calls readString before
                 * readFloat.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(unit)
                    parcel.writeFloat(value)
                }

                companion object CREATOR : Parcelable.Creator<UnitValue> {
                    override fun createFromParcel(parcel: Parcel): UnitValue {
                        return UnitValue(parcel)
                    }

                    override fun newArray(size: Int): Array<UnitValue?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Three required strings, written and read in the order email, name, phoneNumber.
         */
        data class Incharge(
            @SerializedName("email")
            val email: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("phoneNumber")
            val phoneNumber: String
        ):Parcelable{
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(email)
                parcel.writeString(name)
                parcel.writeString(phoneNumber)
            }

            companion object CREATOR : Parcelable.Creator<Incharge> {
                override fun createFromParcel(parcel: Parcel): Incharge {
                    return Incharge(parcel)
                }

                override fun newArray(size: Int): Array<Incharge?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The five Float? amounts each carry a presence marker in the parcel, while
         * acceptedPaymentModes, also nullable, relies on writeStringList's own null handling.
         */
        data class PaymentDetails(
            @SerializedName("acceptedPaymentModes")
            val acceptedPaymentModes: List<String>? = arrayListOf(),
            @SerializedName("paymentMethodId")
            val paymentMethodId: String,
            @SerializedName("baseAmount")
            val baseAmount: Float?,
            @SerializedName("chargePerHour")
            val chargePerHour: Float?,
            @SerializedName("costPerkWh")
            val costPerkWh: Float?,
            @SerializedName("currency")
            val currency: String,
            @SerializedName("tariffMode")
            val tariffMode: String,
            @SerializedName("platformFee")
            val platformFee: Float?,
            @SerializedName("platformFeeDiscount")
            val platformFeeDiscount: Float?
        ) : Parcelable {
            /**
             * Reads the list, the method id, three marker-prefixed floats, currency, tariffMode,
             * then two more marker-prefixed floats, matching writeToParcel field for field.
             */
            constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Example: baseAmount 50.0, chargePerHour null and costPerkWh 12.5 are written as 1,
             * 50.0, 0, 1, 12.5 after the list and paymentMethodId.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(acceptedPaymentModes)
                parcel.writeString(paymentMethodId)
                if (baseAmount != null) {
                    parcel.writeInt(1)
                    parcel.writeFloat(baseAmount)
                } else {
                    parcel.writeInt(0)
                }
                if (chargePerHour != null) {
                    parcel.writeInt(1)
                    parcel.writeFloat(chargePerHour)
                } else {
                    parcel.writeInt(0)
                }
                if (costPerkWh != null) {
                    parcel.writeInt(1)
                    parcel.writeFloat(costPerkWh)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(currency)
                parcel.writeString(tariffMode)
                if (platformFee != null) {
                    parcel.writeInt(1)
                    parcel.writeFloat(platformFee)
                } else {
                    parcel.writeInt(0)
                }
                if (platformFeeDiscount != null) {
                    parcel.writeInt(1)
                    parcel.writeFloat(platformFeeDiscount)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<PaymentDetails> {
                override fun createFromParcel(parcel: Parcel): PaymentDetails {
                    return PaymentDetails(parcel)
                }

                override fun newArray(size: Int): Array<PaymentDetails?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * tariffMode is held as a String; valueOf into this enum needs an exact constant name.
             */
            enum class TARIFF_MODES {
                HOURLY,
                KWH,
                COMBINED;
            }
        }

        /**
         * Only firmware may be null, and it is written with writeString, so no marker goes before
         * it.
         */
        data class Specification(
            @SerializedName("bleMac")
            val bleMac: String,
            @SerializedName("bleName")
            val bleName: String,
            @SerializedName("firmware")
            val firmware: String?,
            @SerializedName("key")
            val key: String,
            @SerializedName("expectedFirmware")
            val expectedFirmware: String,
            @SerializedName("otaStatus")
            val otaStatus: String
        ) : Parcelable {
            /**
             * Five !! reads assert that the non-null strings were written non-null; firmware, in
             * the third position, is read without one.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bleMac)
                parcel.writeString(bleName)
                parcel.writeString(firmware)
                parcel.writeString(key)
                parcel.writeString(expectedFirmware)
                parcel.writeString(otaStatus)
            }

            companion object CREATOR : Parcelable.Creator<Specification> {
                override fun createFromParcel(parcel: Parcel): Specification {
                    return Specification(parcel)
                }

                override fun newArray(size: Int): Array<Specification?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Eight non-null address strings plus a Location, which comes after them in the parcel.
         */
        data class Station(
            @SerializedName("stationName")
            val stationName: String,
            @SerializedName("stationId")
            val stationId: String,
            @SerializedName("address")
            val address: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("district")
            val district: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("country")
            val country: String,
            @SerializedName("postalCode")
            val postalCode: String,
            @SerializedName("location")
            val location: Location
        ): Parcelable{
            /**
             * Coordinates written as two doubles, latitude first.
             */
            data class Location(
                @SerializedName("latitude")
                val latitude: Double,
                @SerializedName("longitude")
                val longitude: Double
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readDouble(),
                    parcel.readDouble()
                )

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeDouble(latitude)
                    parcel.writeDouble(longitude)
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

            /**
             * Reads the eight strings in declaration order and then the Location, which
             * writeToParcel appends last.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Location.CREATOR.createFromParcel(parcel)
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(stationName)
                parcel.writeString(stationId)
                parcel.writeString(address)
                parcel.writeString(city)
                parcel.writeString(district)
                parcel.writeString(state)
                parcel.writeString(country)
                parcel.writeString(postalCode)
                // Location is written inline, so the reader hands the same parcel position to
                // Location.CREATOR.
                location.writeToParcel(parcel, flags)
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

        /**
         * Holds a list of Day entries, a timeZone string and the twentyFourSeven flag, parceled as
         * the day count, each Day, timeZone, then 1 or 0.
         */
        data class Availability(
            @SerializedName("days")
            val days: List<Day>,
            @SerializedName("timeZone")
            val timeZone: String,
            @SerializedName("twentyFourSeven")
            val twentyFourSeven: Boolean
        ): Parcelable{
            /**
             * One entry with an Int day and fromTime and toTime strings, written as the int then
             * the two strings with no markers.
             */
            data class Day(
                @SerializedName("day")
                val day: Int,
                @SerializedName("fromTime")
                val fromTime: String,
                @SerializedName("toTime")
                val toTime: String
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(day)
                    parcel.writeString(fromTime)
                    parcel.writeString(toTime)
                }

                companion object CREATOR : Parcelable.Creator<Day> {
                    override fun createFromParcel(parcel: Parcel): Day {
                        return Day(parcel)
                    }

                    override fun newArray(size: Int): Array<Day?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * repeat evaluates readInt once as its count and then reads that many Days; for
             * example, a count of 2 reads two Day records, and 0 leaves the list empty.
             */
            constructor(parcel: Parcel) : this(
                arrayListOf<Day>().apply {
                    repeat(parcel.readInt()) {
                        add(Day.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The count must come first because the constructor reads it before any Day.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(days.size)
                // Each Day is written inline by its own writeToParcel, so Day.CREATOR reads it
                // back at the same position.
                days.forEach { day ->
                    day.writeToParcel(parcel, flags)
                }
                parcel.writeString(timeZone)
                parcel.writeInt(if (twentyFourSeven) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Availability> {
                override fun createFromParcel(parcel: Parcel): Availability {
                    return Availability(parcel)
                }

                override fun newArray(size: Int): Array<Availability?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

/**
 * Returns true only when charger is non-null and its modelId equals the exact string OCPI; a null
 * charger makes the comparison null == "OCPI", which is false.
 */
fun NearestChargersListOnMap.isOCPICharger(): Boolean = charger?.modelId == "OCPI"
