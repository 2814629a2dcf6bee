/*
 * Registers the settlement view model for lookup by class. One module binds the view model into a
 * map of ViewModel values, and the other puts a true flag under the same class key in a map of
 * booleans.
 */
package com.valdevio.bolt.android.host.settlements.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettlementViewModel_HiltModules {
  private SettlementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettlementViewModel.class)
    public abstract ViewModel binds(SettlementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettlementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
