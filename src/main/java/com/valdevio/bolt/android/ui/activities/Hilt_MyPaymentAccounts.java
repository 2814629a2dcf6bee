package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link MyPaymentAccounts}.
 */
public abstract class Hilt_MyPaymentAccounts extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((MyPaymentAccounts_GeneratedInjector) component).injectMyPaymentAccounts(UnsafeCasts.<MyPaymentAccounts>unsafeCast(this));
  }
}
