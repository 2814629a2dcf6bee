package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.NearestChargersListModel
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.EarningsData
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

	private val mainRepositoryV3: BoltRepositoryV3
	
	/**
	 * Optional sections (chargerType, paymentDetails, specification) still yield objects, with
	 * every field null, rather than null sections. charger, availability, station and incharge are
	 * read without safe calls, so they must be present.
	 */
	private fun boltNearestChargersListNetworkMapper(chargerData: NearestChargersListModel.ChargersListData): NearestChargersListOnMap {
		
		return NearestChargersListOnMap(
			charger = NearestChargersListOnMap.Charger(
				chargerId = chargerData.charger.chargerId,
				chargerName = chargerData.charger.chargerName,
				chargerStatus = chargerData.charger.chargerStatus,
				restrictedFlag = chargerData.charger.restrictedFlag,
				kycStatus = chargerData.charger.kycStatus,
				modelId = chargerData.charger.modelId,
				lastPing = chargerData.charger.lastPing,
				usageType = chargerData.charger.usageType,
				vehicleType = chargerData.charger.vehicleType,
				isRupeeCharger = chargerData.charger.isRupeeCharger,
				isInitialised = chargerData.charger.isInitialised,
				availableAfter = chargerData.charger.availableAfter,
				images = chargerData.charger.images,
				health = chargerData.charger.health,
				connectors = getNearestChargerConnectors(chargerData.charger.connectors),
				isBoltVerified = chargerData.charger.isBoltVerified,
				rating = chargerData.charger.rating,
				totalReviews = chargerData.charger.totalReviews,
				subtext = chargerData.charger.subtext,
				ownerCompanyName = chargerData.charger.ownerCompanyName,
				captive = chargerData.charger.attributes?.captive ?: false,
				underMaintenance = chargerData.charger.attributes?.underMaintenance ?: false,
			),
			chargerType = NearestChargersListOnMap.ChargerType(
				modelName = chargerData.chargerType?.modelName,
				modelId = chargerData.chargerType?.modelId,
				manufacturerName = chargerData.chargerType?.manufacturerName,
				powerRating = chargerData.chargerType?.powerRating,
				mode = chargerData.chargerType?.mode,
				communicationProtocol = chargerData.chargerType?.communicationProtocol,
				connectorType = chargerData.chargerType?.connectorType,
				current = chargerData.chargerType?.current,
				voltage = chargerData.chargerType?.voltage,
				connectorTypeName = chargerData.chargerType?.connectorTypeName,
				numberOfPins = chargerData.chargerType?.numberOfPins
			),
			availability = NearestChargersListOnMap.Availability(
				days = getNearestChargersListOfAvailableDays(chargerData.availability.days),
				timeZone = chargerData.availability.timeZone,
				twentyFourSeven = chargerData.availability.twentyFourSeven
			),
			paymentDetails = NearestChargersListOnMap.PaymentDetails(
				acceptedPaymentModes = chargerData.paymentDetails?.acceptedPaymentModes,
				baseAmount = chargerData.paymentDetails?.baseAmount,
				chargePerHour = chargerData.paymentDetails?.chargePerHour,
				paymentMethodId = chargerData.paymentDetails?.paymentMethodId,
				costPerKwh = chargerData.paymentDetails?.costPerkWh,
				currency = chargerData.paymentDetails?.currency,
				tariffMode = chargerData.paymentDetails?.tariffMode,
				platformFee = chargerData.paymentDetails?.platformFee,
				platformFeeDiscount = chargerData.paymentDetails?.platformFeeDiscount
			),
			specification = NearestChargersListOnMap.Specification(
				bleMac = chargerData.specification?.bleMac,
				bleName = chargerData.specification?.bleName,
				firmware = chargerData.specification?.firmware,
				key = chargerData.specification?.key,
				expectedFirmware = chargerData.specification?.expectedFirmware,
				otaStatus = chargerData.specification?.otaStatus
			),
			station = NearestChargersListOnMap.Station(
				address = chargerData.station.address,
				city = chargerData.station.city,
				district = chargerData.station.district,
				location = NearestChargersListOnMap.Station.Location(
					latitude = chargerData.station.location.latitude,
					longitude = chargerData.station.location.longitude
				),
				postalCode = chargerData.station.postalCode,
				state = chargerData.station.state,
				stationId = chargerData.station.stationId,
				country = chargerData.station.country,
				stationName = chargerData.station.stationName
			),
			incharge = NearestChargersListOnMap.Incharge(
				email = chargerData.incharge.email,
				name = chargerData.incharge.name,
				phoneNumber = chargerData.incharge.phoneNumber
			)
		)
	}
	
	/**
	 * A null connector list maps to an empty list, never to null; order is kept.
	 */
	private fun getNearestChargerConnectors(connectors: List<ChargersModel.ChargerData.Charger.Connectors>?): List<NearestChargersListOnMap.Charger.Connector> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector>().apply {
			connectors?.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector(
						type = it.type,
						status = it.status,
						current = it.current,
						voltage = it.voltage,
						powerRating = it.powerRating,
						powerType = it.powerType,
						tariffs = getNearestChargerConnectorTariffs(it.tariffs),
						levelType = it.levelType
					)
				)
			}
		}
	}
	
	/**
	 * A null tariff list gives an empty list, but each tariff's elements must be non-null.
	 */
	private fun getNearestChargerConnectorTariffs(tariffs: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff>?): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff>().apply {
			tariffs?.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff(
						elements = getNearestChargerConnectorTariffsElements(it.elements)
					)
				)
			}
		}
	}
	
	/**
	 * Unlike connectors and tariffs, elements and their price components are required to be
	 * non-null here.
	 */
	private fun getNearestChargerConnectorTariffsElements(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement>): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement>().apply {
			elements.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement(
						priceComponents = getNearestChargerConnectorTariffsElementsPriceComponents(it.priceComponents)
					)
				)
			}
		}
	}
	
	private fun getNearestChargerConnectorTariffsElementsPriceComponents(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>().apply {
			elements.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent(
						type = it.type,
						price = it.price,
						vat = it.vat,
						stepSize = it.stepSize
					)
				)
			}
		}
	}
	
	/**
	 * Copies days one for one in the same order, keeping day, fromTime and toTime as they are.
	 */
	private fun getListOfAvailableDays(days: List<ChargersModel.ChargerData.Availability.Day>): List<BoltCharger.Availability.Day> {
		return ArrayList<BoltCharger.Availability.Day>().apply {
			days.forEach {
				add(
					BoltCharger.Availability.Day(
						day = it.day,
						fromTime = it.fromTime,
						toTime = it.toTime
					)
				)
			}
		}
	}
	
	/**
	 * A null sharing list gives an empty list; the source field phone becomes phoneNumber.
	 */
	private fun getSharedUsers(users: List<ChargersModel.ChargerData.Charger.Sharing>?): List<BoltCharger.Charger.Sharing> {
		return ArrayList<BoltCharger.Charger.Sharing>().apply {
			users?.forEach {
				add(
					BoltCharger.Charger.Sharing(
						name = it.name,
						phoneNumber = it.phone
					)
				)
			}
		}
	}
	
	/**
	 * Same copy as getListOfAvailableDays, but for the nearest-chargers model; days must be
	 * non-null.
	 */
	private fun getNearestChargersListOfAvailableDays(days: List<NearestChargersListModel.ChargersListData.Availability.Day>): List<NearestChargersListOnMap.Availability.Day> {
		return ArrayList<NearestChargersListOnMap.Availability.Day>().apply {
			days.forEach {
				add(
					NearestChargersListOnMap.Availability.Day(
						day = it.day,
						fromTime = it.fromTime,
						toTime = it.toTime
					)
				)
			}
		}
	}
	
	// Loads the host's charger bookings on IO and hands the result (or the failure) to the main thread.
	fun getMyChargersBookings(boltUser: BoltUser) {
		with(boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)) {
			// Without a stored user token nothing runs at all, so neither showBookings nor
			// showBookingsError is called.
			getString("user_token_key", null)?.apply {
				
				CoroutineScope(Dispatchers.IO).launch {
					try {
						
						val earningsResponse =
							mainRepositoryV3.getHostChargersBookings(
								hostToken = boltUser.apiToken,
								userToken = this@apply
							)
						
						// The response is copied into a new ArrayList in its own order; an empty
						// response still reaches showBookings as an empty list.
						val bookingsList = ArrayList<EarningsData>().apply {
							earningsResponse.forEach { booking ->
								add(booking)
							}
						}
						
						// showBookings and showBookingsError both run on Main, while the network
						// call stays on IO.
						withContext(Dispatchers.Main) {
							showBookings(bookingsList)
						}
						
					} catch (ex: Exception) {
						
						withContext(Dispatchers.Main) {
							showBookingsError(boltUser)
						}
						
					}
				}
				
			}
		}
	}
	
}
