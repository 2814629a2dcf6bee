/*
 * Declares the single hook through which an EnterpriseLoginFragment receives its dependencies.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin;

public interface EnterpriseLoginFragment_GeneratedInjector {
  void injectEnterpriseLoginFragment(EnterpriseLoginFragment enterpriseLoginFragment);
}
