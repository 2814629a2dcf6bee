/*
 * Holds home-screen state that survives configuration changes: the chosen place, a redirected
 * charger id, a banner flag and the applied charger filters, published as LiveData. It also turns
 * the nearest-chargers list into an event payload that summarises at most the first twenty
 * chargers while reporting the full count.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mirivo.common.logging.ChargerEventData
import com.mirivo.common.logging.ChargerListEventData
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.data.BoltChargerFilters
import com.google.android.libraries.places.api.model.Place

class HomeViewModel : ViewModel() {
    var place: Place? = null
    var redirectedChargerId: String? = null
    var showSubscriptionBanner: Boolean = true

    private val _filtersApplied = MutableLiveData<BoltChargerFilters>()
    val filtersApplied: LiveData<BoltChargerFilters> = _filtersApplied

    /**
     * postValue can be called from any thread, and the value reaches observers on the main thread;
     * quick successive calls may collapse, so observers see only the latest filters.
     */
    fun saveFilters(currentFilter: BoltChargerFilters) {
        _filtersApplied.postValue(currentFilter)
    }

    fun getChargerFirebaseEventData(
        nearestChargers: List<NearestChargersListOnMap>
    ): ChargerListEventData {
        val tempList = mutableListOf<ChargerEventData>()
        val chargerIds = mutableListOf<String>()
        // Only the first 20 chargers are reported
        val maxRange = when {
            nearestChargers.isEmpty() -> 0
            // maxRange is an inclusive last index: 5 chargers give 4 and 30 chargers give 19, so
            // the loop stays inside the list and within twenty entries.
            nearestChargers.size < 20 -> nearestChargers.size - 1
            else -> 19
        }

        // An empty list still yields maxRange 0, so this guard is what keeps the loop from reading
        // index 0.
        if (nearestChargers.isNotEmpty()) {
            for (i in 0..maxRange) {
                val chargerId = nearestChargers[i].charger?.chargerId
                // Entries with no charger or no id are skipped, so chargerIds and chargerEventList
                // stay in step but may hold fewer than twenty items.
                if (chargerId != null) {
                    chargerIds.add(chargerId)
                    tempList.add(
                        ChargerEventData(
                            chargerId,
                            nearestChargers[i].charger?.chargerStatus,
                            nearestChargers[i].charger?.health
                        )
                    )
                }

            }
        }
        // numberOfChargers is the full list size, not the number reported: 30 chargers give 30
        // here but at most 20 ids.
        return ChargerListEventData(
            numberOfChargers = nearestChargers.size,
            chargerIds = chargerIds,
            chargerEventList = tempList,
        )
    }
}
