/*
 * Supplies the invoice use case by taking the host API service from its provider and handing it to
 * the use case's constructor. create() wraps a provider in this factory, and get() resolves the
 * service and calls newInstance(), which builds a new use case each time.
 */
package com.valdevio.bolt.android.host.settlements.usecase;

import com.valdevio.bolt.android.host.settlements.service.HostApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHostSettlementInvoiceUseCase_Factory implements Factory<GetHostSettlementInvoiceUseCase> {
  private final Provider<HostApiService> hostApiServiceProvider;

  public GetHostSettlementInvoiceUseCase_Factory(
      Provider<HostApiService> hostApiServiceProvider) {
    this.hostApiServiceProvider = hostApiServiceProvider;
  }

  @Override
  public GetHostSettlementInvoiceUseCase get() {
    return newInstance(hostApiServiceProvider.get());
  }

  public static GetHostSettlementInvoiceUseCase_Factory create(
      Provider<HostApiService> hostApiServiceProvider) {
    return new GetHostSettlementInvoiceUseCase_Factory(hostApiServiceProvider);
  }

  public static GetHostSettlementInvoiceUseCase newInstance(HostApiService hostApiService) {
    return new GetHostSettlementInvoiceUseCase(hostApiService);
  }
}
