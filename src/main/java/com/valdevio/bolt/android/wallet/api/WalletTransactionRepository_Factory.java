package com.valdevio.bolt.android.wallet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repository around a paging source taken from its provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletTransactionRepository_Factory implements Factory<WalletTransactionRepository> {
  private final Provider<WalletTransactionPagingSource> walletTransactionPagingSourceProvider;

  public WalletTransactionRepository_Factory(
      Provider<WalletTransactionPagingSource> walletTransactionPagingSourceProvider) {
    this.walletTransactionPagingSourceProvider = walletTransactionPagingSourceProvider;
  }

  @Override
  public WalletTransactionRepository get() {
    // A paging source is requested each time a repository is built, so repositories share one only
    // if that binding is scoped.
    return newInstance(walletTransactionPagingSourceProvider.get());
  }

  public static WalletTransactionRepository_Factory create(
      Provider<WalletTransactionPagingSource> walletTransactionPagingSourceProvider) {
    return new WalletTransactionRepository_Factory(walletTransactionPagingSourceProvider);
  }

  public static WalletTransactionRepository newInstance(
      WalletTransactionPagingSource walletTransactionPagingSource) {
    return new WalletTransactionRepository(walletTransactionPagingSource);
  }
}
