package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link SearchVehicleFragment}.
 */
public abstract class Hilt_SearchVehicleFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((SearchVehicleFragment_GeneratedInjector) component).injectSearchVehicleFragment(UnsafeCasts.<SearchVehicleFragment>unsafeCast(this));
  }
}
