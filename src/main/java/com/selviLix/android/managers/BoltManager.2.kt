package com.selviLix.android.managers

import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.ChargerClusterResponse
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {

    private val mainRepositoryV3: BoltRepositoryV3 = BoltRepositoryV3()
    /**
     * Nullable; every result or error is delivered only while one is set.
     */
    private var callback: Callback? = null

    /**
     * getNearestChargers() is used to get the nearest chargers
     *
     * @param lat latitude of the user
     * @param lng longitude of the user
     * @param isAvailable boolean to check if the charger is available or not
     * @param isFree boolean to check if the charger is free or not
     * @param vehicleType type of the vehicle
     * @param connectorType type of the connector
     */
    fun getNearestChargers(
        boltUser: BoltUser,
        lat: Double,
        lng: Double,
        isAvailable: Boolean,
        isFree: Boolean,
        vehicleType: String?,
        connectorType: List<String>?
    ) {
        // Mode 0 is Context.MODE_PRIVATE; the token is read under this file and key in all three
        // lookups.
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        // Without a stored token this returns silently: no request is made and no callback fires,
        // unlike the details and reviews lookups.
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: return

        Timber.d("userToken found")
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                val response = mainRepositoryV3.getNearestAvailableChargers(
                    lat,
                    lng,
                    20,
                    0,
                    isAvailable,
                    isFree,
                    vehicleType,
                    connectorType,
                    boltUser,
                    userToken
                )
                // Results go back to the main thread; if no callback is set, they are dropped.
                withContext(Dispatchers.Main) {
                    callback?.showNearestChargers(response)
                }
            } catch (e: Exception) {
                // The exception is only logged; the callback receives the user but not the cause.
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    callback?.showNearestChargersError(boltUser)
                }
            }

        }

    }

    /**
     * getChargerDetails() is used to get the charger details
     *
     * @param chargerId id of the charger
     */
    fun getChargerDetails(chargerId: String, boltUser: BoltUser) {
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: run {
            // Runs on the caller's thread before any coroutine starts, so the error arrives
            // synchronously.
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    mainRepositoryV3.getChargerById(boltUser, userToken, chargerId)
                // Mapping runs on the IO dispatcher, so a mapping exception is reported through
                // the failure handler.
                val data = boltChargerNetworkMapper(response)
                withContext(Dispatchers.Main) {
                    callback?.showChargerDetails(data)
                }
            } catch (e: BoltException) {
                withContext(Dispatchers.Main) {
                    callback?.handleChargerDetailsError(boltUser, e)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.handleChargerDetailsFailure(boltUser, e)
                }
            }
        }
    }

    /**
     * getChargerReviews() is used to get the charger reviews
     *
     * @param chargerId id of the charger
     */
    fun getChargerReviews(chargerId: String, boltUser: BoltUser) {
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: run {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    mainRepositoryV3.getChargerReviewsId(boltUser, userToken, chargerId)
                withContext(Dispatchers.Main) {
                    callback?.showChargerReviews(response)
                }
            } catch (e: BoltException) {
                withContext(Dispatchers.Main) {
                    callback?.handleChargerReviewsError(boltUser, e)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.handleChargerReviewsFailure(boltUser, e)
                }
            }
        }
    }

    /**
     * Builds the map model from a clustered charger entry. Coordinates are read longitude first,
     * so index 1 becomes latitude and index 0 longitude. A missing geometry or coordinates list
     * throws NullPointerException instead of producing a null location.
     */
    private fun boltChargersOnMapNetworkMapper(chargerData: ChargerClusterResponse.ClusteredData.Chargers): BoltChargersOnMap {
        return BoltChargersOnMap(
            charger = BoltChargersOnMap.Charger(
                evId = chargerData.chargerId,
                evName = chargerData.type,
                clusterCount = chargerData.properties?.pointCount,
                model = chargerData.modelId,
                chargerStatus = chargerData.chargerStatus,
                chargerHealth = chargerData.health,
                chargerUsageType = chargerData.usageType,
                isCaptive = chargerData.attributes?.captive,
                connectors = getChargerOnMapConnectors(chargerData.connectors)
            ),
            station = BoltChargersOnMap.Station(
                geoLocation = BoltChargersOnMap.Station.Location(
                    latitude = chargerData.geometry?.coordinates?.get(1)!!,
                    longitude = chargerData.geometry?.coordinates?.get(0)!!
                )
            )
        )
    }
}
