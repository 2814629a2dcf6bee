/*
 * Injects SaveEnterpriseUserPhoneInLocalForPaymentsFragment, the subclass, by handing this to the
 * component's generated injector.
 */
package com.valdevio.bolt.android.payment;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link SaveEnterpriseUserPhoneInLocalForPaymentsFragment}.
 */
public abstract class Hilt_SaveEnterpriseUserPhoneInLocalForPaymentsFragment extends HiltFragment {
  /**
   * The component must implement the fragment's generated injector, or the cast throws; this is
   * cast to the subclass without a check.
   */
  @Override
  protected void inject(Object component) {
    ((SaveEnterpriseUserPhoneInLocalForPaymentsFragment_GeneratedInjector) component).injectSaveEnterpriseUserPhoneInLocalForPaymentsFragment(UnsafeCasts.<SaveEnterpriseUserPhoneInLocalForPaymentsFragment>unsafeCast(this));
  }
}
