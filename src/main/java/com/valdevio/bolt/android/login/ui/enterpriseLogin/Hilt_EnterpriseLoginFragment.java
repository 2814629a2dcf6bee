package com.valdevio.bolt.android.login.ui.enterpriseLogin;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link EnterpriseLoginFragment}.
 */
public abstract class Hilt_EnterpriseLoginFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((EnterpriseLoginFragment_GeneratedInjector) component).injectEnterpriseLoginFragment(UnsafeCasts.<EnterpriseLoginFragment>unsafeCast(this));
  }
}
