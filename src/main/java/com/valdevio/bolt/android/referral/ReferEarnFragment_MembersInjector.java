/*
 * Populates three fields of a ReferEarnFragment from three providers held by this injector.
 * injectMembers queries each provider once per call and assigns the results in a fixed order: user
 * API manager, shared-preference data store manager, then data store manager. Each static inject
 * method writes one field directly, so a caller can set a single field without building the
 * injector.
 */
package com.valdevio.bolt.android.referral;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferEarnFragment_MembersInjector implements MembersInjector<ReferEarnFragment> {
  private final Provider<UserApiManager> userApiManagerProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * The providers are stored, not resolved, so no manager is built until injectMembers runs.
   */
  public ReferEarnFragment_MembersInjector(Provider<UserApiManager> userApiManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.userApiManagerProvider = userApiManagerProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<ReferEarnFragment> create(
      Provider<UserApiManager> userApiManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new ReferEarnFragment_MembersInjector(userApiManagerProvider, sharedPrefDataStoreManagerProvider, dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(ReferEarnFragment instance) {
    // Assignments happen one at a time in this order, so if a provider throws, the fields after it
    // keep their previous values.
    injectUserApiManager(instance, userApiManagerProvider.get());
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectUserApiManager(ReferEarnFragment instance,
      UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }

  public static void injectSharedPrefDataStoreManager(ReferEarnFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectDataStoreManager(ReferEarnFragment instance,
      DataStoreManager dataStoreManager) {
    // The direct field write requires dataStoreManager to be visible from this package.
    instance.dataStoreManager = dataStoreManager;
  }
}
