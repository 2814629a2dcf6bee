/*
 * Declares the single hook through which a LoginFragment receives its dependencies.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
