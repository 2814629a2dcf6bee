/*
 * Builds an OkHttpClient from three interceptors, BoltAuthInterceptor, ApiLoggingInterceptor and
 * RefreshTokenInterceptor, through BoltSingletonModule.INSTANCE.provideRetrofit. get() resolves
 * each interceptor provider and forwards the results to the static provideRetrofit. That static
 * method null-checks the client the module returns. How the interceptors are arranged inside the
 * client is decided by the module method, not by this factory.
 */
package com.valdevio.bolt.android.di;

import com.mirivo.log.api.interceptor.ApiLoggingInterceptor;
import com.valdevio.bolt.android.api.BoltAuthInterceptor;
import com.valdevio.bolt.android.api.RefreshTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Bound as a Factory of OkHttpClient, so this is the type it delivers to anything injecting
 * through it.
 */
public final class BoltSingletonModule_ProvideRetrofitFactory implements Factory<OkHttpClient> {
  private final Provider<BoltAuthInterceptor> boltAuthInterceptorProvider;

  private final Provider<ApiLoggingInterceptor> apiLoggingInterceptorProvider;

  private final Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider;

  public BoltSingletonModule_ProvideRetrofitFactory(
      Provider<BoltAuthInterceptor> boltAuthInterceptorProvider,
      Provider<ApiLoggingInterceptor> apiLoggingInterceptorProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider) {
    this.boltAuthInterceptorProvider = boltAuthInterceptorProvider;
    this.apiLoggingInterceptorProvider = apiLoggingInterceptorProvider;
    this.refreshTokenInterceptorProvider = refreshTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Interceptors are obtained in the order auth, logging, refresh-token. This order must line up
    // with the module method's parameters, and all three are resolved again on every call.
    return provideRetrofit(boltAuthInterceptorProvider.get(), apiLoggingInterceptorProvider.get(), refreshTokenInterceptorProvider.get());
  }

  public static BoltSingletonModule_ProvideRetrofitFactory create(
      Provider<BoltAuthInterceptor> boltAuthInterceptorProvider,
      Provider<ApiLoggingInterceptor> apiLoggingInterceptorProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider) {
    return new BoltSingletonModule_ProvideRetrofitFactory(boltAuthInterceptorProvider, apiLoggingInterceptorProvider, refreshTokenInterceptorProvider);
  }

  public static OkHttpClient provideRetrofit(BoltAuthInterceptor boltAuthInterceptor,
      ApiLoggingInterceptor apiLoggingInterceptor,
      RefreshTokenInterceptor refreshTokenInterceptor) {
    // A null client from the module is rejected with a NullPointerException before it can be used.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideRetrofit(boltAuthInterceptor, apiLoggingInterceptor, refreshTokenInterceptor));
  }
}
