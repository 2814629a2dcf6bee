/*
 * Fetches charger campaign status, charger vehicles, OTA configuration and campaign events through
 * one shared repository, and pushes each result to every registered listener. Each fetch method
 * returns nothing and starts its own IO coroutine, which calls the repository, maps the network
 * model to an app model, then switches to the main thread to notify listeners. A listener must be
 * added with addCallback before a fetch finishes, or it will not hear the result. Campaign events
 * and OTA configuration are also stored locally, and getCampaignDataPref and getOtaConfig read
 * them back at once.
 */
package com.selviLix.android.managers

import android.content.Context
import com.selviLix.android.api.v3.data.ChargerRupeeCampaignCheckModel
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.api.v3.data.MyVehicleObject
import com.selviLix.android.api.v3.data.OtaConfigResponse
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object MiscellaneousApisManager {
    private val mainRepository = BoltRepositoryV3()
    /**
     * Shared by every fetch and read on the main thread at delivery. As a set, adding the same
     * instance twice keeps one entry, so it is notified once.
     */
    private var callbacks: HashSet<Callback> = hashSetOf()

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     */
    interface Callback {
        fun onError(message: String?) {}

        fun vehicleBrandList(vehicles: List<MyVehicleObject.VehicleBrand>) {}
        fun vehicleList(vehicles: List<MyVehicleObject.VehicleModel>) {}
        fun onCampaignUpdated(campaign: CampaignEventModel.ValueData?) {}
        fun onOtaConfigurationAvailable(configuration: OtaConfigurationModel) {}
        fun isChargerFromRupeeCampaign(isRupeeCampaign: ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData) {}
    }

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    fun removeAllCallback() {
        callbacks.clear()
    }


    /**
     * A null chargerID makes the !! throw inside the try, so listeners get onError and the
     * exception is logged instead of crashing the coroutine.
     */
    fun isChargerFromRupeeCampaign(chargerID: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = mainRepository.isChargerFromRupeeCampaign(chargerID!!)
                val dataResponse = rupeeCampaignResponseNetworkMapper(data)
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.isChargerFromRupeeCampaign(dataResponse)
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onError("unable to fetch rupee campaign details")
                    }
                    Timber.e(ex)
                }
            }
        }
    }

    /**
     * The mapped list is built once on the IO thread, and the same list is passed to every
     * listener.
     */
    fun getVehicles() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = mainRepository.getChargerVehicles()
                val dataResponse = vehicleListResponseNetworkMapper(list)
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.vehicleList(dataResponse)
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onError("unable to fetch rupee campaign details")
                    }
                    Timber.e(ex)
                }
            }
        }
    }


    /**
     * The mapper runs inside the loop, so each listener receives its own newly built
     * OtaConfigurationModel.
     */
    fun getOtaConfiguration(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val otaConfig = mainRepository.getOtaConfig(key)
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onOtaConfigurationAvailable(otaConfigurationNetworkMapper(otaConfig))
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onError("unable to fetch ota configuration")
                    }
                    Timber.e(ex)
                }
            }
        }
    }

    /**
     * Failure does not call onError: the stored event is cleared and listeners get
     * onCampaignUpdated(null), so a failed fetch also hides any earlier campaign. On success the
     * event is saved before listeners run, so getCampaignDataPref called from a listener sees the
     * new value.
     */
    fun getCampaignData(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = mainRepository.getCampaignData()
                saveCampaignEventPref(context, data.event)
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onCampaignUpdated(data)

                    }
                }
            } catch (ex: Exception) {
                saveCampaignEventPref(context, null)
                withContext(Dispatchers.Main) {
                    callbacks.forEach {
                        it.onCampaignUpdated(null)
                    }
                }
            }
        }
    }

    /**
     * Builds a new instance holding only chargerId and isRupeeCharger.
     */
    private fun rupeeCampaignResponseNetworkMapper(walletFromNetwork: ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData): ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData {
        return ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData(
            walletFromNetwork.chargerId,
            walletFromNetwork.isRupeeCharger
        )
    }
    /**
     * Keeps the input order and yields an empty list for empty input. A null type becomes an empty
     * string, and the other fields are passed through unchanged.
     */
    private fun vehicleListResponseNetworkMapper(vehiclesList: java.util.ArrayList<ChargerVehicleModel.ChargerVehicleModel_2>): List<MyVehicleObject.VehicleModel> {
        val vehicleList = mutableListOf<MyVehicleObject.VehicleModel>()
        vehiclesList.forEach {
            vehicleList.add(MyVehicleObject.VehicleModel(it._id, it.type ?: "", it.model, it.companyModel, it.company, it.img, it.battery_capacity, it.usage_capacity, it.power_rating, it.dc_capacity))
        }
        return vehicleList
    }

    /**
     * The user and host sections map to the first and second Values, in that order.
     */
    private fun otaConfigurationNetworkMapper(userType: OtaConfigResponse.Data.UserType): OtaConfigurationModel {
        return OtaConfigurationModel(
            OtaConfigurationModel.Values(
                userType.user.title,
                userType.user.message,
                userType.user.icon,
                userType.user.cancelMessage
            ),
            OtaConfigurationModel.Values(
                userType.host.title,
                userType.host.message,
                userType.host.icon,
                userType.host.cancelMessage
            )
        )
    }


    /**
     * Reads the stored configuration on the calling thread, with no network call.
     */
    fun getOtaConfig(context: Context): OtaConfigurationModel? {
        return mainRepository.getOtaConfig(context)
    }

    fun saveOtaConfig(context: Context, otaConfiguration: OtaConfigurationModel) {
        mainRepository.saveOtaConfig(context, otaConfiguration)
    }

    private fun saveCampaignEventPref(context: Context, campaignData: CampaignEventModel.ValueData.EventDetails?) {
        mainRepository.saveCampaignData(context, campaignData)
    }

    /**
     * Returns the stored event only if its status is exactly "ACTIVE" and it has at least one
     * banner. For example, an "ACTIVE" event with zero banners gives null, and nothing stored also
     * gives null through the safe call.
     */
    fun getCampaignDataPref(context: Context): CampaignEventModel.ValueData.EventDetails? {
        val eventData = mainRepository.getCampaignData(context)
        return if (eventData?.eventStatus == "ACTIVE" && eventData.eventBanners.isNotEmpty()) {
            eventData
        } else {
            null
        }
    }

    enum class EVENTS {
        BOLT
    }

    enum class EVENT_IMAGE {
        DIYA,
        RANGOLI_LOGIN,
        COUPON_HEADER,
        RANGOLI_ACCOUNT,
        DIYA_BOOKING_SCREEN
    }
}
