package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link NewBookingDetailsSelectionFragment}.
 */
public abstract class Hilt_NewBookingDetailsSelectionFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((NewBookingDetailsSelectionFragment_GeneratedInjector) component).injectNewBookingDetailsSelectionFragment(UnsafeCasts.<NewBookingDetailsSelectionFragment>unsafeCast(this));
  }
}
