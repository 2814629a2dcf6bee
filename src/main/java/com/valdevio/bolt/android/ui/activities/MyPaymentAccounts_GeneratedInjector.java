/*
 * Declares the single method that injects dependencies into a given MyPaymentAccounts.
 */
package com.valdevio.bolt.android.ui.activities;

public interface MyPaymentAccounts_GeneratedInjector {
  void injectMyPaymentAccounts(MyPaymentAccounts myPaymentAccounts);
}
