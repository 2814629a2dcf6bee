/*
 * Supplies WalletTransactionRepository to Dagger. Unlike the other factories in this package, get
 * never calls the provider it holds. It passes the provider itself to the repository, so this
 * factory never builds a paging source itself.
 */
package com.valdevio.bolt.android.wallet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repository around the paging source's provider, which builds a source for each pager generation.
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
    // The repository receives the provider rather than one resolved source, so it can obtain a new
    // source each time it needs one. Changing this to provider.get() would tie the repository to a
    // single instance.
    return newInstance(walletTransactionPagingSourceProvider);
  }

  public static WalletTransactionRepository_Factory create(
      Provider<WalletTransactionPagingSource> walletTransactionPagingSourceProvider) {
    return new WalletTransactionRepository_Factory(walletTransactionPagingSourceProvider);
  }

  public static WalletTransactionRepository newInstance(
      Provider<WalletTransactionPagingSource> walletTransactionPagingSourceProvider) {
    return new WalletTransactionRepository(walletTransactionPagingSourceProvider);
  }
}
