/*
 * Gives a LoginFragment its DataStoreManager. On each call, injectMembers takes one value from the
 * stored provider and passes it to the static injectDataStoreManager, which assigns the fragment
 * field.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LoginFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Assigns directly with no null check, so dataStoreManager on LoginFragment must not be private.
   */
  public static void injectDataStoreManager(LoginFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
