/*
 * Creates a UserApiService from an OkHttpClient and a Gson via
 * BoltActivityModule.INSTANCE.provideUserApiService, taking both inputs from providers held in
 * final fields. get() resolves the inputs and passes them to the static provideUserApiService.
 * That static method performs the module call and rejects a null result.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.user.api.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideUserApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserApiService get() {
    // Both providers are consulted on each call in argument order, client then Gson, with no
    // instance retained between calls.
    return provideUserApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideUserApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideUserApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static UserApiService provideUserApiService(OkHttpClient okHttpClient, Gson gson) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideUserApiService(okHttpClient, gson));
  }
}
