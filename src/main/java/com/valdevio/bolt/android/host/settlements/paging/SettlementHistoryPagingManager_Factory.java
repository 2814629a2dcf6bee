package com.valdevio.bolt.android.host.settlements.paging;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SettlementHistoryPagingManager. Each get() builds a new manager, because
 * nothing here caches one.
 */
public final class SettlementHistoryPagingManager_Factory implements Factory<SettlementHistoryPagingManager> {
  private final Provider<SettlementHistoryPagingSource> settlementHistoryPagingSourceProvider;

  public SettlementHistoryPagingManager_Factory(
      Provider<SettlementHistoryPagingSource> settlementHistoryPagingSourceProvider) {
    this.settlementHistoryPagingSourceProvider = settlementHistoryPagingSourceProvider;
  }

  @Override
  public SettlementHistoryPagingManager get() {
    // The provider is asked on every call, so each manager receives whatever paging source that
    // binding yields at that moment.
    return newInstance(settlementHistoryPagingSourceProvider.get());
  }

  public static SettlementHistoryPagingManager_Factory create(
      Provider<SettlementHistoryPagingSource> settlementHistoryPagingSourceProvider) {
    return new SettlementHistoryPagingManager_Factory(settlementHistoryPagingSourceProvider);
  }

  public static SettlementHistoryPagingManager newInstance(
      SettlementHistoryPagingSource settlementHistoryPagingSource) {
    return new SettlementHistoryPagingManager(settlementHistoryPagingSource);
  }
}
