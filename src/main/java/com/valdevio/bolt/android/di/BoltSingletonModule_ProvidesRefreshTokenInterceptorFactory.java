/*
 * Builds a RefreshTokenInterceptor for the Dagger graph from four collaborators: a
 * RefreshTokenApiService, a DataStoreManager, an AuthenticationManager and a
 * SharedPreferenceManager. Each collaborator comes from its own Provider held in a final field.
 * The get method resolves all four and then passes them through the static helper to
 * BoltSingletonModule.INSTANCE.providesRefreshTokenInterceptor. The create factory and the
 * constructor take the providers in the same order, and that order must match the module method's
 * parameters. This class caches nothing, so every get call reaches the module again.
 */
package com.valdevio.bolt.android.di;

import com.valdevio.bolt.android.api.RefreshTokenApiService;
import com.valdevio.bolt.android.api.RefreshTokenInterceptor;
import com.valdevio.bolt.android.api.managers.AuthenticationManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory implements Factory<RefreshTokenInterceptor> {
  /**
   * Providers are stored unresolved, and nothing is fetched until get runs, so building this
   * factory does not require the collaborators to exist yet.
   */
  private final Provider<RefreshTokenApiService> refreshTokenApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory(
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
    // Arguments are resolved left to right: the API service provider is asked first and the
    // SharedPreferenceManager provider last.
    return providesRefreshTokenInterceptor(refreshTokenApiServiceProvider.get(), dataStoreManagerProvider.get(), authenticationManagerProvider.get(), sharedPreferenceManagerProvider.get());
  }

  public static BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory create(
      Provider<RefreshTokenApiService> refreshTokenApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new BoltSingletonModule_ProvidesRefreshTokenInterceptorFactory(refreshTokenApiServiceProvider, dataStoreManagerProvider, authenticationManagerProvider, sharedPreferenceManagerProvider);
  }

  public static RefreshTokenInterceptor providesRefreshTokenInterceptor(
      RefreshTokenApiService refreshTokenApiService, DataStoreManager dataStoreManager,
      AuthenticationManager authenticationManager,
      SharedPreferenceManager sharedPreferenceManager) {
    // A null from the module method triggers a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.providesRefreshTokenInterceptor(refreshTokenApiService, dataStoreManager, authenticationManager, sharedPreferenceManager));
  }
}
