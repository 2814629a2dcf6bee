/*
 * Assigns a DataStoreManager to a ChargerSetupActivity. The stored provider is asked for an
 * instance on each injectMembers call, and injectDataStoreManager writes it straight into the
 * activity's field.
 */
package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargerSetupActivity_MembersInjector implements MembersInjector<ChargerSetupActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ChargerSetupActivity_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it wraps the provider without resolving it.
   */
  public static MembersInjector<ChargerSetupActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ChargerSetupActivity_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ChargerSetupActivity instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(ChargerSetupActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
