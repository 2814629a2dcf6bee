/*
 * Holds one charger's data as a tree of nested @Parcelize data classes, so the whole tree is
 * written into a Parcel and rebuilt in one piece. Almost every property defaults to null, so a
 * mapper can leave out any part and readers must null-check each level. The only non-null
 * properties are captive and underMaintenance (default false), OCPITariffElement's priceComponents
 * and OCPIPriceComponent's price. ChargerType reuses UnitValue from NearestChargersListModel,
 * which must therefore be a type @Parcelize can write.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcelable
import com.selviLix.android.api.v3.data.NearestChargersListModel.ChargersListData.ChargerType.UnitValue
import kotlinx.parcelize.Parcelize

/**
 * One charger of the nearest-chargers list as the map screens show it, mapped from
 * NearestChargersListModel.ChargersListData; the attribute flags are flattened into captive and
 * underMaintenance.
 */
@Parcelize
data class NearestChargersListOnMap(
    val charger: Charger? = null,
    val chargerType: ChargerType? = null,
    val availability: Availability? = null,
    val paymentDetails: PaymentDetails? = null,
    val specification: Specification? = null,
    val station: Station? = null,
    val incharge: Incharge? = null
) : Parcelable {

    /**
     * Status, KYC status, last ping and health stay plain strings and are not interpreted here;
     * connectors hold the per-connector electrical data and tariffs.
     */
    @Parcelize
    data class Charger(
        val chargerId: String? = null,
        val chargerName: String? = null,
        val chargerStatus: String? = null,
        val restrictedFlag: String? = null,
        val kycStatus: String? = null,
        val modelId: String? = null,
        val lastPing: String? = null,
        val usageType: String? = null,
        val vehicleType: List<String>? = null,
        val isRupeeCharger: Boolean? = null,
        val isInitialised: Boolean? = null,
        val availableAfter: String? = null,
        val images: List<String>? = null,
        val health: String? = null,
        val connectors: List<Connector>? = null,
        val isBoltVerified: Boolean? = null,
        val rating: String? = null,
        val totalReviews: Int? = null,
        val subtext: String? = null,
        val ownerCompanyName: String? = null,
        val captive: Boolean = false,
        val underMaintenance: Boolean = false
    ) : Parcelable {

        /**
         * Current, voltage and powerRating are plain doubles, unlike ChargerType, which uses
         * UnitValue for the same quantities.
         */
        @Parcelize
        data class Connector(
            val type: String? = null,
            val status: String? = null,
            val current: Double? = null,
            val voltage: Double? = null,
            val powerRating: Double? = null,
            val powerType: String? = null,
            val tariffs: List<ConnectorTariff>? = null,
            val levelType: String? = null
        ) : Parcelable {

            /**
             * A tariff is a list of elements and each element a list of price components, the same
             * nesting OCPI uses for tariffs.
             */
            @Parcelize
            data class ConnectorTariff(val elements: List<OCPITariffElement>? = null) : Parcelable {

                /**
                 * priceComponents has no default and is not nullable, so an element cannot be
                 * built without a list, though the list may be empty.
                 */
                @Parcelize
                data class OCPITariffElement(val priceComponents: List<OCPIPriceComponent>) : Parcelable {

                    /**
                     * Only price is required. In OCPI, type names the dimension being priced, such
                     * as ENERGY or TIME, price is per unit of that dimension excluding VAT, and
                     * stepSize is the billing increment.
                     */
                    @Parcelize
                    data class OCPIPriceComponent(
                        val type: String?,
                        val price: Double,
                        val vat: Double?,
                        val stepSize: Int?
                    ) : Parcelable
                }
            }
        }
    }

    /**
     * powerRating, current and voltage are UnitValue objects rather than bare numbers.
     */
    @Parcelize
    data class ChargerType(
        val modelName: String? = null,
        val modelId: String? = null,
        val manufacturerName: String? = null,
        val powerRating: UnitValue? = null,
        val mode: String? = null,
        val communicationProtocol: String? = null,
        val connectorType: String? = null,
        val current: UnitValue? = null,
        val voltage: UnitValue? = null,
        val connectorTypeName: String? = null,
        val numberOfPins: String? = null
    ) : Parcelable

    /**
     * Opening hours come either as the twentyFourSeven flag or as per-day windows; both sit next
     * to a timeZone string, and none of them is parsed here.
     */
    @Parcelize
    data class Availability(
        val days: List<Day>? = null,
        val timeZone: String? = null,
        val twentyFourSeven: Boolean? = null
    ) : Parcelable {

        /**
         * day is an Int; fromTime and toTime are unparsed strings.
         */
        @Parcelize
        data class Day(val day: Int? = null, val fromTime: String? = null, val toTime: String? = null) : Parcelable
    }

    /**
     * All amounts are nullable Floats without a currency of their own; currency is a separate
     * string.
     */
    @Parcelize
    data class PaymentDetails(
        val acceptedPaymentModes: List<String>? = null,
        val baseAmount: Float? = null,
        val chargePerHour: Float? = null,
        val paymentMethodId: String? = null,
        val costPerKwh: Float? = null,
        val currency: String? = null,
        val tariffMode: String? = null,
        val platformFee: Float? = null,
        val platformFeeDiscount: Float? = null
    ) : Parcelable

    /**
     * BLE name and MAC, plus the current firmware, the expected firmware and the OTA status, all
     * as strings.
     */
    @Parcelize
    data class Specification(
        val bleMac: String? = null,
        val bleName: String? = null,
        val firmware: String? = null,
        val key: String? = null,
        val expectedFirmware: String? = null,
        val otaStatus: String? = null
    ) : Parcelable

    /**
     * Each address part is a separate nullable string; location holds the coordinates.
     */
    @Parcelize
    data class Station(
        val address: String? = null,
        val city: String? = null,
        val district: String? = null,
        val location: Location? = null,
        val postalCode: String? = null,
        val state: String? = null,
        val stationId: String? = null,
        val country: String? = null,
        val stationName: String? = null
    ) : Parcelable {

        /**
         * Both coordinates are nullable, so either one may be missing on its own.
         */
        @Parcelize
        data class Location(val latitude: Double? = null, val longitude: Double? = null) : Parcelable
    }

    /**
     * Contact fields email, name and phoneNumber, each optional.
     */
    @Parcelize
    data class Incharge(val email: String? = null, val name: String? = null, val phoneNumber: String? = null) : Parcelable
}
