/*
 * Creates BookChargerViewModel objects for Dagger. get asks the stored provider for a
 * DataStoreManager and passes it to newInstance, which calls the constructor. Every get yields a
 * new view model, and only the DataStoreManager can be shared, depending on the provider.
 */
package com.valdevio.bolt.android.viewmodels;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookChargerViewModel_Factory implements Factory<BookChargerViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public BookChargerViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public BookChargerViewModel get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static BookChargerViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new BookChargerViewModel_Factory(dataStoreManagerProvider);
  }

  public static BookChargerViewModel newInstance(DataStoreManager dataStoreManager) {
    return new BookChargerViewModel(dataStoreManager);
  }
}
