package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ChargerKycActivity}.
 */
public abstract class Hilt_ChargerKycActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((ChargerKycActivity_GeneratedInjector) component).injectChargerKycActivity(UnsafeCasts.<ChargerKycActivity>unsafeCast(this));
  }
}
