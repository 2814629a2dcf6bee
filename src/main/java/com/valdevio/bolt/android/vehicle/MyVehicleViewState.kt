/*
 * Models success and error results for listing, adding, updating and deleting vehicles as one
 * sealed interface. Because the hierarchy is sealed, a when expression over a state can cover all
 * eight cases without an else branch.
 */
package com.valdevio.bolt.android.vehicle

import com.valdevio.bolt.android.vehicle.data.VehicleAddResponse
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

sealed interface MyVehicleViewState {
    data class MyVehicleViewStateListSuccess(val vehicleList: List<VehicleListResponse.VehicleData>) :
        MyVehicleViewState

    /**
     * Error cases keep a nullable message, so a renderer must handle null.
     */
    data class MyVehicleViewStateListError(val message: String?) : MyVehicleViewState
    data class MyVehicleViewStateAddSuccess(val vehicleAddData: VehicleAddResponse.ResponseData) : MyVehicleViewState
    data class MyVehicleViewStateAddError(val message: String?) : MyVehicleViewState
    /**
     * Update success reuses the add response payload type.
     */
    data class MyVehicleViewStateUpdateSuccess(val vehicleAddData: VehicleAddResponse.ResponseData) : MyVehicleViewState
    data class MyVehicleViewStateUpdateError(val message: String?) : MyVehicleViewState
    /**
     * Unlike the error cases, delete success requires a non-null message.
     */
    data class MyVehicleViewStateDeleteSuccess(val msg : String) : MyVehicleViewState
    data class MyVehicleViewStateDeleteError(val message: String?) : MyVehicleViewState

}
