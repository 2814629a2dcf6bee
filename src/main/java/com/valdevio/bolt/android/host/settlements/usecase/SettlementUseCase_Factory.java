/*
 * Creates the settlement use case from a host API service. The provider is stored as given and
 * read only inside get(), so the service is resolved when a use case is built, not when the
 * factory is made.
 */
package com.valdevio.bolt.android.host.settlements.usecase;

import com.valdevio.bolt.android.host.settlements.service.HostApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementUseCase_Factory implements Factory<SettlementUseCase> {
  private final Provider<HostApiService> hostApiServiceProvider;

  public SettlementUseCase_Factory(Provider<HostApiService> hostApiServiceProvider) {
    this.hostApiServiceProvider = hostApiServiceProvider;
  }

  @Override
  public SettlementUseCase get() {
    return newInstance(hostApiServiceProvider.get());
  }

  public static SettlementUseCase_Factory create(Provider<HostApiService> hostApiServiceProvider) {
    return new SettlementUseCase_Factory(hostApiServiceProvider);
  }

  public static SettlementUseCase newInstance(HostApiService hostApiService) {
    return new SettlementUseCase(hostApiService);
  }
}
