package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ChargerFragment}.
 */
public abstract class Hilt_ChargerFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((ChargerFragment_GeneratedInjector) component).injectChargerFragment(UnsafeCasts.<ChargerFragment>unsafeCast(this));
  }
}
