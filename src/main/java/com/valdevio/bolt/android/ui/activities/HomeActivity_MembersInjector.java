/*
 * Supplies four dependencies to a HomeActivity: a data store manager, a shared-preference manager,
 * a shared-preference data store manager and an authentication manager. The constructor and
 * create() only store the four providers. injectMembers resolves each provider once per call and
 * assigns the results in that same fixed order through four static methods, each of which writes
 * one activity field directly. The static methods also let a caller set any single field on its
 * own.
 */
package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.api.managers.AuthenticationManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * The providers are kept unresolved, so building the injector creates none of the four managers.
   */
  public HomeActivity_MembersInjector(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new HomeActivity_MembersInjector(dataStoreManagerProvider, sharedPreferenceManagerProvider, sharedPrefDataStoreManagerProvider, authenticationManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in sequence; if a later provider throws, the earlier fields are already
    // assigned and the rest keep their previous values.
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    // SharedPrefDataStoreManager and SharedPreferenceManager are distinct types with separate
    // fields and providers, so each needs its own assignment.
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void injectDataStoreManager(HomeActivity instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectSharedPreferenceManager(HomeActivity instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectSharedPrefDataStoreManager(HomeActivity instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectAuthenticationManager(HomeActivity instance,
      AuthenticationManager authenticationManager) {
    // Direct write with no null check; a repeated injection replaces the previous authentication
    // manager reference.
    instance.authenticationManager = authenticationManager;
  }
}
