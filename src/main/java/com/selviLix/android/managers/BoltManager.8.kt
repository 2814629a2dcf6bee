package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.ChargerAccessViewState
import com.selviLix.android.data.RemoveChargerAccessViewState
import com.selviLix.android.data.ShareChargerViewState
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Each operation reports its outcome on its own caller-supplied flow, so observers must collect
 * the matching flow to see results.
 */
class BoltManager(
    private val mainRepositoryV3: BoltRepositoryV3,
    val chargerAccessListStateFlow: MutableSharedFlow<ChargerAccessViewState>,
    val removeChargerAccessStateFlow: MutableSharedFlow<RemoveChargerAccessViewState>,
    val shareChargerStateFlow: MutableSharedFlow<ShareChargerViewState>
) : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    /**
     * While this is null, isBoltManagerIsConnected reports false.
     */
    private var boltBleManager: BoltBleManager? = null
    private var boltUser: BoltUser? = null
    private var chargerToEdit: BoltCharger? = null


    // chargerAccessList fetches a list of all users with access
    // to a specific charger.
    fun chargerAccessList(boltUser: BoltUser, chargerId: String) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        // With no stored user token the call returns at once and emits nothing, so observers get
        // neither a result nor an error.
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        // The request runs on the IO dispatcher, off the caller's thread, and this scope is not
        // tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val chargerAccessList = mainRepositoryV3.getChargerAccessList(boltUser.apiToken, userToken, chargerId)
                chargerAccessListStateFlow.emit(ChargerAccessViewState.ChargerAccessListAvailable(chargerAccessList))
            } catch (boltException: BoltException) {
                // Only BoltException becomes an Error state.
                chargerAccessListStateFlow.emit(ChargerAccessViewState.Error(boltException.message!!))
            }
        }
    }


    // removeChargerAccess removes a particular user's access from
    // a user's charger.
    fun removeChargerAccess(boltUser: BoltUser, removeAccess: RemoveChargerAccess) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val resp = mainRepositoryV3.removeChargerAccess(boltUser.apiToken, userToken, removeAccess)
                // Only a true result is emitted; a false response produces no state at all.
                if (resp) {
                    removeChargerAccessStateFlow.emit(RemoveChargerAccessViewState.ChargerAccessRemoved(resp))
                }
            } catch (boltException: BoltException) {
                removeChargerAccessStateFlow.emit(RemoveChargerAccessViewState.Error(boltException.message!!))
            }
        }
    }


    // shareCharger shares a charger with another user.
    fun shareCharger(boltUser: BoltUser, shareChargerRequest: ShareChargerRequest) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val shareChargerResponse = mainRepositoryV3.shareCharger(boltUser.apiToken, userToken, shareChargerRequest)
                // Success needs both a message and at least one sharing; a missing message or an
                // empty or absent sharings list is reported as an error.
                if (shareChargerResponse.message == null || shareChargerResponse.data?.sharings.isNullOrEmpty()) {
                    shareChargerStateFlow.emit(ShareChargerViewState.Error(shareChargerResponse.message!!))
                } else {
                    shareChargerStateFlow.emit(ShareChargerViewState.ChargerSharedSuccessfully(shareChargerResponse.message!!))
                }
            } catch (boltException: BoltException) {
                shareChargerStateFlow.emit(ShareChargerViewState.Error(boltException.message!!))
            }
        }
    }

    // connectToCharger remembers the user and the charger to edit
    // and starts the Bluetooth discovery.
    fun connectToCharger(boltUser: BoltUser, boltCharger: BoltCharger) {
        // The user and charger are stored before discovery starts and stay set until the next call
        // replaces them.
        this.boltUser = boltUser
        this.chargerToEdit = boltCharger
        startBleDiscoveryService(boltUser)
    }

    // isBoltManagerIsConnected returns true if BoltManager
    // is connected to a charger, otherwise false.
    fun isBoltManagerIsConnected(): Boolean {
        // return true if boltBleManager is connected to a device
        return boltBleManager?.isConnected() ?: false
    }

    // searchCharger remembers the user and fetches the details
    // of the charger with the given id.
    fun searchCharger(boltUser: BoltUser, chargerId: String) {
        // Only the user is replaced here; any charger stored by connectToCharger is kept.
        this.boltUser = boltUser
        fetchChargerDetails(chargerId, boltUser)
    }
}
