package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.di.HiltActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link BoltSplashScreenActivity}.
 */
public abstract class Hilt_BoltSplashScreenActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((BoltSplashScreenActivity_GeneratedInjector) component).injectBoltSplashScreenActivity(UnsafeCasts.<BoltSplashScreenActivity>unsafeCast(this));
  }
}
