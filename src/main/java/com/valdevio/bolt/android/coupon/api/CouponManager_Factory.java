/*
 * Builds CouponManager objects for Dagger. get() takes a CouponApiService from the stored provider
 * and passes it to newInstance, which calls the CouponManager constructor. create only wraps the
 * provider, and newInstance accepts a ready service directly.
 */
package com.valdevio.bolt.android.coupon.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponManager_Factory implements Factory<CouponManager> {
  private final Provider<CouponApiService> couponServiceProvider;

  public CouponManager_Factory(Provider<CouponApiService> couponServiceProvider) {
    this.couponServiceProvider = couponServiceProvider;
  }

  @Override
  public CouponManager get() {
    return newInstance(couponServiceProvider.get());
  }

  public static CouponManager_Factory create(
      Provider<CouponApiService> couponServiceProvider) {
    return new CouponManager_Factory(couponServiceProvider);
  }

  public static CouponManager newInstance(CouponApiService couponService) {
    return new CouponManager(couponService);
  }
}
