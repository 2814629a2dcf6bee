/*
 * Holds the in-progress state of a charger booking: chosen vehicle, charger, duration, amount and
 * applied coupon. Screens set these fields directly. getCreateJusPayOrderNotesForBooking copies
 * them into payment order notes. onBookingSuccessful clears the coupon, and resetToDefaults
 * restores the defaults. The selected vehicle and its connector type are saved through
 * DataStoreManager in coroutines tied to this ViewModel's lifetime.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.MyVehicleObject
import com.selviLix.android.data.coupon.CouponApplyResponse
import com.selviLix.android.data.coupon.toBookChargerCouponMetaData
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.payment.CreateJusPayOrderNotes
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class BookChargerViewModel @Inject constructor(
    private var dataStoreManager: DataStoreManager
) : ViewModel() {

    // Declare and initialize the MutableSharedFlow
    val bookingFailedFlow = MutableSharedFlow<Boolean>(1)
    /**
     * A replay of 1 keeps the latest value, so a collector that subscribes after an emission still
     * receives it.
     */
    val subscriptionFailedFlow = MutableSharedFlow<Boolean>(1)

    var searchedCharger: BoltCharger? = null

    var selectedVehicle: VehicleListResponse.VehicleData? = null
    var vehicleBatteryChargerCapacity: Float = 0f
    var vehicleBatteryCapacity: Float = 0f
    var vehicleModel: String = ""
    var vehicleCompany: String = ""
    var vehicleType: String = ""

    var chargerIdToBeBooked: String = ""
    var payableAmount: Float = 0f
    var bookingDuration: Float = 0f
    /**
     * Defaults describe a one-hour booking. Nothing here recomputes the total, so whoever changes
     * hours or minutes must set it too, e.g. 2 h 30 min gives 150.
     */
    var selectedChargingTimeHours: Int = 1
    var selectedChargingTimeMinutes: Int = 0
    var totalBookingTimeSelectedInMinutes: Int = 60
    var appliedCouponSubTextMessage: String = ""
    var appliedCouponData: CouponApplyResponse.CouponData? = null
    var couponDiscountAmount: Float = 0f

    var walletBalance: Float = 0f // Current wallet balance of user
    var previousSelectionState: Boolean =
        false
    var wasOtaPopUpDisplayedOnce =
        false

    val vehicleLiveData by lazy { MutableLiveData<MyVehicleObject.VehicleModel?>() }

    fun saveVehicle(connectorType: String) {
        viewModelScope.launch {
            selectedVehicle?.let {
                // Nothing is saved when no vehicle is selected, and the coroutine is cancelled if
                // the ViewModel is cleared first.
                dataStoreManager.saveVehicleConnectorMapping(listOf(it), connectorType)
            }
        }
    }

    fun clearCoupon() {
        appliedCouponData = null
        couponDiscountAmount = 0f
    }

    fun onBookingSuccessful(connectorType: String?) {
        // Coupon state is cleared right away, so order notes built after this call carry no coupon
        // code or discount.
        clearCoupon()

        viewModelScope.launch {
            selectedVehicle?.let { vehicle ->
                connectorType?.let {
                    dataStoreManager.saveVehicleConnectorMapping(listOf(vehicle), it)
                }
            }
        }
    }

    /**
     * Reads the current fields only, so call it before clearCoupon, onBookingSuccessful or
     * resetToDefaults; couponMeta is null when no coupon is applied.
     */
    fun getCreateJusPayOrderNotesForBooking(appToken: String): CreateJusPayOrderNotes {
        return CreateJusPayOrderNotes(
            appToken = appToken,
            chargerId = chargerIdToBeBooked,
            vehicleType = vehicleType,
            vehicleCompany = vehicleCompany,
            vehicleModel = vehicleModel,
            bookingDuration = bookingDuration,
            payableAmount,
            couponCode = appliedCouponData?.code,
            couponDiscount = couponDiscountAmount,
            couponMeta = appliedCouponData?.let { it.toBookChargerCouponMetaData() }
        )
    }

    /**
     * Restores the same values the fields start with; walletBalance and vehicleLiveData are left
     * unchanged.
     */
    fun resetToDefaults(){
        selectedVehicle = null
        vehicleCompany = ""
        vehicleModel = ""
        vehicleType = ""

        vehicleBatteryChargerCapacity = 0f
        vehicleBatteryCapacity = 0f

        chargerIdToBeBooked = ""
        payableAmount = 0f
        bookingDuration = 0f
        selectedChargingTimeHours = 1
        selectedChargingTimeMinutes = 0
        totalBookingTimeSelectedInMinutes = 60

        previousSelectionState = false
        wasOtaPopUpDisplayedOnce = false

        searchedCharger = null

        appliedCouponSubTextMessage = ""
        clearCoupon()
    }

    override fun onCleared() {
        super.onCleared()
    }

}
