/*
 * Declares the single hook through which an EnterpriseLoginVerifyOTPFragment receives its
 * dependencies.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin;

public interface EnterpriseLoginVerifyOTPFragment_GeneratedInjector {
  void injectEnterpriseLoginVerifyOTPFragment(
      EnterpriseLoginVerifyOTPFragment enterpriseLoginVerifyOTPFragment);
}
