/*
 * Produces a DataStoreManager by combining a DataStore of Preferences with a Gson, both taken from
 * providers, through BoltSingletonModule.INSTANCE.provideDataStoreManager. get() and the static
 * provideDataStoreManager run the same path. The static form lets a caller pass both objects
 * directly without building the factory.
 */
package com.valdevio.bolt.android.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  /**
   * Supplies the androidx DataStore<Preferences> that becomes the module method's first argument.
   */
  private final Provider<DataStore<Preferences>> userDataStorePreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public BoltSingletonModule_ProvideDataStoreManagerFactory(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.userDataStorePreferencesProvider = userDataStorePreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataStoreManager get() {
    // The DataStore is resolved before Gson on each call, and the module is invoked again every
    // time because the factory stores no manager.
    return provideDataStoreManager(userDataStorePreferencesProvider.get(), gsonProvider.get());
  }

  public static BoltSingletonModule_ProvideDataStoreManagerFactory create(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new BoltSingletonModule_ProvideDataStoreManagerFactory(userDataStorePreferencesProvider, gsonProvider);
  }

  public static DataStoreManager provideDataStoreManager(
      DataStore<Preferences> userDataStorePreferences, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideDataStoreManager(userDataStorePreferences, gson));
  }
}
