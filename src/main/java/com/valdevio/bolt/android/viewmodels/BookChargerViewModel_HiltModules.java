/*
 * Adds BookChargerViewModel to two Dagger map bindings under the same lazy class key. BindsModule
 * exposes the instance as a ViewModel, and KeyModule maps that key to true. The outer class only
 * groups the two modules.
 */
package com.valdevio.bolt.android.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookChargerViewModel_HiltModules {
  private BookChargerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookChargerViewModel.class)
    public abstract ViewModel binds(BookChargerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookChargerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
