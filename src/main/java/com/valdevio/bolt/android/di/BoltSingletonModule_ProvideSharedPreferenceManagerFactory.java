/*
 * Supplies a SharedPreferenceManager to the Dagger graph. It takes a SharedPreferences and a Gson
 * from their providers and passes both to the provider method on BoltSingletonModule.INSTANCE. The
 * get method and the static helper follow the same path, and this class keeps no result, so every
 * get call reaches the module method again.
 */
package com.valdevio.bolt.android.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideSharedPreferenceManagerFactory implements Factory<SharedPreferenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BoltSingletonModule_ProvideSharedPreferenceManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    // Both providers are queried on every call, in the order the module method takes them.
    return provideSharedPreferenceManager(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static BoltSingletonModule_ProvideSharedPreferenceManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new BoltSingletonModule_ProvideSharedPreferenceManagerFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static SharedPreferenceManager provideSharedPreferenceManager(
      SharedPreferences sharedPreferences, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideSharedPreferenceManager(sharedPreferences, gson));
  }
}
