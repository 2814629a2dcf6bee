/*
 * Maps the server's charger record onto nested data classes that Gson fills by their
 * @SerializedName keys. ChargerData groups the charger, its model, opening hours, device
 * specification, pricing, station, contacts, stats and warranty blocks. Every nested block is
 * Parcelable, so a whole ChargerData can be written to a Parcel and rebuilt. Most use @Parcelize,
 * while Connectors and Availability write their fields by hand and read them back through their
 * CREATOR in the same fixed order. Power, current, voltage and energy readings reuse UnitValue
 * from NearestChargersListModel, and the top-level extension functions read a finished record to
 * derive a paid flag, a BLE-model check and a connector icon.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.NearestChargersListModel.ChargersListData.ChargerType.UnitValue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The server's charger record, as returned by the charger, my-chargers, register, update and
 * booking calls. Gson fills it by these keys; charger, availability, station, incharge and stats
 * are always sent, the other blocks may be missing.
 */
class ChargersModel {

    /**
     * The nullable blocks (chargerType, specification, paymentDetails, owner, warranty) are the
     * ones the response may omit, so reading them needs a null check, as isBoltBleCharger does
     * with chargerType.
     */
    @Parcelize
    data class ChargerData(
        @SerializedName("charger") val charger: Charger,
        @SerializedName("chargerType") val chargerType: ChargerType?,
        @SerializedName("availability") val availability: Availability,
        @SerializedName("specification") val specification: Specification?,
        @SerializedName("paymentDetails") val paymentDetails: PaymentDetails?,
        @SerializedName("station") val station: Station,
        @SerializedName("incharge") val incharge: Incharge,
        @SerializedName("owner") val owner: Owner?,
        @SerializedName("stats") val stats: Stats,
        @SerializedName("warranty") val warranty: Warranty?
    ) : Parcelable {

        /**
         * chargerStatus is the only var here, so a status can be changed on an existing instance
         * without copy(). energyFactor and isHost are non-null primitives, unlike most fields, and
         * isBoltVerified is filled from the JSON key boltVerified.
         */
        @Parcelize
        data class Charger(
            @SerializedName("chargerId") val chargerId: String,
            @SerializedName("additionalId") val additionalId: String?,
            @SerializedName("uid_new") val uid_new: String?,
            @SerializedName("chargerName") val chargerName: String?,
            @SerializedName("modelId") val modelId: String,
            @SerializedName("usageType") val usageType: String?,
            @SerializedName("chargerStatus") var chargerStatus: String?,
            @SerializedName("vehicleType") val vehicleType: List<String>?,
            @SerializedName("restrictedFlag") val restrictedFlag: String?,
            @SerializedName("kycStatus") val kycStatus: String?,
            @SerializedName("lastPing") val lastPing: String?,
            @SerializedName("isInitialised") val isInitialised: Boolean?,
            @SerializedName("availableAfter") val availableAfter: String?,
            @SerializedName("images") val images: List<String>?,
            @SerializedName("health") val health: String?,
            @SerializedName("sharings") val sharings: List<Sharing>?,
            @SerializedName("connectors") val connectors: List<Connectors>?,
            @SerializedName("rating") val rating: String?,
            @SerializedName("totalReviews") val totalReviews: Int?,
            @SerializedName("isTopicCreated") val isTopicCreated: Boolean?,
            @SerializedName("primaryComm") val primaryComm: String?,
            @SerializedName("kwhSupport") val kwhSupport: Boolean?,
            @SerializedName("energyFactor") val energyFactor: Float,
            @SerializedName("isHost") val isHost: Boolean,
            @SerializedName("subtext") val subtext: String?,
            @SerializedName("ownerCompanyName") val ownerCompanyName: String?,
            @SerializedName("isRupeeCharger") val isRupeeCharger: Boolean?,
            @SerializedName("boltVerified") val isBoltVerified: Boolean?,
            @SerializedName("attributes") val attributes: Attributes?
        ) : Parcelable {

            // Both flags are nullable Booleans, so a missing key reads as null rather than false.
            @Parcelize
            data class Attributes(
                @SerializedName("captive") val captive: Boolean?,
                @SerializedName("underMaintenance") val underMaintenance: Boolean?
            ) : Parcelable

            // One name and phone pair per entry in Charger.sharings; either may be null.
            @Parcelize
            data class Sharing(
                @SerializedName("name") val name: String?,
                @SerializedName("phone") val phone: String?
            ) : Parcelable

            /**
             * Written by hand so that other models can read a connector list through CREATOR.
             */
            data class Connectors(
                @SerializedName("id") val id: String?,
                @SerializedName("type") val type: String?,
                @SerializedName("status") val status: String?,
                @SerializedName("current") val current: Double?,
                @SerializedName("voltage") val voltage: Double?,
                @SerializedName("powerRating") val powerRating: Double?,
                @SerializedName("powerType") val powerType: String?,
                @SerializedName("tariffs") val tariffs: List<ConnectorTariff>?,
                @SerializedName("levelType") val levelType: String?
            ) : Parcelable {

                /**
                 * Nesting goes tariff, then elements, then priceComponents, following the OCPI
                 * tariff layout the class names refer to.
                 */
                @Parcelize
                data class ConnectorTariff(
                    @SerializedName("elements") val elements: List<OCPITariffElement>
                ) : Parcelable {

                    @Parcelize
                    data class OCPITariffElement(
                        @SerializedName("priceComponents") val priceComponents: List<OCPIPriceComponent>
                    ) : Parcelable {

                        /**
                         * price is the only non-null value in a component; type, vat and stepSize
                         * may be absent.
                         */
                        @Parcelize
                        data class OCPIPriceComponent(
                            @SerializedName("type") val type: String?,
                            @SerializedName("price") val price: Double,
                            @SerializedName("vat") val vat: Double?,
                            @SerializedName("stepSize") val stepSize: Int?
                        ) : Parcelable
                    }
                }

                /**
                 * Zero means the parcel holds no file descriptors.
                 */
                override fun describeContents(): Int = 0

                /**
                 * A Parcel has no keys, so this write order must match createFromParcel field for
                 * field; adding a property means adding a write here and a read in the same
                 * position there. writeString keeps a null String as null. The nullable Doubles go
                 * through writeValue, which writes a type tag first, so both null and a number
                 * come back. flags is not used.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(type)
                    parcel.writeString(status)
                    parcel.writeValue(current)
                    parcel.writeValue(voltage)
                    parcel.writeValue(powerRating)
                    parcel.writeString(powerType)
                    // writeValue writes the list with each ConnectorTariff written by its
                    // generated Parcelize code, so reading it back needs a class loader that can
                    // find ConnectorTariff.
                    parcel.writeValue(tariffs)
                    parcel.writeString(levelType)
                }

                /**
                 * Naming the companion CREATOR gives Connectors the static CREATOR field that
                 * Parcelable requires.
                 */
                companion object CREATOR : Parcelable.Creator<Connectors> {
                    /**
                     * The element type of a List is erased, so the cast to List<ConnectorTariff>
                     * cannot be checked at runtime; UNCHECKED_CAST marks that.
                     */
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel): Connectors {
                        // Connectors' own class loader lets readValue resolve the app's Parcelable
                        // tariff classes inside the list.
                        val loader = Connectors::class.java.classLoader
                        return Connectors(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readValue(loader) as Double?,
                            parcel.readValue(loader) as Double?,
                            parcel.readValue(loader) as Double?,
                            parcel.readString(),
                            parcel.readValue(loader) as List<ConnectorTariff>?,
                            parcel.readString()
                        )
                    }

                    /**
                     * Returns an array of the requested size with every slot null.
                     */
                    override fun newArray(size: Int): Array<Connectors?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * isBoltBleCharger compares this modelId, which is separate from Charger.modelId. Power
         * rating, current and voltage are UnitValue objects rather than bare numbers.
         */
        @Parcelize
        data class ChargerType(
            @SerializedName("modelName") val modelName: String?,
            @SerializedName("modelId") val modelId: String,
            @SerializedName("manufacturerName") val manufacturerName: String?,
            @SerializedName("powerRating") val powerRating: UnitValue?,
            @SerializedName("mode") val mode: String?,
            @SerializedName("communicationProtocol") val communicationProtocol: String?,
            @SerializedName("connectorType") val connectorType: String?,
            @SerializedName("current") val current: UnitValue?,
            @SerializedName("voltage") val voltage: UnitValue?,
            @SerializedName("connectorTypeName") val connectorTypeName: String?,
            @SerializedName("numberOfPins") val numberOfPins: String?
        ) : Parcelable

        /**
         * Written by hand so that other models can read it back through CREATOR.
         */
        data class Availability(
            @SerializedName("days") val days: List<Day>,
            @SerializedName("timeZone") val timeZone: String?,
            @SerializedName("twentyFourSeven") val twentyFourSeven: Boolean?
        ) : Parcelable {

            /**
             * One opening window: a day number with from and to times as strings, each nullable.
             */
            @Parcelize
            data class Day(
                @SerializedName("day") val day: Int?,
                @SerializedName("fromTime") val fromTime: String?,
                @SerializedName("toTime") val toTime: String?
            ) : Parcelable

            /**
             * Zero means the parcel holds no file descriptors.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(days)
                parcel.writeString(timeZone)
                parcel.writeValue(twentyFourSeven)
            }

            /**
             * The companion named CREATOR supplies the static field Parcelable looks up.
             */
            companion object CREATOR : Parcelable.Creator<Availability> {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Availability {
                    // Availability's class loader lets readValue find the Day class when
                    // rebuilding the list.
                    val loader = Availability::class.java.classLoader
                    return Availability(
                        parcel.readValue(loader) as List<Day>,
                        parcel.readString(),
                        parcel.readValue(loader) as Boolean?
                    )
                }

                /**
                 * Returns an array of the requested size with every slot null.
                 */
                override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
            }
        }

        /**
         * Every amount is a nullable Float, so an absent key stays null rather than 0. Currency
         * and tariffMode are kept as the strings the server sends.
         */
        @Parcelize
        data class PaymentDetails(
            @SerializedName("acceptedPaymentModes") val acceptedPaymentModes: List<String>?,
            @SerializedName("paymentMethodId") val paymentMethodId: String?,
            @SerializedName("baseAmount") val baseAmount: Float?,
            @SerializedName("chargePerHour") val chargePerHour: Float?,
            @SerializedName("costPerkWh") val costPerkWh: Float?,
            @SerializedName("ownerCostPerkWh") val ownerCostPerkWh: Float?,
            @SerializedName("currency") val currency: String?,
            @SerializedName("tariffMode") val tariffMode: String?,
            @SerializedName("bankDetails") val bankDetails: String?,
            @SerializedName("platformFee") val platformFee: Float?,
            @SerializedName("platformFeeDiscount") val platformFeeDiscount: Float?,
            @SerializedName("hostFees") val hostFees: Float?
        ) : Parcelable

        /**
         * Each protective cutoff comes as a threshold plus a matching DurationSec value, for over
         * and under voltage, over current, and over and under temperature. These are all nullable
         * Ints, and the three factor fields are nullable Floats.
         */
        @Parcelize
        data class Specification(
            @SerializedName("bleMac") val bleMac: String?,
            @SerializedName("bleName") val bleName: String?,
            @SerializedName("firmware") val firmware: String?,
            @SerializedName("key") val key: String?,
            @SerializedName("expectedFirmware") val expectedFirmware: String?,
            @SerializedName("otaStatus") val otaStatus: String?,
            @SerializedName("powerOutput") val powerOutput: Float?,
            @SerializedName("autoCutOff") val autoCutOff: Boolean?,
            @SerializedName("isConfigParamSupport") val isConfigParamSupport: Boolean?,
            @SerializedName("overVoltCutoff") val overVoltCutoff: Int?,
            @SerializedName("overVoltCutoffDurationSec") val overVoltCutoffDurationSec: Int?,
            @SerializedName("underVoltCutoff") val underVoltCutoff: Int?,
            @SerializedName("underVoltCutoffDurationSec") val underVoltCutoffDurationSec: Int?,
            @SerializedName("overCurrentCutoff") val overCurrentCutoff: Int?,
            @SerializedName("overCurrentCutoffDurationSec") val overCurrentCutoffDurationSec: Int?,
            @SerializedName("overTempCutoff") val overTempCutoff: Int?,
            @SerializedName("overTempCutoffDurationSec") val overTempCutoffDurationSec: Int?,
            @SerializedName("underTempCutoff") val underTempCutoff: Int?,
            @SerializedName("underTempCutoffDurationSec") val underTempCutoffDurationSec: Int?,
            @SerializedName("currentFactor") val currentFactor: Float?,
            @SerializedName("activePowerFactor") val activePowerFactor: Float?,
            @SerializedName("voltageFactor") val voltageFactor: Float?
        ) : Parcelable

        /**
         * location is the only non-null nested block and holds primitive latitude and longitude
         * Doubles; every address part is nullable.
         */
        @Parcelize
        data class Station(
            @SerializedName("stationName") val stationName: String?,
            @SerializedName("stationId") val stationId: String?,
            @SerializedName("address") val address: String?,
            @SerializedName("city") val city: String?,
            @SerializedName("district") val district: String?,
            @SerializedName("state") val state: String?,
            @SerializedName("country") val country: String?,
            @SerializedName("postalCode") val postalCode: String?,
            @SerializedName("location") val location: Location,
            @SerializedName("plotNumber") val plotNumber: String?,
            @SerializedName("landmark") val landmark: String?,
            @SerializedName("establishmentType") val establishmentType: String?,
            @SerializedName("parkingSpaceType") val parkingSpaceType: String?,
            @SerializedName("availableParkingSpace") val availableParkingSpace: Int?,
            @SerializedName("facilities") val facilities: List<String>?
        ) : Parcelable {

            /**
             * Both coordinates are primitive Doubles, so a missing key cannot be told apart from
             * 0.0 here.
             */
            @Parcelize
            data class Location(
                @SerializedName("latitude") val latitude: Double,
                @SerializedName("longitude") val longitude: Double
            ) : Parcelable
        }

        /**
         * Contact for the station; all three fields are nullable Strings.
         */
        @Parcelize
        data class Incharge(
            @SerializedName("name") val name: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("phoneNumber") val phoneNumber: String?
        ) : Parcelable

        /**
         * The owner block itself may be null on ChargerData, and so may both names.
         */
        @Parcelize
        data class Owner(
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("lastName") val lastName: String?
        ) : Parcelable

        /**
         * Energy appears twice, read from two keys: totalEnergyConsumed is a nullable Float, and
         * totalEnergyConsumption is a non-null UnitValue.
         */
        @Parcelize
        data class Stats(
            @SerializedName("totalBookings") val totalBookings: Int?,
            @SerializedName("totalEnergyConsumed") val totalEnergyConsumed: Float?,
            @SerializedName("totalEnergyConsumption") val totalEnergyConsumption: UnitValue
        ) : Parcelable

        /**
         * The expiry is kept as a raw string, and isExpired is taken as sent rather than computed
         * from it.
         */
        @Parcelize
        data class Warranty(
            @SerializedName("expiryDate") val expiryDate: String?,
            @SerializedName("isExpired") val isExpired: Boolean?,
            @SerializedName("pdfLink") val pdfLink: String?
        ) : Parcelable
    }
}

/**
 * Returns true only for three exact, case-sensitive usageType values. For example, RESTRICTED_PAID
 * gives true, while null, a lowercase public_paid or any other value gives false.
 */
fun ChargersModel.ChargerData.isChargerPaid(): Boolean =
    charger.usageType == "PUBLIC_PAID" || charger.usageType=="RESTRICTED_PAID" || charger.usageType == "PRIVATE_SHARABLE_PAID"

/**
 * Looks at chargerType.modelId, not charger.modelId. A missing chargerType makes the subject null,
 * which falls to else and returns false, as does any model outside the three listed.
 */
fun ChargersModel.ChargerData.isBoltBleCharger():Boolean{
   return when(chargerType?.modelId){
        "BOLT_LITE_BLE", "BOLT_16A_LITE", "LEVAC_BLE_LEVEL_1"-> {
            true
        }
       else-> {
           false
       }
    }
}

/**
 * Maps the connector type string to a drawable resource id by exact, case-sensitive match. A null
 * type and an unlisted type both return null, so callers need their own fallback icon. TYPE_D and
 * Industrial_Socket share the three-pin socket icon.
 */
fun ChargersModel.ChargerData.Charger.Connectors.getImage(): Int? {
    if (type == null) return null
    return when (type) {
        "TYPE_6" -> R.drawable.ic_type_6
        "TYPE_7" -> R.drawable.ic_type_7
        "TYPE_D", "Industrial_Socket" -> R.drawable.ic_socket_3pin
        "CCS2" -> R.drawable.ic_css_male
        "GB_T" -> R.drawable.ic_gb_t
        "AC001" -> R.drawable.ic_ac001
        "DC001" -> R.drawable.ic_dc001
        "Tesla" -> R.drawable.ic_tesla
        "TYPE_2_PLUG" -> R.drawable.ic_css_type_2
        "CHAdeMO" -> R.drawable.ic_plug_chademo
        "CHOGORI" -> R.drawable.ic_chogori
        else -> null // Handle unexpected types
    }
}
