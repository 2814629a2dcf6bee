/*
 * Creates a login manager from the login API service. get() resolves the service from the stored
 * provider and builds a new manager through newInstance(), while create() only wraps a provider,
 * so it can run before the service is resolvable.
 */
package com.valdevio.bolt.android.login.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  public LoginManager_Factory(Provider<LoginApiService> loginApiServiceProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public LoginManager get() {
    return newInstance(loginApiServiceProvider.get());
  }

  public static LoginManager_Factory create(Provider<LoginApiService> loginApiServiceProvider) {
    return new LoginManager_Factory(loginApiServiceProvider);
  }

  public static LoginManager newInstance(LoginApiService loginApiService) {
    return new LoginManager(loginApiService);
  }
}
