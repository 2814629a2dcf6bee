/*
 * Builds UserApiManager objects for Dagger. create stores three providers. Each call to get asks
 * every provider for one value and hands the three to newInstance, which calls the UserApiManager
 * constructor, so every get returns a new manager. Whether the dependencies are shared between
 * those managers depends only on what the providers return.
 */
package com.valdevio.bolt.android.user.api;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiManager_Factory implements Factory<UserApiManager> {
  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public UserApiManager_Factory(Provider<UserApiService> userApiServiceProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public UserApiManager get() {
    // The providers are queried in constructor-argument order: the UserApiService, then the
    // SharedPrefDataStoreManager, then the DataStoreManager.
    return newInstance(userApiServiceProvider.get(), sharedPrefDataStoreManagerProvider.get(), dataStoreManagerProvider.get());
  }

  public static UserApiManager_Factory create(Provider<UserApiService> userApiServiceProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new UserApiManager_Factory(userApiServiceProvider, sharedPrefDataStoreManagerProvider, dataStoreManagerProvider);
  }

  public static UserApiManager newInstance(UserApiService userApiService,
      SharedPrefDataStoreManager sharedPrefDataStoreManager, DataStoreManager dataStoreManager) {
    return new UserApiManager(userApiService, sharedPrefDataStoreManager, dataStoreManager);
  }
}
