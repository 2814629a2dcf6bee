/*
 * Supplies a VerifyPhoneOTPFragment with three storage managers and a LoginManager. The
 * constructor and the static create only keep the four providers. injectMembers asks each provider
 * for a value and routes it through the matching static inject method, which writes the fragment
 * field directly. Those static methods also work alone, setting a single field without a provider.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin;

import com.valdevio.bolt.android.login.api.LoginManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneOTPFragment_MembersInjector implements MembersInjector<VerifyPhoneOTPFragment> {
  /**
   * The providers live as long as the injector and are asked again on each injectMembers call.
   */
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public VerifyPhoneOTPFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<VerifyPhoneOTPFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new VerifyPhoneOTPFragment_MembersInjector(sharedPrefDataStoreManagerProvider, dataStoreManagerProvider, sharedPreferenceManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneOTPFragment instance) {
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * The setters store their argument as given, including null. The fragment fields must be
   * reachable from this package, so they cannot be private.
   */
  public static void injectSharedPrefDataStoreManager(VerifyPhoneOTPFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectDataStoreManager(VerifyPhoneOTPFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectSharedPreferenceManager(VerifyPhoneOTPFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectLoginManager(VerifyPhoneOTPFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
