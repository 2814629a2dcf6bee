/*
 * Builds PaymentViewModel objects from two providers kept in fields. get() pulls one
 * PaymentManager and then one Gson and hands both to newInstance, which calls the constructor
 * directly. create() is the static entry point that wraps the two providers.
 */
package com.valdevio.bolt.android.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PaymentViewModel_Factory(Provider<PaymentManager> paymentManagerProvider,
      Provider<Gson> gsonProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Both providers are queried on every call, so no dependency is cached by this factory.
    return newInstance(paymentManagerProvider.get(), gsonProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<PaymentManager> paymentManagerProvider,
      Provider<Gson> gsonProvider) {
    return new PaymentViewModel_Factory(paymentManagerProvider, gsonProvider);
  }

  public static PaymentViewModel newInstance(PaymentManager paymentManager, Gson gson) {
    return new PaymentViewModel(paymentManager, gson);
  }
}
