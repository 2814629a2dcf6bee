/*
 * Fills the dataStoreManager field of a SaveEnterpriseUserPhoneInLocalForPaymentsFragment.
 * injectMembers asks the stored provider for a DataStoreManager on each call and writes it through
 * the static injectDataStoreManager. Because the field is assigned directly, it cannot be private,
 * and it is set only when injection runs, not when the fragment is constructed.
 */
package com.valdevio.bolt.android.payment;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveEnterpriseUserPhoneInLocalForPaymentsFragment_MembersInjector implements MembersInjector<SaveEnterpriseUserPhoneInLocalForPaymentsFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SaveEnterpriseUserPhoneInLocalForPaymentsFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<SaveEnterpriseUserPhoneInLocalForPaymentsFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SaveEnterpriseUserPhoneInLocalForPaymentsFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(SaveEnterpriseUserPhoneInLocalForPaymentsFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(
      SaveEnterpriseUserPhoneInLocalForPaymentsFragment instance,
      DataStoreManager dataStoreManager) {
    // Overwrites any earlier value, so a second injection replaces the reference.
    instance.dataStoreManager = dataStoreManager;
  }
}
