/*
 * Fills the dataStoreManager and paymentApiManager fields of an AccountDetailsFragment from two
 * providers. injectMembers resolves each provider once, assigning the data store first and then
 * the payment manager. The static setters perform the same assignment when the values are already
 * in hand. The fragment fields must be visible within this package for the direct writes to
 * compile.
 */
package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.host.payments.api.HostPaymentManager;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<HostPaymentManager> paymentApiManagerProvider;

  public AccountDetailsFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.paymentApiManagerProvider = paymentApiManagerProvider;
  }

  public static MembersInjector<AccountDetailsFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    return new AccountDetailsFragment_MembersInjector(dataStoreManagerProvider, paymentApiManagerProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    // Fresh values are taken from the providers on each injectMembers call, overwriting whatever
    // the fields held before.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectPaymentApiManager(instance, paymentApiManagerProvider.get());
  }

  public static void injectDataStoreManager(AccountDetailsFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectPaymentApiManager(AccountDetailsFragment instance,
      HostPaymentManager paymentApiManager) {
    instance.paymentApiManager = paymentApiManager;
  }
}
