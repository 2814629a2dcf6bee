/*
 * Returns the host activity's view model store, so view models obtained through it are shared
 * across that activity's fragments.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ChargerEditCommunicationFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
