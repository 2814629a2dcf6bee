/*
 * Supplies a PaymentApiService by handing an OkHttpClient and a Gson, both read from providers, to
 * BoltActivityModule.INSTANCE.providePaymentApiService. The static providePaymentApiService holds
 * the module call and the null check. get() feeds it with freshly resolved dependencies, and the
 * static method remains callable without a factory instance.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.payment.PaymentApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvidePaymentApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentApiService get() {
    // No caching happens here: every call asks both providers again, OkHttpClient first by Java's
    // left-to-right argument order.
    return providePaymentApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvidePaymentApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvidePaymentApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static PaymentApiService providePaymentApiService(OkHttpClient okHttpClient, Gson gson) {
    // A null returned by the module method triggers a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.providePaymentApiService(okHttpClient, gson));
  }
}
