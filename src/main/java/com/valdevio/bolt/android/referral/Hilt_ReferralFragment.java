package com.valdevio.bolt.android.referral;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ReferralFragment}.
 */
public abstract class Hilt_ReferralFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((ReferralFragment_GeneratedInjector) component).injectReferralFragment(UnsafeCasts.<ReferralFragment>unsafeCast(this));
  }
}
