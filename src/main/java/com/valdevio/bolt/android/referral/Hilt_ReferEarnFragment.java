package com.valdevio.bolt.android.referral;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ReferEarnFragment}.
 */
public abstract class Hilt_ReferEarnFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((ReferEarnFragment_GeneratedInjector) component).injectReferEarnFragment(UnsafeCasts.<ReferEarnFragment>unsafeCast(this));
  }
}
