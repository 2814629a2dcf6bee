/*
 * Builds the settlement cycle update use case around the host API service.
 */
package com.valdevio.bolt.android.host.settlements.usecase;

import com.valdevio.bolt.android.host.settlements.service.HostApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSettlementCycleUseCase_Factory implements Factory<UpdateSettlementCycleUseCase> {
  private final Provider<HostApiService> hostApiServiceProvider;

  public UpdateSettlementCycleUseCase_Factory(Provider<HostApiService> hostApiServiceProvider) {
    this.hostApiServiceProvider = hostApiServiceProvider;
  }

  /**
   * Resolves the service on every call and builds a new use case around it, so a caller that needs
   * one shared use case must keep the result.
   */
  @Override
  public UpdateSettlementCycleUseCase get() {
    return newInstance(hostApiServiceProvider.get());
  }

  public static UpdateSettlementCycleUseCase_Factory create(
      Provider<HostApiService> hostApiServiceProvider) {
    return new UpdateSettlementCycleUseCase_Factory(hostApiServiceProvider);
  }

  /**
   * Static entry point that skips providers and takes a service the caller already has.
   */
  public static UpdateSettlementCycleUseCase newInstance(HostApiService hostApiService) {
    return new UpdateSettlementCycleUseCase(hostApiService);
  }
}
