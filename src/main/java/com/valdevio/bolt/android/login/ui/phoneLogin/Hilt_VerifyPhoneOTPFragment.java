package com.valdevio.bolt.android.login.ui.phoneLogin;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link VerifyPhoneOTPFragment}.
 */
public abstract class Hilt_VerifyPhoneOTPFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((VerifyPhoneOTPFragment_GeneratedInjector) component).injectVerifyPhoneOTPFragment(UnsafeCasts.<VerifyPhoneOTPFragment>unsafeCast(this));
  }
}
