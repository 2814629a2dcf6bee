package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link AddAmountToWalletFragment}.
 */
public abstract class Hilt_AddAmountToWalletFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((AddAmountToWalletFragment_GeneratedInjector) component).injectAddAmountToWalletFragment(UnsafeCasts.<AddAmountToWalletFragment>unsafeCast(this));
  }
}
