/*
 * Exposes the BoltAuthInterceptor returned by
 * BoltSingletonModule.INSTANCE.provideBoltAuthInterceptor. With no inputs to resolve, the factory
 * is kept as one shared object in a nested holder.
 */
package com.valdevio.bolt.android.di;

import com.valdevio.bolt.android.api.BoltAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoltSingletonModule_ProvideBoltAuthInterceptorFactory implements Factory<BoltAuthInterceptor> {
  @Override
  public BoltAuthInterceptor get() {
    return provideBoltAuthInterceptor();
  }

  public static BoltSingletonModule_ProvideBoltAuthInterceptorFactory create() {
    // Every call returns the holder's factory rather than constructing a new one.
    return InstanceHolder.INSTANCE;
  }

  public static BoltAuthInterceptor provideBoltAuthInterceptor() {
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideBoltAuthInterceptor());
  }

  /**
   * Loaded by the JVM on the first create() call, so the factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final BoltSingletonModule_ProvideBoltAuthInterceptorFactory INSTANCE = new BoltSingletonModule_ProvideBoltAuthInterceptorFactory();
  }
}
