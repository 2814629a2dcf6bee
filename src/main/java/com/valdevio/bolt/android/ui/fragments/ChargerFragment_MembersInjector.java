/*
 * Populates the seven injected fields of a ChargerFragment: storage managers, user, coupon and
 * authentication managers, and a Gson. Construction through create or the constructor captures one
 * Provider per dependency. injectMembers then calls get() on each Provider and passes the result
 * to a static setter that assigns the field. The static setters can also be called alone to set
 * one dependency without any Provider.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.google.gson.Gson;
import com.valdevio.bolt.android.api.managers.AuthenticationManager;
import com.valdevio.bolt.android.coupon.api.CouponManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.managers.SharedPreferenceManager;
import com.valdevio.bolt.android.user.api.UserApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargerFragment_MembersInjector implements MembersInjector<ChargerFragment> {
  /**
   * SharedPrefDataStoreManager and DataStoreManager are distinct types with separate Providers,
   * and the fragment receives both.
   */
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<UserApiManager> userApiManagerProvider;

  /**
   * Holds CouponManager values despite the coupon-API name, and the fragment field it fills is
   * also named couponApiManager.
   */
  private final Provider<CouponManager> couponApiManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are kept as given with no null check. A null Provider surfaces as a
   * NullPointerException at its own step in injectMembers, after the earlier fields are already
   * set.
   */
  public ChargerFragment_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider,
      Provider<CouponManager> couponApiManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Gson> gsonProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.userApiManagerProvider = userApiManagerProvider;
    this.couponApiManagerProvider = couponApiManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChargerFragment> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<UserApiManager> userApiManagerProvider,
      Provider<CouponManager> couponApiManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Gson> gsonProvider) {
    return new ChargerFragment_MembersInjector(sharedPrefDataStoreManagerProvider, userApiManagerProvider, couponApiManagerProvider, dataStoreManagerProvider, sharedPreferenceManagerProvider, authenticationManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChargerFragment instance) {
    // Each get() happens at injection time, so a fragment injected twice receives whatever each
    // Provider returns at that moment, which may be the same object or a new one depending on the
    // binding's scope. Assignments run top to bottom, and a failure in one get() leaves the later
    // fields unset.
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectUserApiManager(instance, userApiManagerProvider.get());
    injectCouponApiManager(instance, couponApiManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectSharedPreferenceManager(instance, sharedPreferenceManagerProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes straight into the fragment field, so the field must not be private, and nothing stops
   * it overwriting a value set earlier.
   */
  public static void injectSharedPrefDataStoreManager(ChargerFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectUserApiManager(ChargerFragment instance, UserApiManager userApiManager) {
    instance.userApiManager = userApiManager;
  }

  /**
   * Named for the field couponApiManager even though the parameter type is CouponManager.
   */
  public static void injectCouponApiManager(ChargerFragment instance, CouponManager couponApiManager) {
    instance.couponApiManager = couponApiManager;
  }

  public static void injectDataStoreManager(ChargerFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectSharedPreferenceManager(ChargerFragment instance,
      SharedPreferenceManager sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectAuthenticationManager(ChargerFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectGson(ChargerFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
