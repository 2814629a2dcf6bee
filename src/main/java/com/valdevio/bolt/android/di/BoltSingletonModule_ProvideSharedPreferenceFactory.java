/*
 * Obtains Android SharedPreferences from a Context through
 * BoltSingletonModule.INSTANCE.provideSharedPreference. The Context comes from appContextProvider,
 * which is read again on every get().
 */
package com.valdevio.bolt.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Context> appContextProvider;

  public BoltSingletonModule_ProvideSharedPreferenceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(appContextProvider.get());
  }

  public static BoltSingletonModule_ProvideSharedPreferenceFactory create(
      Provider<Context> appContextProvider) {
    return new BoltSingletonModule_ProvideSharedPreferenceFactory(appContextProvider);
  }

  /**
   * Callable without a factory when a Context is already at hand. If the module returns null, this
   * throws a NullPointerException instead of returning it.
   */
  public static SharedPreferences provideSharedPreference(Context appContext) {
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideSharedPreference(appContext));
  }
}
