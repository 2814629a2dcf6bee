package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link JusPayPaymentActivity}.
 */
public abstract class Hilt_JusPayPaymentActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((JusPayPaymentActivity_GeneratedInjector) component).injectJusPayPaymentActivity(UnsafeCasts.<JusPayPaymentActivity>unsafeCast(this));
  }
}
