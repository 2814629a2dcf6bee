/*
 * Supplies the key module's true flag as a boxed Boolean. create() returns one shared instance
 * from a nested holder class, which the JVM initializes on first access.
 */
package com.valdevio.bolt.android.host.settlements.vm;

import dagger.internal.Factory;

public final class SettlementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettlementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettlementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettlementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettlementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
