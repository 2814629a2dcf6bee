/*
 * Carries vehicle add, edit and delete results as lazily created LiveData, so a change posted from
 * one screen reaches any observer of this ViewModel.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

class VehicleViewModel : ViewModel() {

    val vehicleAddedLiveData by lazy { MutableLiveData<VehicleListResponse.VehicleData>() }
    val vehicleEditedLiveData by lazy { MutableLiveData<Boolean>() }
    val vehicleDeletedLiveData by lazy { MutableLiveData<String>() }
}
