/*
 * Declares two Dagger modules that register PaymentViewModel in Hilt's view-model maps. KeyModule
 * adds an entry keyed by the class with the value true, and BindsModule maps the same class key to
 * the concrete view model typed as ViewModel.
 */
package com.valdevio.bolt.android.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentViewModel_HiltModules {
  /**
   * Private constructor keeps this holder class uninstantiable; only its nested modules are used.
   */
  private PaymentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the presence of the class key in the map matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentViewModel.class)
    public abstract ViewModel binds(PaymentViewModel vm);
  }
}
