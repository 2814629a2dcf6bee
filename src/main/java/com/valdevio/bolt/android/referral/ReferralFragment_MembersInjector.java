/*
 * Injects a DataStoreManager and a UserApiManager into a ReferralFragment. injectMembers resolves
 * both providers again on every call. It sets the data store field before the user API field, and
 * each write goes through a static method that assigns the field directly.
 */
package com.valdevio.bolt.android.referral;

import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralFragment_MembersInjector implements MembersInjector<ReferralFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<UserApiManager> userApiManagerProvider;

  public ReferralFragment_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.userApiManagerProvider = userApiManagerProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    return new ReferralFragment_MembersInjector(dataStoreManagerProvider, userApiManagerProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    // If this provider throws, neither field is changed; if the next one throws, only the data
    // store field has been set.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectUserApiManager(instance, userApiManagerProvider.get());
  }

  public static void injectDataStoreManager(ReferralFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectUserApiManager(ReferralFragment instance,
      UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }
}
