package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link MyPaymentsAccountsFragment}.
 */
public abstract class Hilt_MyPaymentsAccountsFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((MyPaymentsAccountsFragment_GeneratedInjector) component).injectMyPaymentsAccountsFragment(UnsafeCasts.<MyPaymentsAccountsFragment>unsafeCast(this));
  }
}
