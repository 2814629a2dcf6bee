/*
 * Sets the sharedPrefDataStoreManager field of a BoltSplashScreenActivity from a stored provider.
 * injectMembers fetches one instance per call and passes it to the static
 * injectSharedPrefDataStoreManager, which assigns the field directly.
 */
package com.valdevio.bolt.android.ui.activities;

import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoltSplashScreenActivity_MembersInjector implements MembersInjector<BoltSplashScreenActivity> {
  private final Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider;

  public BoltSplashScreenActivity_MembersInjector(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    this.sharedPrefDataStoreManagerProvider = sharedPrefDataStoreManagerProvider;
  }

  public static MembersInjector<BoltSplashScreenActivity> create(
      Provider<SharedPrefDataStoreManager> sharedPrefDataStoreManagerProvider) {
    return new BoltSplashScreenActivity_MembersInjector(sharedPrefDataStoreManagerProvider);
  }

  @Override
  public void injectMembers(BoltSplashScreenActivity instance) {
    injectSharedPrefDataStoreManager(instance, sharedPrefDataStoreManagerProvider.get());
  }

  public static void injectSharedPrefDataStoreManager(BoltSplashScreenActivity instance,
      SharedPrefDataStoreManager sharedPrefDataStoreManager) {
    // Plain assignment with no null check, so a null argument leaves the field null and any
    // earlier value is replaced.
    instance.sharedPrefDataStoreManager = sharedPrefDataStoreManager;
  }
}
