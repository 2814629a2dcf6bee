package com.valdevio.bolt.android.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * How the {@code Hilt_X} bases reach the singleton component that the application holds.
 */
final class HiltComponents {
  private HiltComponents() {
  }

  static Object of(Context context) {
    return ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
  }

  static ViewModelProvider.Factory viewModelFactory(Context context, ViewModelProvider.Factory delegate) {
    return new HiltViewModelFactory(((BoltSingletonComponent) of(context)).hiltViewModels(), delegate);
  }
}
