/*
 * Builds SharedPrefDataStoreManager objects that wrap both a SharedPreferenceManager and a
 * DataStoreManager. get pulls one value from each stored provider and passes them to newInstance,
 * which constructs a new object on every call. create and the constructor do nothing but keep the
 * two providers.
 */
package com.valdevio.bolt.android.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefDataStoreManager_Factory implements Factory<SharedPrefDataStoreManager> {
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SharedPrefDataStoreManager_Factory(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SharedPrefDataStoreManager get() {
    // Java evaluates arguments left to right, so the SharedPreferenceManager is obtained before
    // the DataStoreManager. If the first get throws, the second provider is never asked.
    return newInstance(sharedPreferenceManagerProvider.get(), dataStoreManagerProvider.get());
  }

  public static SharedPrefDataStoreManager_Factory create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SharedPrefDataStoreManager_Factory(sharedPreferenceManagerProvider, dataStoreManagerProvider);
  }

  public static SharedPrefDataStoreManager newInstance(
      SharedPreferenceManager sharedPreferenceManager, DataStoreManager dataStoreManager) {
    return new SharedPrefDataStoreManager(sharedPreferenceManager, dataStoreManager);
  }
}
