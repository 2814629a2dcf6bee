/*
 * Fills the Gson field of a BottomSheetChargerDetailsFragment through Dagger's MembersInjector
 * contract. The instance holds a javax.inject Provider, and each injectMembers call asks it for a
 * Gson and assigns the result to the fragment.
 */
package com.valdevio.bolt.android.ui.fragments;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetChargerDetailsFragment_MembersInjector implements MembersInjector<BottomSheetChargerDetailsFragment> {
  private final Provider<Gson> gsonProvider;

  public BottomSheetChargerDetailsFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BottomSheetChargerDetailsFragment> create(
      Provider<Gson> gsonProvider) {
    return new BottomSheetChargerDetailsFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BottomSheetChargerDetailsFragment instance) {
    // get() runs on every call, so whether two fragments share one Gson depends on how the
    // Provider is bound.
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static, so a caller that already has a Gson can set the field without a Provider; this
   * requires the fragment's gson field to be non-private.
   */
  public static void injectGson(BottomSheetChargerDetailsFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
