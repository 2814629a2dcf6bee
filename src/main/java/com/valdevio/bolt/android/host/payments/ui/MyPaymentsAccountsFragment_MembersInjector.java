/*
 * Assigns a DataStoreManager and a HostPaymentManager to the fields of a
 * MyPaymentsAccountsFragment. injectMembers takes one value from each provider, setting
 * dataStoreManager first and paymentApiManager second. The static setters let a caller assign
 * either field directly with a value it already holds. The direct field writes mean both fields
 * must remain reachable from this package.
 */
package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.host.payments.api.HostPaymentManager;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPaymentsAccountsFragment_MembersInjector implements MembersInjector<MyPaymentsAccountsFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<HostPaymentManager> paymentApiManagerProvider;

  public MyPaymentsAccountsFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.paymentApiManagerProvider = paymentApiManagerProvider;
  }

  public static MembersInjector<MyPaymentsAccountsFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    return new MyPaymentsAccountsFragment_MembersInjector(dataStoreManagerProvider, paymentApiManagerProvider);
  }

  @Override
  public void injectMembers(MyPaymentsAccountsFragment instance) {
    // Both providers are queried again on every injectMembers call, and the results overwrite the
    // fragment's current field values.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectPaymentApiManager(instance, paymentApiManagerProvider.get());
  }

  public static void injectDataStoreManager(MyPaymentsAccountsFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectPaymentApiManager(MyPaymentsAccountsFragment instance,
      HostPaymentManager paymentApiManager) {
    instance.paymentApiManager = paymentApiManager;
  }
}
