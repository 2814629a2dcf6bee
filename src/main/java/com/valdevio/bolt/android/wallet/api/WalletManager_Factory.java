/*
 * Builds WalletManager instances for Dagger. get resolves the api service provider on each call
 * and passes the result to the constructor through newInstance.
 */
package com.valdevio.bolt.android.wallet.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletManager_Factory implements Factory<WalletManager> {
  private final Provider<WalletApiService> walletApiServiceProvider;

  public WalletManager_Factory(Provider<WalletApiService> walletApiServiceProvider) {
    this.walletApiServiceProvider = walletApiServiceProvider;
  }

  @Override
  public WalletManager get() {
    return newInstance(walletApiServiceProvider.get());
  }

  public static WalletManager_Factory create(
      Provider<WalletApiService> walletApiServiceProvider) {
    return new WalletManager_Factory(walletApiServiceProvider);
  }

  // Lets a caller that already holds a WalletApiService build a manager without going through any
  // provider.
  public static WalletManager newInstance(WalletApiService walletApiService) {
    return new WalletManager(walletApiService);
  }
}
