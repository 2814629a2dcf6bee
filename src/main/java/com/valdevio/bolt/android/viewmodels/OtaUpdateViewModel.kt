/*
 * Keeps one lazily created MutableLiveData<Boolean>, chargerFoundLiveData, which lives as long as
 * the view model.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OtaUpdateViewModel: ViewModel() {
    val chargerFoundLiveData by lazy {
        MutableLiveData<Boolean>()
    }
}
