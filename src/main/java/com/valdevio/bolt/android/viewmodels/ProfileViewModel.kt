/*
 * Holds three Boolean LiveData flags, each created lazily on first access and kept as long as this
 * ViewModel lives.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
    val activeBookingFlag by lazy { MutableLiveData<Boolean>() }
    val activeSubscriptionFlag by lazy { MutableLiveData<Boolean>() }
    val activeNewOfferFlag by lazy { MutableLiveData<Boolean>() }
}
