/*
 * Creates the RefreshTokenApiService from a single Gson provider via
 * BoltSingletonModule.INSTANCE.provideRefreshTokenApiService. Unlike the BoltActivityModule API
 * factories, no OkHttpClient is requested; Gson is the only input passed to the module.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.api.RefreshTokenApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoltSingletonModule_ProvideRefreshTokenApiServiceFactory implements Factory<RefreshTokenApiService> {
  private final Provider<Gson> gsonProvider;

  public BoltSingletonModule_ProvideRefreshTokenApiServiceFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RefreshTokenApiService get() {
    // Gson is fetched from its provider on each get(), and the module builds a new result each
    // time from whatever that provider returns.
    return provideRefreshTokenApiService(gsonProvider.get());
  }

  public static BoltSingletonModule_ProvideRefreshTokenApiServiceFactory create(
      Provider<Gson> gsonProvider) {
    return new BoltSingletonModule_ProvideRefreshTokenApiServiceFactory(gsonProvider);
  }

  public static RefreshTokenApiService provideRefreshTokenApiService(Gson gson) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideRefreshTokenApiService(gson));
  }
}
