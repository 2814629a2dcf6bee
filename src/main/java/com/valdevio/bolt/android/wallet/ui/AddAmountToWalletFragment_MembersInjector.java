/*
 * Fills two storage fields on AddAmountToWalletFragment through Dagger's MembersInjector contract,
 * one typed as SharedPrefDataStoreManager and one as DataStoreManager. The providers are fixed at
 * construction and resolved only inside injectMembers. Static setters then assign the fragment's
 * fields directly, so those fields cannot be private.
 */
package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddAmountToWalletFragment_MembersInjector implements MembersInjector<AddAmountToWalletFragment> {
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AddAmountToWalletFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<AddAmountToWalletFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AddAmountToWalletFragment_MembersInjector(sharedPrefDataStoreManagerProvider, dataStoreManagerProvider);
  }

  // Asks both providers on every call, the shared-preference manager first. The fragment keeps
  // whatever each provider returns, null included, and repeated injection replaces the earlier
  // values.
  @Override
  public void injectMembers(AddAmountToWalletFragment instance) {
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  // Static so that a caller holding a ready instance can set the field without building an
  // injector.
  public static void injectSharedPrefDataStoreManager(AddAmountToWalletFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectDataStoreManager(AddAmountToWalletFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
