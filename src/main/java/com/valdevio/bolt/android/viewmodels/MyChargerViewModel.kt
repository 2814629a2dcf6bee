/*
 * Holds one Boolean LiveData, created on first access, that carries charger status update signals.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyChargerViewModel : ViewModel() {
    val updateChargerStatus by lazy { MutableLiveData<Boolean>() }
}
