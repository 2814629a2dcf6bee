package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link AddNewAccountStep3Fragment}.
 */
public abstract class Hilt_AddNewAccountStep3Fragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((AddNewAccountStep3Fragment_GeneratedInjector) component).injectAddNewAccountStep3Fragment(UnsafeCasts.<AddNewAccountStep3Fragment>unsafeCast(this));
  }
}
