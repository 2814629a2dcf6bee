/*
 * Builds the AuthenticationManager from a RefreshTokenApiService, a DataStoreManager and a
 * SharedPreferenceManager, each drawn from its own provider, by calling
 * BoltSingletonModule.INSTANCE.provideAuthenticationManager. create() wires the three providers
 * into a factory. get() resolves them and passes the objects to the static
 * provideAuthenticationManager, which can also be called directly with ready-made objects. The
 * returned manager is null-checked before it leaves the factory.
 */
package com.valdevio.bolt.android.di;

import com.valdevio.bolt.android.api.RefreshTokenApiService;
import com.valdevio.bolt.android.api.managers.AuthenticationManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final Provider<RefreshTokenApiService> refreshTokenApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public BoltSingletonModule_ProvideAuthenticationManagerFactory(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.refreshTokenApiServiceProvider = refreshTokenApiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // The three providers are resolved in argument order on every get(): the refresh-token
    // service, then the data store manager, then the shared preference manager. Because this class
    // keeps nothing, repeated calls rebuild through the module each time.
    return provideAuthenticationManager(refreshTokenApiServiceProvider.get(), dataStoreManagerProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static BoltSingletonModule_ProvideAuthenticationManagerFactory create(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new BoltSingletonModule_ProvideAuthenticationManagerFactory(refreshTokenApiServiceProvider, dataStoreManagerProvider, sharedPreferenceManagerProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(
      RefreshTokenApiService refreshTokenApiService, DataStoreManager dataStoreManager,
      SharedPreferenceManager sharedPreferenceManager) {
    // A null from the module method raises a NullPointerException here instead of being injected
    // into consumers.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideAuthenticationManager(refreshTokenApiService, dataStoreManager, sharedPreferenceManager));
  }
}
