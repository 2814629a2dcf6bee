/*
 * Equips an UpdateUserProfileFragment with a LoginManager, a SharedPreferenceManager, a
 * DataStoreManager and a WalletManager. The injector keeps one Provider per dependency, and
 * injectMembers queries them in that order, handing each result to a static setter that assigns
 * the fragment field. Because values are fetched at injection time, injecting the same fragment
 * again reassigns all four fields.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.login.api.LoginManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;
import com.valdevio.bolt.android.wallet.api.WalletManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserProfileFragment_MembersInjector implements MembersInjector<UpdateUserProfileFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  /**
   * Providers are stored as passed, in the order LoginManager, SharedPreferenceManager,
   * DataStoreManager, WalletManager, and a null Provider is not caught until its get() is called.
   */
  public UpdateUserProfileFragment_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on injectMembers;
   * otherwise it is the same as calling the constructor.
   */
  public static MembersInjector<UpdateUserProfileFragment> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider) {
    return new UpdateUserProfileFragment_MembersInjector(loginManagerProvider, sharedPreferenceManagerProvider, dataStoreManagerProvider, walletManagerProvider);
  }

  @Override
  public void injectMembers(UpdateUserProfileFragment instance) {
    // Order matters only on failure. If the DataStoreManager Provider throws, loginManager and
    // sharedPreferenceManager are set while dataStoreManager and walletManager are not.
    injectLoginManager(instance, loginManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be used alone, bypassing the Providers,
   * and it replaces whatever the field held.
   */
  public static void injectLoginManager(UpdateUserProfileFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectSharedPreferenceManager(UpdateUserProfileFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectDataStoreManager(UpdateUserProfileFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * WalletManager is the last field assigned, so it is the only one still unset if any earlier
   * step fails.
   */
  public static void injectWalletManager(UpdateUserProfileFragment instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }
}
