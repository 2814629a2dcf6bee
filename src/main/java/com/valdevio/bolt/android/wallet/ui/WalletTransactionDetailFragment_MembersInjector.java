/*
 * Fills WalletTransactionDetailFragment's single data store field through Dagger's MembersInjector
 * contract. The provider is held from construction and resolved only when injectMembers runs.
 */
package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletTransactionDetailFragment_MembersInjector implements MembersInjector<WalletTransactionDetailFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public WalletTransactionDetailFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<WalletTransactionDetailFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new WalletTransactionDetailFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(WalletTransactionDetailFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  // Writes the field directly with no null check, so the field must remain reachable from this
  // package. Calling injectMembers again overwrites the earlier value.
  public static void injectDataStoreManager(WalletTransactionDetailFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
