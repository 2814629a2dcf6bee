package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.ChargerKycViewState
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.PlacesKeyViewState
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {
    private val mainRepositoryV3: BoltRepositoryV3
    private var boltUser: BoltUser? = null

    // region Charger Updates
    fun updateChargerKyc(
        boltUser: BoltUser,
        productId: String,
        type: String,
        productImages: ArrayList<File>,
        supportImages: ArrayList<File>,
        miscsImages: ArrayList<File>) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        // With no stored user token the call returns without emitting anything, so collectors see
        // no state change.
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        // Set only after the token check, so an early return leaves the previously stored user in
        // place.
        this.boltUser = boltUser
        // Multipart form: each file becomes its own part and every part is sent as image/jpeg.
        // Support and misc file names get their list index as a prefix, e.g. "support0" + "a.jpg"
        // gives "support0a.jpg", so names stay distinct within each field.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("productId", productId)
            .addFormDataPart("type", type)
            .apply {
                // Add product images
                productImages.forEachIndexed { index, product ->
                    addFormDataPart("product", productImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        productImages[index]
                    ))
                }
                // Add support images
                supportImages.forEachIndexed { index, support ->
                    addFormDataPart("support", "support$index" + supportImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        supportImages[index]
                    ))
                }
                // Add misc images
                miscsImages.forEachIndexed { index, miscImage ->
                    addFormDataPart("misc", "miscs$index" + miscsImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        miscsImages[index]
                    ))
                }
            }
            .build()

        // Runs on the IO dispatcher; the result reaches callers only through
        // chargerKycViewStateFlow.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response: String =
                    mainRepositoryV3.updateChargerKyc(
                        boltUser.apiToken,
                        userToken,
                        requestBody,
                    )
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycUpdated(response))
            } catch (e: Exception) {
                val errorBoltResponse = boltUser.context.getString(R.string.failed_to_update_charger)
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycError(errorBoltResponse))
            }
        }
    }

    /**
     * Fetches and updates both emit here; KycAvailable, KycUpdated and KycError tell them apart.
     */
    val chargerKycViewStateFlow: MutableSharedFlow<ChargerKycViewState>
    val placesKeyViewStateFlow: MutableSharedFlow<PlacesKeyViewState>

    fun getChargerKyc(boltUser: BoltUser, productId: String) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.getChargerKyc(
                    boltUser.apiToken,
                    userToken,
                    productId,
                )
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycAvailable(response))
            } catch (e: BoltException) {
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycError(e.message ?: boltUser.context.getString(R.string.failed_to_get_charger_kyc)))
            }
        }
    }
    // endregion

    fun getKey(boltUser: BoltUser) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.getKey(
                    boltUser.apiToken,
                    userToken,
                )
                placesKeyViewStateFlow.emit(PlacesKeyViewState.PlacesKeyAvailable(response))
            } catch (e: BoltException) {
                // The exception message is passed straight through as the error text.
                placesKeyViewStateFlow.emit(PlacesKeyViewState.PlacesKeyError(e.message!!))
            }
        }
    }
}
