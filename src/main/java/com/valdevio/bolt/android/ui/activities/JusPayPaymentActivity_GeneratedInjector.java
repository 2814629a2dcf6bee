/*
 * Declares the single method that injects dependencies into a given JusPayPaymentActivity.
 */
package com.valdevio.bolt.android.ui.activities;

public interface JusPayPaymentActivity_GeneratedInjector {
  void injectJusPayPaymentActivity(JusPayPaymentActivity jusPayPaymentActivity);
}
