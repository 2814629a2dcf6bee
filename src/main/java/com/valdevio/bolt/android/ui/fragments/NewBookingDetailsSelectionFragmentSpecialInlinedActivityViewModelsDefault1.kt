/*
 * Wraps the host activity's ViewModelStore as a no-argument function; invoking it while the
 * fragment is detached throws from requireActivity.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class NewBookingDetailsSelectionFragmentSpecialInlinedActivityViewModelsDefault1(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
