/*
 * Makes a WalletApiService available for injection by passing an OkHttpClient and a Gson, each
 * taken from a provider, to BoltActivityModule.INSTANCE.provideWalletApiService. create() pairs
 * the two providers in a new factory. get() and the static provideWalletApiService then share one
 * construction path.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.wallet.api.WalletApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideWalletApiServiceFactory implements Factory<WalletApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideWalletApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletApiService get() {
    // Each call re-resolves the OkHttpClient and then the Gson, and invokes the module again,
    // since the factory stores no result.
    return provideWalletApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideWalletApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideWalletApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static WalletApiService provideWalletApiService(OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides stops a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideWalletApiService(okHttpClient, gson));
  }
}
