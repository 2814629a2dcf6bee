/*
 * Declares the single method that injects dependencies into a given ReferralFragment.
 */
package com.valdevio.bolt.android.referral;

public interface ReferralFragment_GeneratedInjector {
  void injectReferralFragment(ReferralFragment referralFragment);
}
