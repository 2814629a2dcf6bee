package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ChargerSetupActivity}.
 */
public abstract class Hilt_ChargerSetupActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((ChargerSetupActivity_GeneratedInjector) component).injectChargerSetupActivity(UnsafeCasts.<ChargerSetupActivity>unsafeCast(this));
  }
}
