package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link MyVehicleListFragment}.
 */
public abstract class Hilt_MyVehicleListFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((MyVehicleListFragment_GeneratedInjector) component).injectMyVehicleListFragment(UnsafeCasts.<MyVehicleListFragment>unsafeCast(this));
  }
}
