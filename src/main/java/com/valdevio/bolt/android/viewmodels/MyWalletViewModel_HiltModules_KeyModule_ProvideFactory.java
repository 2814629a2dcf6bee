/*
 * Wraps MyWalletViewModel's KeyModule constant true as a Dagger Factory of Boolean. create always
 * returns one shared instance, and the nested holder class creates it only when create is first
 * called.
 */
package com.valdevio.bolt.android.viewmodels;

import dagger.internal.Factory;

public final class MyWalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyWalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyWalletViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyWalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyWalletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
