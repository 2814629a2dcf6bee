package com.valdevio.bolt.android.login.ui.phoneLogin;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link LoginFragment}.
 */
public abstract class Hilt_LoginFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((LoginFragment_GeneratedInjector) component).injectLoginFragment(UnsafeCasts.<LoginFragment>unsafeCast(this));
  }
}
