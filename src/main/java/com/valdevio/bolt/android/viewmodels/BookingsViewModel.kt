/*
 * Shares one Booking-carrying LiveData among observers of this ViewModel.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selviLix.android.data.Booking

class BookingsViewModel : ViewModel() {
    /**
     * Created on first read; later reads return the same instance.
     */
    val updateUserRating: MutableLiveData<Booking> by lazy {
        MutableLiveData<Booking>()
    }
}
