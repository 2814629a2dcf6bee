package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link AddOrEditMyVehicleFragment}.
 */
public abstract class Hilt_AddOrEditMyVehicleFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((AddOrEditMyVehicleFragment_GeneratedInjector) component).injectAddOrEditMyVehicleFragment(UnsafeCasts.<AddOrEditMyVehicleFragment>unsafeCast(this));
  }
}
