/*
 * Fills the sharedPrefDataStoreManager and userApiManager fields of an AddOrEditMyVehicleFragment
 * that already exists. injectMembers takes one value from each stored provider and passes it to a
 * static setter that writes the field directly, so neither field can be private to the fragment.
 * The preference store is always assigned first, so a provider that throws on the second lookup
 * leaves userApiManager unset.
 */
package com.valdevio.bolt.android.vehicle;

import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditMyVehicleFragment_MembersInjector implements MembersInjector<AddOrEditMyVehicleFragment> {
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<UserApiManager> userApiManagerProvider;

  public AddOrEditMyVehicleFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.userApiManagerProvider = userApiManagerProvider;
  }

  public static MembersInjector<AddOrEditMyVehicleFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider) {
    return new AddOrEditMyVehicleFragment_MembersInjector(sharedPrefDataStoreManagerProvider, userApiManagerProvider);
  }

  @Override
  public void injectMembers(AddOrEditMyVehicleFragment instance) {
    // Each injection calls get again, so injecting the same fragment twice assigns whatever the
    // providers return at that moment rather than reusing earlier values.
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectUserApiManager(instance, userApiManagerProvider.get());
  }

  public static void injectSharedPrefDataStoreManager(AddOrEditMyVehicleFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectUserApiManager(AddOrEditMyVehicleFragment instance,
      UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }
}
