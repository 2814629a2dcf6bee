/*
 * Writes a DataStoreManager and a HostPaymentManager into the matching fields of an
 * AddNewAccountStep3Fragment. injectMembers pulls one value from each stored provider, setting the
 * data store field before the payment manager field. The public static setters allow either field
 * to be assigned on its own with a value the caller already has. Both fields are written directly,
 * so they must stay accessible from this package.
 */
package com.valdevio.bolt.android.host.payments.ui;

import com.valdevio.bolt.android.host.payments.api.HostPaymentManager;
import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewAccountStep3Fragment_MembersInjector implements MembersInjector<AddNewAccountStep3Fragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<HostPaymentManager> paymentApiManagerProvider;

  public AddNewAccountStep3Fragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.paymentApiManagerProvider = paymentApiManagerProvider;
  }

  public static MembersInjector<AddNewAccountStep3Fragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HostPaymentManager> paymentApiManagerProvider) {
    return new AddNewAccountStep3Fragment_MembersInjector(dataStoreManagerProvider, paymentApiManagerProvider);
  }

  @Override
  public void injectMembers(AddNewAccountStep3Fragment instance) {
    // Each injectMembers call asks both providers again and replaces any values the fragment
    // already held.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectPaymentApiManager(instance, paymentApiManagerProvider.get());
  }

  public static void injectDataStoreManager(AddNewAccountStep3Fragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectPaymentApiManager(AddNewAccountStep3Fragment instance,
      HostPaymentManager paymentApiManager) {
    instance.paymentApiManager = paymentApiManager;
  }
}
