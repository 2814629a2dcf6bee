/*
 * Creates HostPaymentManager instances for Dagger by resolving a HostPaymentApiService from its
 * provider and passing it to the HostPaymentManager constructor.
 */
package com.valdevio.bolt.android.host.payments.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostPaymentManager_Factory implements Factory<HostPaymentManager> {
  private final Provider<HostPaymentApiService> hostPaymentApiServiceProvider;

  public HostPaymentManager_Factory(Provider<HostPaymentApiService> hostPaymentApiServiceProvider) {
    this.hostPaymentApiServiceProvider = hostPaymentApiServiceProvider;
  }

  @Override
  public HostPaymentManager get() {
    return newInstance(hostPaymentApiServiceProvider.get());
  }

  public static HostPaymentManager_Factory create(
      Provider<HostPaymentApiService> hostPaymentApiServiceProvider) {
    return new HostPaymentManager_Factory(hostPaymentApiServiceProvider);
  }

  /**
   * Each call constructs a new HostPaymentManager, and this class caches nothing.
   */
  public static HostPaymentManager newInstance(HostPaymentApiService hostPaymentApiService) {
    return new HostPaymentManager(hostPaymentApiService);
  }
}
