package com.valdevio.bolt.android.host.mychargers;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link MyChargersListFragment}.
 */
public abstract class Hilt_MyChargersListFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((MyChargersListFragment_GeneratedInjector) component).injectMyChargersListFragment(UnsafeCasts.<MyChargersListFragment>unsafeCast(this));
  }
}
