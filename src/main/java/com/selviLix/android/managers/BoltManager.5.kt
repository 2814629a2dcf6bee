package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.CurrentChargerViewState
import com.selviLix.android.data.HostChargersBookingsAnalyticsViewState
import com.selviLix.android.data.MyChargersViewState
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// Part 5 of 16 of the BoltManager class. This part holds the
// host analytics loading, my chargers loading and charger detail editing flows.
internal class BoltManager private constructor() : BoltScanCallback, BleManagerCallback,
    LifecycleObserver, LogsSyncCallbacks {
    private val mainRepositoryV3 = BoltRepositoryV3()
    /**
     * No replay or buffer, so emit suspends until every current collector takes the value, and a
     * value emitted with no collector is dropped.
     */
    val hostChargersBookingsAnalyticsStateFlow = MutableSharedFlow<HostChargersBookingsAnalyticsViewState>()

    fun getHostAnalytics(boltUser: BoltUser) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )

        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                // Without a stored user token nothing is fetched and no state is emitted.
                return
            }
        // Each call gets a fresh scope that is not tied to any lifecycle, so repeated calls run
        // side by side and each emits its own result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val hostAnalytics = mainRepositoryV3.getHostAnalytics(
                    boltUser.apiToken,
                    userToken
                )
                hostChargersBookingsAnalyticsStateFlow.emit(
                    HostChargersBookingsAnalyticsViewState.HostAnalyticsReportSuccess(
                        hostAnalytics.hostAnalyticsReport
                    )
                )
            } catch (e: Exception) {
                // Any exception, not only BoltException, ends in this error state.
                hostChargersBookingsAnalyticsStateFlow.emit(
                    HostChargersBookingsAnalyticsViewState.HostChargersError(
                        boltUser.context.getString(
                            R.string.failed_to_fetch_earning
                        )
                    )
                )
            }
        }
    }

    fun getMyChargers(boltUser: BoltUser) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                return
            }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val myChargers = mainRepositoryV3.getMyChargers(
                    boltUser.apiToken,
                    userToken
                )
                // Unlike the host analytics flow, states here are emitted on the main dispatcher.
                withContext(Dispatchers.Main) {
                    myChargersStateFlow.emit(
                        MyChargersViewState.MyChargersSuccess(
                            myChargers = myChargers
                        )
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The error text reuses the earnings failure string.
                    myChargersStateFlow.emit(
                        MyChargersViewState.MyChargersError(
                            boltUser.context.getString(
                                R.string.failed_to_fetch_earning
                            )
                        )
                    )
                }
            }
        }
    }

    fun editChargerDetails(boltUser: BoltUser, charger: BoltCharger) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )

        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                return
            }

        // store previous object and fallback it if error occurs

        val previousCharger = charger.charger?.connectors
        // These are captured before clearing so that a failed update can put them back.
        val previousSpecification = charger.specification


        // clear connectors and specification as we don't need to send them
        charger.charger?.connectors = null
        // The passed charger is changed in place, and on success these fields stay null on the
        // caller's object.
        charger.specification = null


        CoroutineScope(Dispatchers.IO).launch {
            try {
                // charger.charger and its chargerId must be non-null here.
                val boltChargerData = mainRepositoryV3.updateCharger(
                    charger.charger?.chargerId!!,
                    boltUser.apiToken,
                    userToken, charger
                )
                withContext(Dispatchers.Main) {
                    currentChargerStateFlow.emit(
                        CurrentChargerViewState.CurrentChargerSuccess(
                            boltChargerData
                        )
                    )
                }

            } catch (e: BoltException) {
                // restore objects

                charger.charger?.connectors = previousCharger
                // Only a BoltException restores the fields, and other exceptions leave them
                // cleared.
                charger.specification = previousSpecification

                Timber.e(e)
                withContext(Dispatchers.Main) {
                    currentChargerStateFlow.emit(
                        CurrentChargerViewState.CurrentChargerError(
                            e.message ?: boltUser.context.getString(
                                R.string.failed_to_update_charger
                            ), e
                        )
                    )
                }
                // This ends the coroutine's job as cancelled instead of completed.
                cancel()
            }
        }
    }

}
