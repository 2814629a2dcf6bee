/*
 * Component hook that fills an AddAmountToWalletFragment's injected fields when called.
 */
package com.valdevio.bolt.android.wallet.ui;

public interface AddAmountToWalletFragment_GeneratedInjector {
  void injectAddAmountToWalletFragment(AddAmountToWalletFragment addAmountToWalletFragment);
}
