package com.selviLix.android.managers

import android.location.Location
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.ChargerClusterResponse
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {

    /**
     * Builds a BoltCharger from one API record. Blocks read with safe calls (chargerType,
     * specification, paymentDetails, owner, warranty, attributes) still yield a sub-object when
     * absent, with every field null. The charger, availability, station, incharge and stats blocks
     * are read directly, so the record must supply them.
     */
    fun boltChargerNetworkMapper(data: ChargersModel.ChargerData): BoltCharger {
        val charger = BoltCharger.Charger(
            data.charger.chargerId,
            data.charger.additionalId,
            data.charger.uid_new,
            data.charger.chargerName,
            data.charger.modelId,
            data.charger.usageType,
            data.charger.chargerStatus,
            data.charger.vehicleType,
            data.charger.restrictedFlag,
            data.charger.kycStatus,
            data.charger.lastPing,
            data.charger.isInitialised,
            data.charger.availableAfter,
            data.charger.images,
            data.charger.health,
            getSharedUsers(data.charger.sharings),
            getConnectors(data.charger.connectors),
            data.charger.rating,
            totalReviewsValue = data.charger.totalReviews,
            topicCreated = data.charger.isTopicCreated,
            primaryComm = data.charger.primaryComm,
            kwhSupport = data.charger.kwhSupport,
            energyFactor = data.charger.energyFactor,
            subtext = data.charger.subtext,
            ownerCompanyName = data.charger.ownerCompanyName,
            isRupeeCharger = data.charger.isRupeeCharger,
            attributes = BoltCharger.Charger.Attributes(
                data.charger.attributes?.captive, data.charger.attributes?.underMaintenance
            )
        )
        // Always built, even when chargerType is missing, so callers get a ChargerType whose
        // fields are all null rather than a null ChargerType.
        val bChargerType = BoltCharger.ChargerType(
            data.chargerType?.modelName,
            data.chargerType?.modelId,
            data.chargerType?.manufacturerName,
            data.chargerType?.powerRating,
            data.chargerType?.mode,
            data.chargerType?.communicationProtocol,
            data.chargerType?.connectorType,
            data.chargerType?.current,
            data.chargerType?.voltage,
            data.chargerType?.connectorTypeName,
            data.chargerType?.numberOfPins
        )
        val bAvailabilityPlaceholder =
            BoltCharger.Availability(
                getListOfAvailableDays(data.availability.days),
                data.availability.timeZone,
                data.availability.twentyFourSeven
            )

        val bPaymentModes = BoltCharger.PaymentDetails(
            acceptedPaymentModes = data.paymentDetails?.acceptedPaymentModes,
            baseAmount = data.paymentDetails?.baseAmount,
            chargePerHour = data.paymentDetails?.chargePerHour,
            costPerkWH = data.paymentDetails?.costPerkWh,
            ownerCostPerkWh = data.paymentDetails?.ownerCostPerkWh,
            paymentMethodId = data.paymentDetails?.paymentMethodId,
            currency = data.paymentDetails?.currency,
            tariffMode = data.paymentDetails?.tariffMode,
            bankDetails = data.paymentDetails?.bankDetails,
            platformFee = data.paymentDetails?.platformFee,
            platformFeeDiscount = data.paymentDetails?.platformFeeDiscount,
            hostFees = data.paymentDetails?.hostFees
        )
        val bSpecificationPlaceholder = BoltCharger.Specification(
            data.specification?.bleMac,
            data.specification?.bleName,
            data.specification?.firmware,
            data.specification?.key,
            data.specification?.expectedFirmware,
            data.specification?.otaStatus,
            data.specification?.powerOutput,
            data.specification?.autoCutOff,
            data.specification?.isConfigParamSupport,
            data.specification?.overVoltCutoff,
            data.specification?.overVoltCutoffDurationSec,
            data.specification?.underVoltCutoff,
            data.specification?.underVoltCutoffDurationSec,
            data.specification?.overCurrentCutoff,
            data.specification?.overCurrentCutoffDurationSec,
            data.specification?.overTempCutoff,
            data.specification?.overTempCutoffDurationSec,
            data.specification?.underTempCutoff,
            data.specification?.underTempCutoffDurationSec,
            data.specification?.currentFactor,
            data.specification?.activePowerFactor,
            data.specification?.voltageFactor
        )

        val bLocation = BoltCharger.Station.Location(
            data.station.location.latitude,
            data.station.location.longitude
        )
        val bStation = BoltCharger.Station(
            data.station.stationName,
            data.station.stationId,
            data.station.address,
            data.station.city,
            data.station.district,
            data.station.state,
            data.station.country,
            data.station.postalCode,
            bLocation,
            data.station.plotNumber,
            data.station.landmark,
            data.station.establishmentType,
            data.station.parkingSpaceType,
            data.station.availableParkingSpace,
            data.station.facilities
        )

        val bIncharge = BoltCharger.Incharge(
            data.incharge.name,
            data.incharge.email,
            data.incharge.phoneNumber
        )

        // Only first and last name are carried over from the owner block. Both are null when the
        // block is missing.
        val bOwner = BoltCharger.Owner(
            firstName = data.owner?.firstName,
            lastName = data.owner?.lastName
        )

        val bEnergyConsumption =
            BoltCharger.EnergyConsumption(
                data.stats.totalEnergyConsumption.value,
                data.stats.totalEnergyConsumption.unit
            )
        // The total energy value and unit are wrapped in EnergyConsumption and passed alongside
        // totalEnergyConsumed and totalBookings.
        val bStats = BoltCharger.Stats(
            data.stats.totalBookings, data.stats.totalEnergyConsumed, bEnergyConsumption
        )

        // Always built. A missing warranty block gives null expiry date, expired flag and PDF
        // link.
        val warrantyData =
            BoltCharger.Warranty(
                data.warranty?.expiryDate, data.warranty?.isExpired, data.warranty?.pdfLink
            )
        // Stats and warranty are passed by name. The other blocks are passed by position in
        // constructor order.
        return BoltCharger(
            bAvailabilityPlaceholder,
            charger,
            bChargerType,
            bSpecificationPlaceholder,
            bIncharge,
            bOwner,
            bPaymentModes,
            bStation,
            stats = bStats,
            warranty = warrantyData
        )
    }

    /**
     * A null list gives an empty list. Only levelType is kept for each connector.
     */
    private fun getChargerOnMapConnectors(data: List<ChargerClusterResponse.ClusteredData.Chargers.Connector>?): List<BoltChargersOnMap.Charger.Connector> {
        val connectors = mutableListOf<BoltChargersOnMap.Charger.Connector>()
        data?.map {
            connectors.add(
                BoltChargersOnMap.Charger.Connector(it.levelType)
            )
        }
        return connectors
    }

    /**
     * A null connector list gives an empty list, never null. Order follows the input. Each
     * connector's tariffs are converted in turn, so the nested shape is kept: a connector with one
     * tariff of two elements, each with three price components, maps to one tariff of two elements
     * of three components.
     */
    private fun getConnectors(data: List<ChargersModel.ChargerData.Charger.Connectors>?): List<BoltCharger.Charger.Connector> {
        val connectors = mutableListOf<BoltCharger.Charger.Connector>()
        data?.map {
            connectors.add(
                BoltCharger.Charger.Connector(
                    it.id,
                    it.type,
                    it.status,
                    it.current,
                    it.voltage,
                    it.powerRating,
                    it.powerType,
                    getConnectorTariffs(it.tariffs),
                    it.levelType
                )
            )
        }
        return connectors
    }

    /**
     * A null tariff list gives an empty list. Each tariff becomes one ConnectorTariff that holds
     * only its converted elements.
     */
    private fun getConnectorTariffs(tariffs: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff>?): List<BoltCharger.Charger.Connector.ConnectorTariff> {
        val tariffList = mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff>()
        tariffs?.map { tariff ->
            tariffList.add(
                BoltCharger.Charger.Connector.ConnectorTariff(getConnectorTariffsElements(tariff.elements))
            )
        }
        return tariffList
    }

    /**
     * The elements parameter is non-nullable, unlike the connector and tariff lists, so each
     * tariff must carry an elements list. An empty list gives an empty result.
     */
    private fun getConnectorTariffsElements(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement>): MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement> {
        val tariffElements =
            mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement>()
        elements.map {
            tariffElements.add(
                BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement(
                    getConnectorTariffsElementsPriceComponents(
                        it.priceComponents
                    )
                )
            )
        }
        return tariffElements
    }

    /**
     * Copies type, price, vat and stepSize for each component, keeping input order.
     */
    private fun getConnectorTariffsElementsPriceComponents(priceComponents: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>): MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent> {
        val priceElements =
            mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>()
        priceComponents.map {
            priceElements.add(
                BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent(
                    it.type, it.price, it.vat, it.stepSize
                )
            )
        }
        return priceElements
    }

}
