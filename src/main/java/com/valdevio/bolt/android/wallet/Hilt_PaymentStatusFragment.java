package com.valdevio.bolt.android.wallet;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link PaymentStatusFragment}.
 */
public abstract class Hilt_PaymentStatusFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((PaymentStatusFragment_GeneratedInjector) component).injectPaymentStatusFragment(UnsafeCasts.<PaymentStatusFragment>unsafeCast(this));
  }
}
