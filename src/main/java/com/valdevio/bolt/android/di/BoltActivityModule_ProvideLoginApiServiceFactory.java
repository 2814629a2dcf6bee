/*
 * Builds a LoginApiService for injection from an OkHttpClient and a Gson, delegating the
 * construction to BoltActivityModule.INSTANCE.provideLoginApiService. create() returns a fresh
 * factory around the two providers. get() resolves them and funnels through the static
 * provideLoginApiService, the single place where the module is called.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;
import com.valdevio.bolt.android.login.api.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BoltActivityModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public BoltActivityModule_ProvideLoginApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LoginApiService get() {
    // Providers are resolved on each call, client first and Gson second, so each get() reaches the
    // module once more.
    return provideLoginApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static BoltActivityModule_ProvideLoginApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new BoltActivityModule_ProvideLoginApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static LoginApiService provideLoginApiService(OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(BoltActivityModule.INSTANCE.provideLoginApiService(okHttpClient, gson));
  }
}
