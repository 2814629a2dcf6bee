package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link AccountDetailsFragment}.
 */
public abstract class Hilt_AccountDetailsFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((AccountDetailsFragment_GeneratedInjector) component).injectAccountDetailsFragment(UnsafeCasts.<AccountDetailsFragment>unsafeCast(this));
  }
}
