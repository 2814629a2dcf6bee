/*
 * Models a charger as a set of nullable nested blocks that can travel between Android components
 * as a Parcelable. Top-level extension functions then classify the charger and read values from
 * its connectors. The outer class parcels itself by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle its ten blocks and two strings in the same order, while
 * every nested block gets its parceling from @Parcelize. The classifiers compare fixed usageType
 * and modelId strings, so a missing block or an unlisted string gives false. The connector helpers
 * map a socket type to a drawable and read the first tariff's first price component, with 0 as the
 * fallback.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.NearestChargersListModel.ChargersListData.ChargerType.UnitValue
import kotlinx.parcelize.Parcelize

/**
 * A charger as the app keeps it: built from the server's ChargersModel.ChargerData, sent back as the
 * body of register and update calls, and carried in bookings. Every block may be absent.
 */
data class BoltCharger(
    var availability: Availability? = null,
    var charger: Charger? = null,
    var chargerType: ChargerType? = null,
    var specification: Specification? = null,
    var incharge: Incharge? = null,
    var owner: Owner? = null,
    var paymentDetails: PaymentDetails? = null,
    var station: Station? = null,
    var stats: Stats? = null,
    var warranty: Warranty? = null,
    var msg: String? = null,
    var distance: String? = null
) : Parcelable {

    /**
     * Charger.chargerStatus is kept as a plain String, so nothing in this code checks it against
     * these constants.
     */
    enum class STATUS {
        AVAILABLE,
        BOOKED,
        CHARGING,
        INUSE,
        OTA_UPDATE_IN_PROGRESS,
        STOPPED,
        UNAVAILABLE
    }

    @Parcelize
    data class Charger(
        var chargerId: String? = null,
        var additionalId: String? = null,
        var uid_new: String? = null,
        var chargerName: String? = null,
        var modelId: String? = null,
        var usageType: String? = null,
        var chargerStatus: String? = null,
        var vehicleType: List<String>? = null,
        var restrictedFlag: String? = null,
        var kycStatus: String? = null,
        var lastPing: String? = null,
        var isInitialised: Boolean? = null,
        var availableAfter: String? = null,
        var images: List<String>? = null,
        var health: String? = null,
        var sharedUsers: List<Sharing?>? = null,
        var connectors: List<Connector?>? = null,
        var rating: String? = null,
        var totalReviews: Int? = null,
        var isTopicCreated: Boolean? = null,
        var primaryComm: String? = null,
        var kwhSupport: Boolean? = null,
        var energyFactor: Float? = null,
        var subtext: String? = null,
        var ownerCompanyName: String? = null,
        var isRupeeCharger: Boolean? = null,
        var onboardingRequestExists: Boolean? = null,
        var isXeroCharger: Boolean? = null,
        var maxBookingDuration: Int? = null,
        var isTimeSetManually: Boolean? = null,
        var tags: List<String>? = null,
        var attributes: Attributes? = null,
        var showOTABanner: Boolean = false
    ) : Parcelable {

        /**
         * A null flag means the server sent no value, which is not the same as false.
         */
        @Parcelize
        data class Attributes(var captive: Boolean? = null, var underMaintenance: Boolean? = null) : Parcelable

        @Parcelize
        data class Sharing(var name: String? = null, var phoneNumber: String? = null) : Parcelable

        /**
         * powerRating is read through getOcpiConnectorPowerRating, which divides it by 1000, and
         * type selects the icon in getImage.
         */
        @Parcelize
        data class Connector(
            var id: String? = null,
            var type: String? = null,
            var status: String? = null,
            var current: Double? = null,
            var voltage: Double? = null,
            var powerRating: Double? = null,
            var powerType: String? = null,
            var tariffs: List<ConnectorTariff?>? = null,
            var levelType: String? = null
        ) : Parcelable {

            /**
             * Tariffs nest three levels deep: tariff, then elements, then priceComponents. The
             * price helpers below read only index 0 at each level.
             */
            @Parcelize
            data class ConnectorTariff(var elements: List<OCPITariffElement?>? = null) : Parcelable {

                @Parcelize
                data class OCPITariffElement(var priceComponents: List<OCPIPriceComponent?>? = null) : Parcelable {

                    /**
                     * Only price and stepSize are read by the helpers in this code; type and vat
                     * are carried but not used here.
                     */
                    @Parcelize
                    data class OCPIPriceComponent(
                        var type: String? = null,
                        var price: Double? = null,
                        var vat: Double? = null,
                        var stepSize: Int? = null
                    ) : Parcelable
                }
            }
        }
    }

    /**
     * The modelId in this block is what isBoltBleCharger and isBoltLiteCharger test. The OCPP and
     * OCPI checks read Charger.modelId instead.
     */
    @Parcelize
    data class ChargerType(
        var modelName: String? = null,
        var modelId: String? = null,
        var manufacturerName: String? = null,
        var powerRating: UnitValue? = null,
        var mode: String? = null,
        var communicationProtocol: String? = null,
        var connectorType: String? = null,
        var current: UnitValue? = null,
        var voltage: UnitValue? = null,
        var connectorTypeName: String? = null,
        var numberOfPins: String? = null
    ) : Parcelable

    @Parcelize
    data class Availability(
        var days: List<Day?>? = null,
        var timeZone: String? = null,
        var twentyFourSeven: Boolean? = null
    ) : Parcelable {

        /**
         * day is an Int and the times are strings; nothing here parses or validates them.
         */
        @Parcelize
        data class Day(var day: Int? = null, var fromTime: String? = null, var toTime: String? = null) : Parcelable
    }

    @Parcelize
    data class PaymentDetails(
        var acceptedPaymentModes: List<String>? = null,
        var tariffMode: String? = null,
        var paymentMethodId: String? = null,
        var bankDetails: String? = null,
        var baseAmount: Float? = null,
        var chargePerHour: Float? = null,
        var costPerkWh: Float? = null,
        var ownerCostPerkWh: Float? = null,
        var currency: String? = null,
        var platformFee: Float? = null,
        var platformFeeDiscount: Float? = null,
        var hostFees: Float? = null
    ) : Parcelable

    /**
     * Each cutoff threshold has a matching DurationSec field, and all of them stay null when the
     * server omits them.
     */
    @Parcelize
    data class Specification(
        var bleMac: String? = null,
        var bleName: String? = null,
        var firmware: String? = null,
        var key: String? = null,
        var expectedFirmware: String? = null,
        var otaStatus: String? = null,
        var powerOutput: Float? = null,
        var autoCutOff: Boolean? = null,
        var isConfigParamSupport: Boolean? = null,
        var overVoltCutoff: Int? = null,
        var overVoltCutoffDurationSec: Int? = null,
        var underVoltCutoff: Int? = null,
        var underVoltCutoffDurationSec: Int? = null,
        var overCurrentCutoff: Int? = null,
        var overCurrentCutoffDurationSec: Int? = null,
        var overTempCutoff: Int? = null,
        var overTempCutoffDurationSec: Int? = null,
        var underTempCutoff: Int? = null,
        var underTempCutoffDurationSec: Int? = null,
        var currentFactor: Float? = null,
        var activePowerFactor: Float? = null,
        var voltageFactor: Float? = null
    ) : Parcelable

    @Parcelize
    data class Station(
        var stationName: String? = null,
        var stationId: String? = null,
        var address: String? = null,
        var city: String? = null,
        var district: String? = null,
        var state: String? = null,
        var country: String? = null,
        var postalCode: String? = null,
        var location: Location? = null,
        var plotNumber: String? = null,
        var landmark: String? = null,
        var establishmentType: String? = null,
        var parkingSpaceType: String? = null,
        var availableParkingSpace: Int? = null,
        var facilities: List<String>? = null
    ) : Parcelable {

        /**
         * Both coordinates are nullable independently, so a caller must check both before using
         * the location.
         */
        @Parcelize
        data class Location(var latitude: Double? = null, var longitude: Double? = null) : Parcelable
    }

    @Parcelize
    data class Incharge(var name: String? = null, var email: String? = null, var phoneNumber: String? = null) : Parcelable

    @Parcelize
    data class Owner(var firstName: String? = null, var lastName: String? = null) : Parcelable

    @Parcelize
    data class Stats(
        var totalBookings: Int? = null,
        var totalEnergyConsumed: Float? = null,
        var totalEnergyConsumption: EnergyConsumption? = null
    ) : Parcelable

    @Parcelize
    data class EnergyConsumption(var value: Float? = null, var unit: String? = null) : Parcelable

    @Parcelize
    data class Warranty(var expiryDate: String? = null, var isExpired: Boolean? = null, var pdfLink: String? = null) : Parcelable

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Each block goes in as a nullable Parcelable in constructor order, so createFromParcel reads
     * them back in the same order; Booking and EarningsData write a charger inline this way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the blocks back positionally, so adding, removing or reordering a
        // line here without the same change there shifts every later value.
        parcel.writeParcelable(availability, flags)
        parcel.writeParcelable(charger, flags)
        parcel.writeParcelable(chargerType, flags)
        parcel.writeParcelable(specification, flags)
        parcel.writeParcelable(incharge, flags)
        parcel.writeParcelable(owner, flags)
        parcel.writeParcelable(paymentDetails, flags)
        parcel.writeParcelable(station, flags)
        parcel.writeParcelable(stats, flags)
        parcel.writeParcelable(warranty, flags)
        // The two strings come after all the Parcelables, and the two readString calls at the end
        // of the constructor call match them.
        parcel.writeString(msg)
        parcel.writeString(distance)
    }

    /**
     * The companion is named CREATOR so the Android framework finds the static CREATOR field it
     * requires on a Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<BoltCharger> {
        override fun createFromParcel(parcel: Parcel): BoltCharger {
            // Every nested block type is declared inside BoltCharger, so this class's loader can
            // resolve each of them when unparceling.
            val loader = BoltCharger::class.java.classLoader
            // The untyped readParcelable(ClassLoader) overload is deprecated on newer API levels.
            // Each call's type is inferred from the constructor parameter it fills.
            @Suppress("DEPRECATION")
            return BoltCharger(
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Fills the array with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<BoltCharger?> = arrayOfNulls(size)
    }
}

/**
 * Check if the charger's usage type is a paid one
 */

fun BoltCharger.isPaidCharger(): Boolean {
    // A null charger makes every comparison null == "...", which is false. For example,
    // "PUBLIC_FREE" also returns false.
    return charger?.usageType == "PUBLIC_PAID"
            || charger?.usageType == "RESTRICTED_PAID"
            || charger?.usageType == "PRIVATE_SHARABLE_PAID"
}

/**
 * Check if the charger model is a Bolt BLE one
 */
fun BoltCharger.isBoltBleCharger(): Boolean {
    // BOLT_LITE_BLE also appears in isBoltLiteCharger, so that model counts as both BLE and Lite.
    return chargerType?.modelId == "BOLT_LITE_BLE"
            || chargerType?.modelId == "BOLT_16A_LITE"
            || chargerType?.modelId == "LEVAC_BLE_LEVEL_1"
}

fun BoltCharger.isBoltLiteCharger(): Boolean {
    return chargerType?.modelId == "BOLT_LITE_WIFI"
            || chargerType?.modelId == "BOLT_LITE_BLE"
            || chargerType?.modelId == "BOLT_LITE_SIM"
}

/**
 * Matching is exact and case-sensitive, so "private" would not count.
 */
fun BoltCharger.isChargerPrivate(): Boolean {
    return charger?.usageType == "PRIVATE" || charger?.usageType == "PRIVATE_AUTHENTICATED"
}

/**
 * Elvis binds tighter than ||, so this reads as (OCPP level match ?: false) || isBlazeCharger().
 * For example, "OCPP_2WFC_X" fails the level match but passes through the Blaze prefix check.
 */
fun BoltCharger.isOCPPCharger(): Boolean {
    return charger?.modelId?.let { modelId ->
        modelId == "OCPP_LEVEL_1" || modelId == "OCPP_LEVEL_2" || modelId == "OCPP_LEVEL_3"
    } ?: false || isBlazeCharger()
}

/**
 * A null charger or modelId falls through to false.
 */
fun BoltCharger.isOCPPLevel3Charger(): Boolean {
    return charger?.modelId?.let { modelId -> modelId == "OCPP_LEVEL_3" } ?: false
}

/**
 * OCPP_LEVEL_1 and Blaze models return false here, even though isOCPPCharger accepts them.
 */
fun BoltCharger.isLevel2OrLevel3OCPPCharger(): Boolean {
    return charger?.modelId?.let {
        it == "OCPP_LEVEL_2" || it == "OCPP_LEVEL_3"
    } ?: false
}

/**
 * Only the exact string "OCPI" matches.
 */
fun BoltCharger.isOCPICharger(): Boolean {
    return charger?.modelId?.let { modelId -> modelId == "OCPI" } ?: false
}

/**
 * Unlike the checks above, this takes a raw non-null usage type rather than a charger.
 */
fun isRestrictedUsageType(usageType: String) =
    usageType == "RESTRICTED_FREE" || usageType == "RESTRICTED_PAID"

/**
 * The == true comparison turns a null charger or modelId into false. Any modelId with this prefix
 * matches.
 */
fun BoltCharger.isBlazeCharger() = charger?.modelId?.startsWith("OCPP_2WFC") == true


/**
 * Returns a drawable resource id, or null when the type is null or unlisted. "Industrial_Socket"
 * and "TYPE_D" share one icon.
 */
fun BoltCharger.Charger.Connector.getImage(): Int? {
    return this.type?.let { type ->
        when (type) {
            "TYPE_6" -> R.drawable.ic_socket_type6
            "TYPE_7" -> R.drawable.ic_socket_type7
            "Industrial_Socket", "TYPE_D" -> R.drawable.ic_socket_universal
            "CCS2" -> R.drawable.ic_socket_ccs_male
            "GB_T" -> R.drawable.ic_socket_gb_t
            "AC001" -> R.drawable.ic_ac001
            "DC001" -> R.drawable.ic_dc001
            "Tesla" -> R.drawable.ic_tesla
            "TYPE_2_PLUG" -> R.drawable.ic_socket_ccs_type2
            "CHAdeMO" -> R.drawable.ic_socket_chademo
            "CHOGORI" -> R.drawable.ic_socket_chogori
            else -> null
        }
    }
}

/**
 * For tariffs [{elements [{priceComponents [{price 12.5}]}]}], the result is 12.5f. A null or
 * empty list at any level gives 0f.
 */
fun BoltCharger.Charger.Connector.getOcpiChargerPrice(): Float {
    return tariffs?.let { tariffs ->
        if (tariffs.isNotEmpty() && tariffs[0]?.elements?.isNotEmpty() == true) {
            // Only the first element of the first tariff is read, and any later tariffs or
            // components are ignored.
            val price = tariffs[0]?.elements?.get(0)?.priceComponents
            if (price.isNullOrEmpty().not()) {
                // return@let makes this value the result of the let block, and so the function's
                // result. A null price gives 0f.
                return@let price?.get(0)?.price?.toFloat() ?: 0f
            }
        }
        // let is inline, so this plain return exits the whole function with 0f rather than just
        // the lambda.
        return 0f
    } ?: 0f
}

/**
 * The value is divided by 1000 and converted to Float, so 22000.0 becomes 22.0f; a null
 * powerRating gives 0f.
 */
fun BoltCharger.Charger.Connector.getOcpiConnectorPowerRating(): Float {
    return (powerRating?.div(1000) ?: 0.0).toFloat()
}

/**
 * Follows the same path as getOcpiChargerPrice but returns the first component's stepSize, for
 * example 300 becomes 300f.
 */
fun BoltCharger.Charger.Connector.getOcpiChargerStepSize(): Float {
    return  tariffs?.let { tariffs ->
        if (tariffs.isNotEmpty() && tariffs[0]?.elements?.isNotEmpty() == true) {
            val price = tariffs[0]?.elements?.get(0)?.priceComponents
            if (price.isNullOrEmpty().not()) {
                // A null stepSize gives 0f, just like an empty tariff chain.
                return@let price?.get(0)?.stepSize?.toFloat() ?: 0f

            }
        }
        // This also returns from the whole function because let is inline.
        return 0f
    } ?: 0f
}
