package com.valdevio.bolt.android.wallet.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link WalletTransactionDetailFragment}.
 */
public abstract class Hilt_WalletTransactionDetailFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((WalletTransactionDetailFragment_GeneratedInjector) component).injectWalletTransactionDetailFragment(UnsafeCasts.<WalletTransactionDetailFragment>unsafeCast(this));
  }
}
