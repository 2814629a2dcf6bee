/*
 * Builds RefreshTokenInterceptor objects for Dagger from four providers. The factory holds
 * providers, not finished objects, so nothing is built until get() runs. Each get() asks every
 * provider for a value and passes the four, in constructor order, to newInstance, which calls the
 * RefreshTokenInterceptor constructor. create only wraps the providers. newInstance can also be
 * called on its own with ready objects, bypassing the providers.
 */
package com.valdevio.bolt.android.api;

import com.valdevio.bolt.android.api.managers.AuthenticationManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenInterceptor_Factory implements Factory<RefreshTokenInterceptor> {
  private final Provider<RefreshTokenApiService> refreshTokenApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  /**
   * Keeps the four providers unresolved; none of them is invoked while the factory is being built.
   */
  public RefreshTokenInterceptor_Factory(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.refreshTokenApiServiceProvider = refreshTokenApiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public RefreshTokenInterceptor get() {
    // The providers are asked in the constructor's parameter order: API service, data store,
    // authentication manager, then shared preferences. Whether each value is new or shared depends
    // on how that provider is bound, not on this class.
    return newInstance(refreshTokenApiServiceProvider.get(), dataStoreManagerProvider.get(), authenticationManagerProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static RefreshTokenInterceptor_Factory create(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new RefreshTokenInterceptor_Factory(refreshTokenApiServiceProvider, dataStoreManagerProvider, authenticationManagerProvider, sharedPreferenceManagerProvider);
  }

  public static RefreshTokenInterceptor newInstance(
      RefreshTokenApiService refreshTokenApiService, DataStoreManager dataStoreManager,
      AuthenticationManager authenticationManager,
      SharedPreferenceManager sharedPreferenceManager) {
    return new RefreshTokenInterceptor(refreshTokenApiService, dataStoreManager, authenticationManager, sharedPreferenceManager);
  }
}
