/*
 * Exposes the constant true from ChargerSetupViewModel's KeyModule as a Dagger Factory of Boolean.
 * All callers of create share one instance, and the nested holder class delays building it until
 * create is first used.
 */
package com.valdevio.bolt.android.viewmodels;

import dagger.internal.Factory;

public final class ChargerSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargerSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargerSetupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChargerSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargerSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
