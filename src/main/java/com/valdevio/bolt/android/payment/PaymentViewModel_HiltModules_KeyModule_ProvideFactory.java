/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns the one instance held
 * in InstanceHolder, which the JVM builds lazily when that nested class is first accessed.
 */
package com.valdevio.bolt.android.payment;

import dagger.internal.Factory;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
