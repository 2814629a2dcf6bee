package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link ProfileFragment}.
 */
public abstract class Hilt_ProfileFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((ProfileFragment_GeneratedInjector) component).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
  }
}
