/*
 * Fills a ProfileFragment's UserApiManager, DataStoreManager and SharedPrefDataStoreManager
 * fields. One Provider per dependency is captured at construction, and injectMembers fetches from
 * them in that order. Each result is assigned through a static setter that can also be called on
 * its own.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserApiManager> userApiManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  /**
   * The Providers are not validated here. A null argument only shows up as a NullPointerException
   * once injectMembers reaches that dependency.
   */
  public ProfileFragment_MembersInjector(Provider<UserApiManager> userApiManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    this.userApiManagerProvider = userApiManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
  }

  /**
   * Takes the same three Providers in the same order as the constructor and returns the injector
   * typed as MembersInjector.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<UserApiManager> userApiManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    return new ProfileFragment_MembersInjector(userApiManagerProvider, dataStoreManagerProvider, sharedPrefDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // If the DataStoreManager Provider throws, userApiManager is already assigned and
    // sharedPrefDataStoreManager is not, so the fragment is left partly injected.
    injectUserApiManager(instance, userApiManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must be accessible from this package, and any earlier value
   * is replaced.
   */
  public static void injectUserApiManager(ProfileFragment instance,
      UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }

  public static void injectDataStoreManager(ProfileFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectSharedPrefDataStoreManager(ProfileFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }
}
