/*
 * Fills MyWalletFragment's data store and WalletManager fields through Dagger's MembersInjector
 * contract. create and the constructor only store the two providers. injectMembers resolves them
 * when it runs and passes the results to static setters that write the fragment's fields, so the
 * fragment holds neither value until injection runs.
 */
package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.wallet.api.WalletManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  public MyWalletFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  public static MembersInjector<MyWalletFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider) {
    return new MyWalletFragment_MembersInjector(dataStoreManagerProvider, walletManagerProvider);
  }

  // Each call resolves the data store before the wallet manager. When the wallet manager provider
  // is a WalletManager_Factory, this step also builds a new manager after a fresh api service
  // lookup.
  @Override
  public void injectMembers(MyWalletFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
  }

  public static void injectDataStoreManager(MyWalletFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectWalletManager(MyWalletFragment instance, WalletManager walletManager) {
    instance.walletManager = walletManager;
  }
}
