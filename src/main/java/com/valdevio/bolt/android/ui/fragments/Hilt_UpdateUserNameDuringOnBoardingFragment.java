package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link UpdateUserNameDuringOnBoardingFragment}.
 */
public abstract class Hilt_UpdateUserNameDuringOnBoardingFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((UpdateUserNameDuringOnBoardingFragment_GeneratedInjector) component).injectUpdateUserNameDuringOnBoardingFragment(UnsafeCasts.<UpdateUserNameDuringOnBoardingFragment>unsafeCast(this));
  }
}
