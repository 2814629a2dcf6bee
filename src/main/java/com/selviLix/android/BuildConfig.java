package com.selviLix.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selviLix.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String KYC_URL = "https://kyc.vendor.example/";
  public static final String BOLT_URL = "https://bolt.vendor.example/";
  public static final String AUTH_URL = "https://auth.vendor.example/";
  public static final String AUTH_USER_URL = "https://auth.vendor.example/user/";
  public static final String USER_URL = "https://bolt.vendor.example/user/";
  public static final String APP_TOKEN = "YOUR_APP_TOKEN";
  public static final String PAYMENTS_URL = "https://payments.vendor.example/";
  public static final String PAYMENTS_URL_V2 = "https://payments.vendor.example/v2/";
  public static final String SUBSCRIPTION_URL = "https://subscription.vendor.example/";
  public static final String VALDEVIO_URL = "https://api.vendor.example/v2/";
  public static final String MISC_URL = "https://bolt.vendor.example/misc/";
  public static final String MISC_URL_V2 = "https://bolt.vendor.example/v2/misc/";
  public static final String OCPP_URL = "https://ocpp.vendor.example/";
  public static final String BOLT_WIFI_URL = "http://bolt-wifi.vendor.example/";
  public static final String FEEDBACK_URL = "https://feedback.vendor.example/";
  public static final String WALLET_URL_V2 = "https://wallet.vendor.example/v2/";
  public static final String COUPON_URL = "https://coupons.vendor.example";
  public static final String CHARGER_HOST_URL = "https://charger-host.vendor.example";
}
