/*
 * Assigns a DataStoreManager to an OnBoardingVideoFragment. The Provider captured at construction
 * is queried on every injectMembers call, and the result is written to the fragment's
 * dataStoreManager field.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingVideoFragment_MembersInjector implements MembersInjector<OnBoardingVideoFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public OnBoardingVideoFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<OnBoardingVideoFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new OnBoardingVideoFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingVideoFragment instance) {
    // Because get() runs on each call, injecting the same fragment again replaces its field with
    // the Provider's current result.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  /**
   * Usable on its own to set the field directly, so the fragment's dataStoreManager field must be
   * reachable from this package.
   */
  public static void injectDataStoreManager(OnBoardingVideoFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
