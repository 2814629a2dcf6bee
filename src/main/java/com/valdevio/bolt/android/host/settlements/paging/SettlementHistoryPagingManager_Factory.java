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
    // The manager gets the provider itself and asks it for a new paging source each time paging
    // starts, as a Pager needs a new source for every generation.
    return newInstance(settlementHistoryPagingSourceProvider);
  }

  public static SettlementHistoryPagingManager_Factory create(
      Provider<SettlementHistoryPagingSource> settlementHistoryPagingSourceProvider) {
    return new SettlementHistoryPagingManager_Factory(settlementHistoryPagingSourceProvider);
  }

  public static SettlementHistoryPagingManager newInstance(
      Provider<SettlementHistoryPagingSource> settlementHistoryPagingSourceProvider) {
    return new SettlementHistoryPagingManager(settlementHistoryPagingSourceProvider);
  }
}
