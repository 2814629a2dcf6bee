/*
 * Supplies AuthenticationManager objects from three providers. get() asks each provider for a
 * value and passes the three, in order, to newInstance, which calls the AuthenticationManager
 * constructor. create only stores the providers, so no dependency is built until get() is called.
 * newInstance lets callers pass ready objects directly.
 */
package com.valdevio.bolt.android.api.managers;

import com.valdevio.bolt.android.api.RefreshTokenApiService;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<RefreshTokenApiService> refreshTokenApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  /**
   * Stores the providers as given; no value is fetched from them at this point.
   */
  public AuthenticationManager_Factory(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.refreshTokenApiServiceProvider = refreshTokenApiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Each call goes through newInstance and so constructs a new AuthenticationManager. The
    // providers are asked in constructor order: API service, data store, then shared preferences.
    return newInstance(refreshTokenApiServiceProvider.get(), dataStoreManagerProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static AuthenticationManager_Factory create(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new AuthenticationManager_Factory(refreshTokenApiServiceProvider, dataStoreManagerProvider, sharedPreferenceManagerProvider);
  }

  public static AuthenticationManager newInstance(
      RefreshTokenApiService refreshTokenApiService, DataStoreManager dataStoreManager,
      SharedPreferenceManager sharedPreferenceManager) {
    return new AuthenticationManager(refreshTokenApiService, dataStoreManager, sharedPreferenceManager);
  }
}
