/*
 * Builds DataStoreManager objects from a preferences DataStore and a Gson instance. get asks both
 * providers for a value and hands them to newInstance, which calls the constructor, so every get
 * call yields a new DataStoreManager. create and the constructor only store the providers.
 */
package com.valdevio.bolt.android.managers;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
  private final Provider<DataStore<Preferences>> userDataStorePreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreManager_Factory(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.userDataStorePreferencesProvider = userDataStorePreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataStoreManager get() {
    return newInstance(userDataStorePreferencesProvider.get(), gsonProvider.get());
  }

  public static DataStoreManager_Factory create(
      Provider<DataStore<Preferences>> userDataStorePreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DataStoreManager_Factory(userDataStorePreferencesProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the manager without providers.
   */
  public static DataStoreManager newInstance(DataStore<Preferences> userDataStorePreferences,
      Gson gson) {
    return new DataStoreManager(userDataStorePreferences, gson);
  }
}
