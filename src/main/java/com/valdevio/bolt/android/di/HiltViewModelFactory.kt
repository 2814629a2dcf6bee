package com.valdevio.bolt.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

/**
 * The default ViewModel factory of every Hilt entry point: a `@HiltViewModel` class is built by
 * its generated `X_Factory` (held by the component); any other ViewModel by [delegate], the
 * screen's own default factory.
 */
class HiltViewModelFactory(
    private val hiltViewModels: Map<Class<out ViewModel>, Provider<out ViewModel>>,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val provider = hiltViewModels[modelClass] ?: return delegate.create(modelClass, extras)
        return modelClass.cast(provider.get())!!
    }
}
