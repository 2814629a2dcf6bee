/*
 * Creates MyWalletViewModel objects for Dagger from a WalletTransactionRepository and a
 * WalletManager. The constructor and create only store the two providers. get fetches the
 * repository first and then the manager, and forwards both to newInstance, which calls the view
 * model constructor. Each call constructs a new view model even when the providers return shared
 * dependencies.
 */
package com.valdevio.bolt.android.viewmodels;

import com.valdevio.bolt.android.wallet.api.WalletManager;
import com.valdevio.bolt.android.wallet.api.WalletTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletViewModel_Factory implements Factory<MyWalletViewModel> {
  private final Provider<WalletTransactionRepository> walletTransactionRepositoryProvider;

  private final Provider<WalletManager> walletManagerProvider;

  public MyWalletViewModel_Factory(
      Provider<WalletTransactionRepository> walletTransactionRepositoryProvider,
      Provider<WalletManager> walletManagerProvider) {
    this.walletTransactionRepositoryProvider = walletTransactionRepositoryProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  @Override
  public MyWalletViewModel get() {
    return newInstance(walletTransactionRepositoryProvider.get(), walletManagerProvider.get());
  }

  public static MyWalletViewModel_Factory create(
      Provider<WalletTransactionRepository> walletTransactionRepositoryProvider,
      Provider<WalletManager> walletManagerProvider) {
    return new MyWalletViewModel_Factory(walletTransactionRepositoryProvider, walletManagerProvider);
  }

  /**
   * Builds the view model directly from values already obtained, without touching any provider.
   */
  public static MyWalletViewModel newInstance(
      WalletTransactionRepository walletTransactionRepository, WalletManager walletManager) {
    return new MyWalletViewModel(walletTransactionRepository, walletManager);
  }
}
