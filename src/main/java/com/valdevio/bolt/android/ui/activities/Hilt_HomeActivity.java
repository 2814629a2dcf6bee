package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link HomeActivity}.
 */
public abstract class Hilt_HomeActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((HomeActivity_GeneratedInjector) component).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
  }
}
