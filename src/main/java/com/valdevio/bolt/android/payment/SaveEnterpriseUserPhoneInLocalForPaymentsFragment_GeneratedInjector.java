/*
 * Declares the single entry point that injects dependencies into a given
 * SaveEnterpriseUserPhoneInLocalForPaymentsFragment.
 */
package com.valdevio.bolt.android.payment;

public interface SaveEnterpriseUserPhoneInLocalForPaymentsFragment_GeneratedInjector {
  void injectSaveEnterpriseUserPhoneInLocalForPaymentsFragment(
      SaveEnterpriseUserPhoneInLocalForPaymentsFragment saveEnterpriseUserPhoneInLocalForPaymentsFragment);
}
