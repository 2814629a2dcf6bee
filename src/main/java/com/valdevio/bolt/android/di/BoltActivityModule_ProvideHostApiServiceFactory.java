/*
 * Produces a HostApiService by resolving an OkHttpClient and a Gson and passing them to
 * BoltActivityModule.INSTANCE.provideHostApiService. create() wires the two providers into a new
 * factory. get() resolves them and goes through the static provideHostApiService, which can also
 * be called with objects already in hand.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.host.settlements.service.HostApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideHostApiServiceFactory implements Factory<HostApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideHostApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HostApiService get() {
    // Each get() resolves both providers again, OkHttpClient before Gson, and calls the module
    // anew; nothing is stored between calls.
    return provideHostApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideHostApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideHostApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static HostApiService provideHostApiService(OkHttpClient okHttpClient, Gson gson) {
    // A null from the module method ends in a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideHostApiService(okHttpClient, gson));
  }
}
