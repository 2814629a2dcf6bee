/*
 * Gives a BottomSheetSearchingBookChargerFragment its DataStoreManager. create or the constructor
 * captures a Provider, and each injectMembers call fetches a value from it and writes it to the
 * fragment's dataStoreManager field.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetSearchingBookChargerFragment_MembersInjector implements MembersInjector<BottomSheetSearchingBookChargerFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public BottomSheetSearchingBookChargerFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<BottomSheetSearchingBookChargerFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new BottomSheetSearchingBookChargerFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(BottomSheetSearchingBookChargerFragment instance) {
    // A null instance still triggers the Provider's get() before the field write throws
    // NullPointerException.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Can be called alone to set the field from an existing DataStoreManager; it replaces any value
   * already there.
   */
  public static void injectDataStoreManager(BottomSheetSearchingBookChargerFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
