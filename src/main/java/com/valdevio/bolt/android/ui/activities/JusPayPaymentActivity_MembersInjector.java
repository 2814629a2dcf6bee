/*
 * Gives a JusPayPaymentActivity its DataStoreManager. injectMembers resolves the stored provider
 * on each call and hands the result to the static injectDataStoreManager, which assigns the
 * activity's field directly, so the field cannot be private.
 */
package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JusPayPaymentActivity_MembersInjector implements MembersInjector<JusPayPaymentActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public JusPayPaymentActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<JusPayPaymentActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new JusPayPaymentActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(JusPayPaymentActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Replaces any earlier value without checking for null.
   */
  public static void injectDataStoreManager(JusPayPaymentActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
