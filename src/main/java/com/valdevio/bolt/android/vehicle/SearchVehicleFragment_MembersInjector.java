/*
 * Assigns a DataStoreManager to the dataStoreManager field of a SearchVehicleFragment.
 * injectMembers takes one value from the stored provider and hands it to the static
 * injectDataStoreManager, which writes the field directly, so that field cannot be private. Each
 * injection calls the provider again rather than reusing an earlier value.
 */
package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVehicleFragment_MembersInjector implements MembersInjector<SearchVehicleFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SearchVehicleFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<SearchVehicleFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SearchVehicleFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(SearchVehicleFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(SearchVehicleFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
