/*
 * Component hook that fills a PaymentStatusFragment's injected fields when called.
 */
package com.valdevio.bolt.android.wallet;

public interface PaymentStatusFragment_GeneratedInjector {
  void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);
}
