/*
 * Builds SharedPreferenceManager objects from Android SharedPreferences plus Gson. The constructor
 * and create only keep the two providers. get fetches one value from each and passes them to
 * newInstance, so each get call creates a fresh manager rather than reusing one.
 */
package com.valdevio.bolt.android.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceManager_Factory implements Factory<SharedPreferenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SharedPreferenceManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static SharedPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new SharedPreferenceManager_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Takes the dependencies directly, for callers that construct the manager without going through
   * providers.
   */
  public static SharedPreferenceManager newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new SharedPreferenceManager(sharedPreferences, gson);
  }
}
