/*
 * Fills the dataStoreManager field of an already created ChargerDetailsFragment. injectMembers
 * takes a value from the stored provider and hands it to the static injectDataStoreManager, which
 * writes the field directly. Because the field is written from outside the fragment, it must stay
 * visible to this package and cannot be private.
 */
package com.valdevio.bolt.android.charger.initialisation;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargerDetailsFragment_MembersInjector implements MembersInjector<ChargerDetailsFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public ChargerDetailsFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ChargerDetailsFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ChargerDetailsFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ChargerDetailsFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(ChargerDetailsFragment instance,
      DataStoreManager dataStoreManager) {
    // Overwrites any earlier value, so calling injectMembers a second time replaces the field with
    // whatever the provider returns next.
    instance.dataStoreManager = dataStoreManager;
  }
}
