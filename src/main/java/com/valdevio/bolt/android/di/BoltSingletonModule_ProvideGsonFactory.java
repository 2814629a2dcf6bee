/*
 * Exposes the Gson instance built by BoltSingletonModule.INSTANCE.provideGson. Since that method
 * takes no inputs, one shared factory serves every create() call.
 */
package com.valdevio.bolt.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoltSingletonModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static BoltSingletonModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // The module result is null-checked, so a null Gson fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final BoltSingletonModule_ProvideGsonFactory INSTANCE = new BoltSingletonModule_ProvideGsonFactory();
  }
}
