/*
 * Returns the host activity's ViewModelStore on each call, so a fragment can share view models
 * with its activity.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
