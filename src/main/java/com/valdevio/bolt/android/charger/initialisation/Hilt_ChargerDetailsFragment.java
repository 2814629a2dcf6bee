package com.valdevio.bolt.android.charger.initialisation;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ChargerDetailsFragment}.
 */
public abstract class Hilt_ChargerDetailsFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((ChargerDetailsFragment_GeneratedInjector) component).injectChargerDetailsFragment(UnsafeCasts.<ChargerDetailsFragment>unsafeCast(this));
  }
}
