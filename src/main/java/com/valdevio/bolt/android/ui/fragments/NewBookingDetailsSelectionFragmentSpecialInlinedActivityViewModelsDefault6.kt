/*
 * Wraps the host activity's default ViewModelProvider.Factory as a no-argument function, looked up
 * on each invoke; requireActivity throws if the fragment is detached.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NewBookingDetailsSelectionFragmentSpecialInlinedActivityViewModelsDefault6(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
