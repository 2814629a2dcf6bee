/*
 * Declares the single method through which an AccountDetailsFragment receives its injected
 * members.
 */
package com.valdevio.bolt.android.host.payments.ui;

public interface AccountDetailsFragment_GeneratedInjector {
  void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment);
}
