/*
 * Component hook that fills a MyWalletFragment's injected fields when called.
 */
package com.valdevio.bolt.android.wallet.ui;

public interface MyWalletFragment_GeneratedInjector {
  void injectMyWalletFragment(MyWalletFragment myWalletFragment);
}
