/*
 * Supplies PaymentManager objects through Dagger's Factory interface. get() asks the stored
 * provider for a PaymentApiService on every call and passes it to newInstance, so each get() call
 * constructs a new PaymentManager.
 */
package com.valdevio.bolt.android.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentManager_Factory implements Factory<PaymentManager> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public PaymentManager_Factory(Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public PaymentManager get() {
    return newInstance(paymentApiServiceProvider.get());
  }

  public static PaymentManager_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new PaymentManager_Factory(paymentApiServiceProvider);
  }

  /**
   * Static path that needs no factory instance; it only forwards its argument to the
   * PaymentManager constructor.
   */
  public static PaymentManager newInstance(PaymentApiService paymentApiService) {
    return new PaymentManager(paymentApiService);
  }
}
