/*
 * Turns the system's default-network callbacks into LiveData values; the callback is registered in
 * onActive and removed in onInactive, so listening happens only while observed.
 */
package com.selviLix.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Emits true when a network becomes available and false when one is lost, while it has observers.
 */
class LiveDataInternetConnections(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Callbacks arrive on a ConnectivityManager thread, so values go through postValue, not
     * setValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Pairs each registration, so the same callback object can be registered again.
     */
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
