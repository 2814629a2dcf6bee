/*
 * Declares the single method through which a MyPaymentsAccountsFragment receives its injected
 * members.
 */
package com.valdevio.bolt.android.host.payments.ui;

public interface MyPaymentsAccountsFragment_GeneratedInjector {
  void injectMyPaymentsAccountsFragment(MyPaymentsAccountsFragment myPaymentsAccountsFragment);
}
