/*
 * Declares the single method that injects dependencies into a given ReferEarnFragment.
 */
package com.valdevio.bolt.android.referral;

public interface ReferEarnFragment_GeneratedInjector {
  void injectReferEarnFragment(ReferEarnFragment referEarnFragment);
}
