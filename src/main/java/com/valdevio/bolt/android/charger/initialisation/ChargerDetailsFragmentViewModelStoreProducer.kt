/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared within
 * that activity and outlive this fragment.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Fragment.activityViewModels()
public class ChargerDetailsFragmentViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
