/*
 * Builds WalletTransactionPagingSource instances for Dagger from an api service and a data store.
 * create only wraps the two providers and resolves nothing. get resolves both providers when it is
 * called and forwards them to newInstance, so each call constructs a separate source object.
 */
package com.valdevio.bolt.android.wallet.api;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletTransactionPagingSource_Factory implements Factory<WalletTransactionPagingSource> {
  private final Provider<WalletApiService> walletApiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public WalletTransactionPagingSource_Factory(Provider<WalletApiService> walletApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.walletApiServiceProvider = walletApiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public WalletTransactionPagingSource get() {
    // The api service provider is resolved before the data store provider, in the same order as
    // the constructor's parameters.
    return newInstance(walletApiServiceProvider.get(), dataStoreManagerProvider.get());
  }

  public static WalletTransactionPagingSource_Factory create(
      Provider<WalletApiService> walletApiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new WalletTransactionPagingSource_Factory(walletApiServiceProvider, dataStoreManagerProvider);
  }

  // Static entry point for callers that already hold both dependencies and want a source without
  // providers.
  public static WalletTransactionPagingSource newInstance(WalletApiService walletApiService,
      DataStoreManager dataStoreManager) {
    return new WalletTransactionPagingSource(walletApiService, dataStoreManager);
  }
}
