/*
 * Creates a SharedPrefDataStoreManager from a SharedPreferenceManager and a DataStoreManager via
 * BoltSingletonModule.INSTANCE.provideSharedPrefDataStoreManager. It draws on the same two manager
 * types that BoltSingletonModule_ProvideAuthenticationManagerFactory consumes. DataStoreManager is
 * the type BoltSingletonModule_ProvideDataStoreManagerFactory yields. create() builds the factory
 * around the two providers, and the static method carries out the module call and the null check.
 */
package com.valdevio.bolt.android.di;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory implements Factory<SharedPrefDataStoreManager> {
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SharedPrefDataStoreManager get() {
    // The shared preference manager is resolved before the data store manager, matching the module
    // parameter order, and both are resolved anew on each get().
    return provideSharedPrefDataStoreManager(sharedPreferenceManagerProvider.get(), dataStoreManagerProvider.get());
  }

  public static BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new BoltSingletonModule_ProvideSharedPrefDataStoreManagerFactory(sharedPreferenceManagerProvider, dataStoreManagerProvider);
  }

  public static SharedPrefDataStoreManager provideSharedPrefDataStoreManager(
      SharedPreferenceManager sharedPreferenceManager, DataStoreManager dataStoreManager) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideSharedPrefDataStoreManager(sharedPreferenceManager, dataStoreManager));
  }
}
