/*
 * Builds settlement history paging sources from a host API service and a data store manager, each
 * pulled from its own provider. get() resolves both providers and passes them to newInstance(),
 * which calls the source's constructor, so every call yields a new source. create() only wraps the
 * providers, and newInstance() can be used directly when both dependencies are already at hand.
 */
package com.valdevio.bolt.android.host.settlements.paging;

import com.valdevio.bolt.android.host.settlements.service.HostApiService;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementHistoryPagingSource_Factory implements Factory<SettlementHistoryPagingSource> {
  private final Provider<HostApiService> hostApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SettlementHistoryPagingSource_Factory(Provider<HostApiService> hostApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.hostApiServiceProvider = hostApiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SettlementHistoryPagingSource get() {
    // Providers are resolved left to right, API service first, then data store manager.
    return newInstance(hostApiServiceProvider.get(), dataStoreManagerProvider.get());
  }

  public static SettlementHistoryPagingSource_Factory create(
      Provider<HostApiService> hostApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SettlementHistoryPagingSource_Factory(hostApiServiceProvider, dataStoreManagerProvider);
  }

  public static SettlementHistoryPagingSource newInstance(HostApiService hostApiService,
      DataStoreManager dataStoreManager) {
    return new SettlementHistoryPagingSource(hostApiService, dataStoreManager);
  }
}
