package com.valdevio.bolt.android.login.ui.enterpriseLogin;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link EnterpriseLoginVerifyOTPFragment}.
 */
public abstract class Hilt_EnterpriseLoginVerifyOTPFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((EnterpriseLoginVerifyOTPFragment_GeneratedInjector) component).injectEnterpriseLoginVerifyOTPFragment(UnsafeCasts.<EnterpriseLoginVerifyOTPFragment>unsafeCast(this));
  }
}
