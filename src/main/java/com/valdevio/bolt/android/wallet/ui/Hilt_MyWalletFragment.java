package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link MyWalletFragment}.
 */
public abstract class Hilt_MyWalletFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((MyWalletFragment_GeneratedInjector) component).injectMyWalletFragment(UnsafeCasts.<MyWalletFragment>unsafeCast(this));
  }
}
