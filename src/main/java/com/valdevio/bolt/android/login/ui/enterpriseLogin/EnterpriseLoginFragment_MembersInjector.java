/*
 * Fills the loginManager field of an EnterpriseLoginFragment. injectMembers takes one LoginManager
 * from the stored provider and hands it to the static injectLoginManager, which writes the field
 * directly.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin;

import com.valdevio.bolt.android.login.api.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseLoginFragment_MembersInjector implements MembersInjector<EnterpriseLoginFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  public EnterpriseLoginFragment_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<EnterpriseLoginFragment> create(
      Provider<LoginManager> loginManagerProvider) {
    return new EnterpriseLoginFragment_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(EnterpriseLoginFragment instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Writes straight to the field, so loginManager on the fragment must not be private and this
   * class must stay in the fragment's package. It can also be called alone to set a LoginManager
   * without any provider.
   */
  public static void injectLoginManager(EnterpriseLoginFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
