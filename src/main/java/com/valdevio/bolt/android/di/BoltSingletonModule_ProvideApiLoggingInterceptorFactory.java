/*
 * Hands out the ApiLoggingInterceptor made by BoltSingletonModule.INSTANCE. The module method
 * takes no arguments, so the factory holds no providers and one shared factory object serves every
 * create() call.
 */
package com.valdevio.bolt.android.di;

import com.mirivo.log.api.interceptor.ApiLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoltSingletonModule_ProvideApiLoggingInterceptorFactory implements Factory<ApiLoggingInterceptor> {
  @Override
  public ApiLoggingInterceptor get() {
    return provideApiLoggingInterceptor();
  }

  public static BoltSingletonModule_ProvideApiLoggingInterceptorFactory create() {
    // Returns the same holder-owned factory each time instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static ApiLoggingInterceptor provideApiLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(BoltSingletonModule.INSTANCE.provideApiLoggingInterceptor());
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, which defers
   * construction and yields a single factory across threads.
   */
  private static final class InstanceHolder {
    private static final BoltSingletonModule_ProvideApiLoggingInterceptorFactory INSTANCE = new BoltSingletonModule_ProvideApiLoggingInterceptorFactory();
  }
}
