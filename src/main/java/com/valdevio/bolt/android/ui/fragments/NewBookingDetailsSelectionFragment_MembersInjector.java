/*
 * Injects five dependencies into a NewBookingDetailsSelectionFragment: a Gson, two storage
 * managers, a WalletManager and a CouponManager. Each is obtained from its own Provider when
 * injectMembers runs and assigned to the fragment field of the same name by a static setter.
 * Assignment follows the order in which the constructor takes the Providers.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.google.gson.Gson;
import com.valdevio.bolt.android.coupon.api.CouponManager;
import com.valdevio.bolt.android.managers.DataStoreManager;
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;
import com.valdevio.bolt.android.wallet.api.WalletManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBookingDetailsSelectionFragment_MembersInjector implements MembersInjector<NewBookingDetailsSelectionFragment> {
  /**
   * Gson is the first dependency here, so it is assigned before any manager Provider is asked for
   * a value.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  /**
   * Arguments are positional, and create and this constructor take them in the same order, with
   * Gson first and CouponManager last.
   */
  public NewBookingDetailsSelectionFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<CouponManager> couponManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached between calls.
   */
  public static MembersInjector<NewBookingDetailsSelectionFragment> create(
      Provider<Gson> gsonProvider,
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<WalletManager> walletManagerProvider,
      Provider<CouponManager> couponManagerProvider) {
    return new NewBookingDetailsSelectionFragment_MembersInjector(gsonProvider, sharedPrefDataStoreManagerProvider, dataStoreManagerProvider, walletManagerProvider, couponManagerProvider);
  }

  @Override
  public void injectMembers(NewBookingDetailsSelectionFragment instance) {
    // get() is called once per dependency per injection. If the WalletManager Provider throws, for
    // example, Gson and both storage managers are already set while walletManager and
    // couponManager are not.
    injectGson(instance, gsonProvider.get());
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
    injectWalletManager(instance, walletManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
  }

  /**
   * The static setters let a caller assign one field from an existing object, skipping the
   * Providers, and they overwrite any value already in the field.
   */
  public static void injectGson(NewBookingDetailsSelectionFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPrefDataStoreManager(NewBookingDetailsSelectionFragment instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }

  public static void injectDataStoreManager(NewBookingDetailsSelectionFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectWalletManager(NewBookingDetailsSelectionFragment instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  public static void injectCouponManager(NewBookingDetailsSelectionFragment instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
