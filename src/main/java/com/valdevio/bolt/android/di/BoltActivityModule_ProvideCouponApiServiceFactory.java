/*
 * Supplies a CouponApiService to the dependency graph. It takes an OkHttpClient and a Gson from
 * their providers and passes both to BoltActivityModule.INSTANCE.provideCouponApiService. get()
 * and the static provideCouponApiService follow the same path, so code that already holds the two
 * objects can call the static method directly.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.coupon.api.CouponApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideCouponApiServiceFactory implements Factory<CouponApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideCouponApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CouponApiService get() {
    // Both providers are queried on every call, OkHttpClient first because Java evaluates
    // arguments left to right, and this class keeps no service of its own.
    return provideCouponApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideCouponApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideCouponApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static CouponApiService provideCouponApiService(OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service is never handed on.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideCouponApiService(okHttpClient, gson));
  }
}
