/*
 * Gives a MyVehicleListFragment its SharedPrefDataStoreManager and UserApiManager by writing the
 * fragment's fields. The two providers are kept from construction, and injectMembers asks each for
 * a value only when a fragment is injected. The static injectSharedPrefDataStoreManager and
 * injectUserApiManager assign one field each and need no provider, so either field can also be set
 * on its own.
 */
package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVehicleListFragment_MembersInjector implements MembersInjector<MyVehicleListFragment> {
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<UserApiManager> userApiManagerProvider;

  public MyVehicleListFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.userApiManagerProvider = userApiManagerProvider;
  }

  public static MembersInjector<MyVehicleListFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    return new MyVehicleListFragment_MembersInjector(sharedPrefDataStoreManagerProvider, userApiManagerProvider);
  }

  @Override
  public void injectMembers(MyVehicleListFragment instance) {
    // The preference store is fetched and assigned before the UserApiManager, and a failure in the
    // first lookup stops the second.
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectUserApiManager(instance, userApiManagerProvider.get());
  }

  public static void injectSharedPrefDataStoreManager(MyVehicleListFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectUserApiManager(MyVehicleListFragment instance,
      UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }
}
