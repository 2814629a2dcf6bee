/*
 * Supplies KeyModule's constant true as a boxed Boolean through Dagger's Factory interface. create
 * returns one shared instance, held in a nested class, so the factory object is built only when
 * create is first called.
 */
package com.valdevio.bolt.android.viewmodels;

import dagger.internal.Factory;

public final class BookChargerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookChargerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookChargerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BookChargerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookChargerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
