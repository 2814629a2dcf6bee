/*
 * Produces ChargerSetupViewModel objects for Dagger. get reads a HostPaymentManager and a
 * SharedPrefDataStoreManager from the two stored providers, in that order, and passes them to
 * newInstance, which calls the view model constructor with the same argument order. Each get
 * returns a new view model, while whether the two managers are shared depends on the providers.
 * create and the public constructor build equivalent factories.
 */
package com.valdevio.bolt.android.viewmodels;

import com.valdevio.bolt.android.host.payments.api.HostPaymentManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargerSetupViewModel_Factory implements Factory<ChargerSetupViewModel> {
  private final Provider<HostPaymentManager> paymentApiManagerProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  public ChargerSetupViewModel_Factory(Provider<HostPaymentManager> paymentApiManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    this.paymentApiManagerProvider = paymentApiManagerProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
  }

  @Override
  public ChargerSetupViewModel get() {
    return newInstance(paymentApiManagerProvider.get(), sharedPrefDataStoreManagerProvider.get());
  }

  public static ChargerSetupViewModel_Factory create(
      Provider<HostPaymentManager> paymentApiManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    return new ChargerSetupViewModel_Factory(paymentApiManagerProvider, sharedPrefDataStoreManagerProvider);
  }

  /**
   * Can be called without providers when both managers are already available.
   */
  public static ChargerSetupViewModel newInstance(HostPaymentManager paymentApiManager,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    return new ChargerSetupViewModel(paymentApiManager, sharedPrefDataStoreManager);
  }
}
