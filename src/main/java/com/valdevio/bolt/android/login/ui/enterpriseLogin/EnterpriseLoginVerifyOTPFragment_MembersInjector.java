/*
 * Supplies an EnterpriseLoginVerifyOTPFragment with four manager objects. The constructor, or the
 * static create that simply calls it, keeps one provider per dependency. injectMembers then asks
 * each provider for a value and passes it to the matching static inject method, which assigns the
 * fragment field directly. The static setters can also be called on their own, so a caller can set
 * one field without any provider.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin;

import com.valdevio.bolt.android.login.api.LoginManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseLoginVerifyOTPFragment_MembersInjector implements MembersInjector<EnterpriseLoginVerifyOTPFragment> {
  /**
   * Each provider is kept for the injector's lifetime and is asked again on every injectMembers
   * call.
   */
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public EnterpriseLoginVerifyOTPFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<EnterpriseLoginVerifyOTPFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new EnterpriseLoginVerifyOTPFragment_MembersInjector(sharedPrefDataStoreManagerProvider, dataStoreManagerProvider, sharedPreferenceManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(EnterpriseLoginVerifyOTPFragment instance) {
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Each setter assigns without any check, so a null argument simply stores null. The target
   * fields must be visible from this package for these assignments to compile.
   */
  public static void injectSharedPrefDataStoreManager(EnterpriseLoginVerifyOTPFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectDataStoreManager(EnterpriseLoginVerifyOTPFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectSharedPreferenceManager(EnterpriseLoginVerifyOTPFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectLoginManager(EnterpriseLoginVerifyOTPFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
