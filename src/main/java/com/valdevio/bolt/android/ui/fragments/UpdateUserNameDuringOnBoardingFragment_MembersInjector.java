/*
 * Provides an UpdateUserNameDuringOnBoardingFragment with a LoginManager, a
 * SharedPreferenceManager and a DataStoreManager. The three Providers passed to create or the
 * constructor are stored. Each injectMembers call draws one value from each, in that order, and
 * writes it to the matching fragment field through a static setter.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.login.api.LoginManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserNameDuringOnBoardingFragment_MembersInjector implements MembersInjector<UpdateUserNameDuringOnBoardingFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Parameter order is LoginManager, SharedPreferenceManager, DataStoreManager, the same as in
   * create and injectMembers, and the Providers are not null-checked here.
   */
  public UpdateUserNameDuringOnBoardingFragment_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<UpdateUserNameDuringOnBoardingFragment> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new UpdateUserNameDuringOnBoardingFragment_MembersInjector(loginManagerProvider, sharedPreferenceManagerProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(UpdateUserNameDuringOnBoardingFragment instance) {
    // Fields are set one at a time. A null instance makes the first setter throw
    // NullPointerException after loginManagerProvider.get() has already run, and a throwing get()
    // leaves the later fields untouched.
    injectLoginManager(instance, loginManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Static setters let code assign a single dependency directly, for example a replacement
   * LoginManager, without building this injector.
   */
  public static void injectLoginManager(UpdateUserNameDuringOnBoardingFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectSharedPreferenceManager(
      UpdateUserNameDuringOnBoardingFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectDataStoreManager(UpdateUserNameDuringOnBoardingFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
