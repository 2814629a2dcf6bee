package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link UpdateUserProfileFragment}.
 */
public abstract class Hilt_UpdateUserProfileFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((UpdateUserProfileFragment_GeneratedInjector) component).injectUpdateUserProfileFragment(UnsafeCasts.<UpdateUserProfileFragment>unsafeCast(this));
  }
}
