/*
 * Declares the single hook through which a VerifyPhoneOTPFragment receives its dependencies.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin;

public interface VerifyPhoneOTPFragment_GeneratedInjector {
  void injectVerifyPhoneOTPFragment(VerifyPhoneOTPFragment verifyPhoneOTPFragment);
}
