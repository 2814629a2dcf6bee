package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link OnBoardingVideoFragment}.
 */
public abstract class Hilt_OnBoardingVideoFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((OnBoardingVideoFragment_GeneratedInjector) component).injectOnBoardingVideoFragment(UnsafeCasts.<OnBoardingVideoFragment>unsafeCast(this));
  }
}
