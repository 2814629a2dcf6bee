/*
 * Constructs the settlement view model from four collaborators: the history paging manager, the
 * settlement use case, the cycle update use case and the invoice use case. Each collaborator comes
 * from its own provider, which the factory stores at construction and resolves only inside get().
 * get() then passes the four resolved values to newInstance(), which calls the view model
 * constructor in that same fixed order.
 */
package com.valdevio.bolt.android.host.settlements.vm;

import com.valdevio.bolt.android.host.settlements.paging.SettlementHistoryPagingManager;
import com.valdevio.bolt.android.host.settlements.usecase.GetHostSettlementInvoiceUseCase;
import com.valdevio.bolt.android.host.settlements.usecase.SettlementUseCase;
import com.valdevio.bolt.android.host.settlements.usecase.UpdateSettlementCycleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementViewModel_Factory implements Factory<SettlementViewModel> {
  private final Provider<SettlementHistoryPagingManager> settlementHistoryPagingManagerProvider;

  private final Provider<SettlementUseCase> hostSettlementUseCaseProvider;

  private final Provider<UpdateSettlementCycleUseCase> updateSettlementCycleUseCaseProvider;

  private final Provider<GetHostSettlementInvoiceUseCase> getHostSettlementInvoiceUseCaseProvider;

  public SettlementViewModel_Factory(
      Provider<SettlementHistoryPagingManager> settlementHistoryPagingManagerProvider,
      Provider<SettlementUseCase> hostSettlementUseCaseProvider,
      Provider<UpdateSettlementCycleUseCase> updateSettlementCycleUseCaseProvider,
      Provider<GetHostSettlementInvoiceUseCase> getHostSettlementInvoiceUseCaseProvider) {
    this.settlementHistoryPagingManagerProvider = settlementHistoryPagingManagerProvider;
    this.hostSettlementUseCaseProvider = hostSettlementUseCaseProvider;
    this.updateSettlementCycleUseCaseProvider = updateSettlementCycleUseCaseProvider;
    this.getHostSettlementInvoiceUseCaseProvider = getHostSettlementInvoiceUseCaseProvider;
  }

  @Override
  public SettlementViewModel get() {
    // Providers are resolved left to right, so the paging manager is obtained before any use case,
    // and a provider that throws stops the call before the view model is built.
    return newInstance(settlementHistoryPagingManagerProvider.get(), hostSettlementUseCaseProvider.get(), updateSettlementCycleUseCaseProvider.get(), getHostSettlementInvoiceUseCaseProvider.get());
  }

  public static SettlementViewModel_Factory create(
      Provider<SettlementHistoryPagingManager> settlementHistoryPagingManagerProvider,
      Provider<SettlementUseCase> hostSettlementUseCaseProvider,
      Provider<UpdateSettlementCycleUseCase> updateSettlementCycleUseCaseProvider,
      Provider<GetHostSettlementInvoiceUseCase> getHostSettlementInvoiceUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new SettlementViewModel_Factory(settlementHistoryPagingManagerProvider, hostSettlementUseCaseProvider, updateSettlementCycleUseCaseProvider, getHostSettlementInvoiceUseCaseProvider);
  }

  public static SettlementViewModel newInstance(
      SettlementHistoryPagingManager settlementHistoryPagingManager,
      SettlementUseCase hostSettlementUseCase,
      UpdateSettlementCycleUseCase updateSettlementCycleUseCase,
      GetHostSettlementInvoiceUseCase getHostSettlementInvoiceUseCase) {
    // Argument order must match the view model constructor: paging manager, settlement use case,
    // cycle update use case, then invoice use case. All four types differ, so a swapped argument
    // fails to compile.
    return new SettlementViewModel(settlementHistoryPagingManager, hostSettlementUseCase, updateSettlementCycleUseCase, getHostSettlementInvoiceUseCase);
  }
}
