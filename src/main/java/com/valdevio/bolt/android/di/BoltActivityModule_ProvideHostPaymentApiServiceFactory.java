/*
 * Yields a HostPaymentApiService built by BoltActivityModule.INSTANCE.provideHostPaymentApiService
 * from an OkHttpClient and a Gson, each supplied by its own provider. The instance method get()
 * only resolves those providers. The static provideHostPaymentApiService does the actual module
 * call and null check, so both entry points behave identically.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.host.payments.api.HostPaymentApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideHostPaymentApiServiceFactory implements Factory<HostPaymentApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideHostPaymentApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HostPaymentApiService get() {
    // The HTTP client is fetched before Gson, matching the module method's parameter order, and
    // both are fetched on every get() because this factory caches nothing.
    return provideHostPaymentApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideHostPaymentApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideHostPaymentApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static HostPaymentApiService provideHostPaymentApiService(OkHttpClient okHttpClient,
      Gson gson) {
    // If the module returns null, checkNotNullFromProvides raises a NullPointerException rather
    // than letting null through.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideHostPaymentApiService(okHttpClient, gson));
  }
}
