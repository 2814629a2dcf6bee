/*
 * Supplies a BottomSheetLogoutConfirmationFragment with three collaborators: a
 * SharedPreferenceManager, a DataStoreManager and a LoginManager. The constructor stores one
 * Provider for each. injectMembers then pulls a value from each Provider in turn and hands it to
 * the matching static setter, which assigns the fragment field directly.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.login.api.LoginManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetLogoutConfirmationFragment_MembersInjector implements MembersInjector<BottomSheetLogoutConfirmationFragment> {
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Providers are stored without null checks, so a null one only fails later, when injectMembers
   * calls get() on it.
   */
  public BottomSheetLogoutConfirmationFragment_MembersInjector(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Equivalent to the constructor, but it returns the injector typed as MembersInjector, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<BottomSheetLogoutConfirmationFragment> create(
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new BottomSheetLogoutConfirmationFragment_MembersInjector(sharedPreferenceManagerProvider, dataStoreManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(BottomSheetLogoutConfirmationFragment instance) {
    // Fields are written in this order. If a Provider's get() throws, the fields before it are
    // already set and the later ones stay as they were.
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Each static setter lets a caller assign one dependency directly, bypassing the Providers, so
   * the target fields must be accessible from this package.
   */
  public static void injectSharedPreferenceManager(
      BottomSheetLogoutConfirmationFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectDataStoreManager(BottomSheetLogoutConfirmationFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectLoginManager(BottomSheetLogoutConfirmationFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
