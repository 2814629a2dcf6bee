/*
 * Holds one charger's details as a data class and converts it to and from an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order by position. Any field that is added, removed or reordered must change on both sides
 * together. Nullable nested objects and the nullable float are each preceded by an int flag: 0 for
 * null, 1 for present. Availability, Pricing and PaymentDetails write and read their own parts
 * through their own writeToParcel and CREATOR.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.api.v3.data.ChargersModel

/**
 * paymentDetails is the only nested object that is neither nullable nor defaulted, so every
 * instance carries one.
 */
data class BoltCharger(
    val id: String,
    var connectorType: String,
    val current: String = "16 amp",
    val voltage: String = "14 volt",

    var latitude: Double,
    var longitude: Double,
    var upi: String?,
    val powerRating: String?,

    val version: String = "1.0.1",
    val status: String = "AVAILABLE",

    var address: String?,
    var stationName: String?,
    val lastBookingTime: String?,
    val availability: ChargersModel.ChargerData.Availability?,
    var contact: String?,
    var contactName: String?,
    var usageType: String?,
    var costPerUnitElectricity: Float? = 0f,
    val chargerPerHour: String?,
    val otaStatus: String? = "UPDATED",
    var pricing: Pricing?,

    val lastPing: String? = null,
    val company: String? = null,
    val restrictedFlag: String? = null,

    val paymentDetails: PaymentDetails,
) : Parcelable {
    /**
     * The String fields use the names of these constants as defaults. For example, status defaults
     * to "AVAILABLE" and otaStatus to "UPDATED", but the fields themselves are typed as String.
     */
    enum class USAGE {
        PRIVATE,
        PUBLIC_PAID,
        PUBLIC_FREE
    }

    enum class OTA_STATUS {
        UPDATED,
        UPDATE_REQUIRED
    }

    enum class STATUS {
        UNAVAILABLE,
        AVAILABLE,
        BOOKED,
        CHARGING,
        STOPPED,
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(this@BoltCharger.id)
            writeString(this@BoltCharger.connectorType)
            writeString(this@BoltCharger.current)
            writeString(this@BoltCharger.voltage)
            writeDouble(this@BoltCharger.latitude)
            writeDouble(this@BoltCharger.longitude)
            writeString(this@BoltCharger.upi)
            writeString(this@BoltCharger.powerRating)
            writeString(this@BoltCharger.version)
            writeString(this@BoltCharger.status)
            writeString(this@BoltCharger.address)
            writeString(this@BoltCharger.stationName)
            writeString(this@BoltCharger.lastBookingTime)
            // Writing the flag first lets the reader decide whether to read a nested object at
            // all. When the value is null, only the int 0 is written, and createFromParcel returns
            // null without reading anything more.
            if (this@BoltCharger.availability == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this@BoltCharger.availability.writeToParcel(parcel, flags)
            }
            writeString(this@BoltCharger.contact)
            writeString(this@BoltCharger.contactName)
            writeString(this@BoltCharger.usageType)
            // A nullable var can't be smart-cast, hence the !!. A value of 2.5f writes 1 and then
            // 2.5f, while null writes just 0.
            if (this@BoltCharger.costPerUnitElectricity == null) writeInt(0) else {
                writeInt(1)
                writeFloat(this@BoltCharger.costPerUnitElectricity!!)
            }
            writeString(this@BoltCharger.chargerPerHour)
            writeString(this@BoltCharger.otaStatus)
            if (this@BoltCharger.pricing == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this@BoltCharger.pricing!!.writeToParcel(parcel, flags)
            }
            writeString(this@BoltCharger.lastPing)
            writeString(this@BoltCharger.company)
            writeString(this@BoltCharger.restrictedFlag)
            // Written last and with no flag, because the field can never be null. The reader calls
            // PaymentDetails.CREATOR directly at the end.
            this@BoltCharger.paymentDetails.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoltCharger> = object : Parcelable.Creator<BoltCharger> {
            override fun createFromParcel(parcel: Parcel): BoltCharger {
                return with(parcel) {
                    // The arguments are positional and follow the constructor order, which matches
                    // the write order. The !! on id, connectorType, current, voltage, version and
                    // status fits their non-null types; a null in any of those slots throws
                    // NullPointerException here.
                    BoltCharger(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readDouble(),
                        readDouble(),
                        readString(),
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else ChargersModel.ChargerData.Availability.CREATOR.createFromParcel(
                            this@with
                        ),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readFloat(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else Pricing.CREATOR.createFromParcel(
                            this@with
                        ),
                        readString(),
                        readString(),
                        readString(),
                        PaymentDetails.CREATOR.createFromParcel(this@with)
                    )
                }
            }

            // Used by the framework when unparceling typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<BoltCharger?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its four fields are parceled in declaration order with no null flags, since none is
     * nullable.
     */
    data class PaymentDetails(
        val acceptedPaymentModes: List<String>,
        val baseAmount: Float,
        val costPerkWh: Float,
        val chargePerHour: Float
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Pairs with createStringArrayList on the read side. The list is non-null, so the !!
            // there holds for data written by this method.
            parcel.writeStringList(this.acceptedPaymentModes)
            parcel.writeFloat(baseAmount)
            parcel.writeFloat(costPerkWh)
            parcel.writeFloat(chargePerHour)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentDetails> =
                object : Parcelable.Creator<PaymentDetails> {
                    // The three floats are read in the same order they were written: baseAmount,
                    // costPerkWh, then chargePerHour.
                    override fun createFromParcel(parcel: Parcel): PaymentDetails {
                        return PaymentDetails(
                            parcel.createStringArrayList()!!,
                            parcel.readFloat(),
                            parcel.readFloat(),
                            parcel.readFloat()
                        )
                    }

                    override fun newArray(size: Int): Array<PaymentDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
