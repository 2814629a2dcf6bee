/*
 * Declares one method that accepts a NewBookingDetailsSelectionFragment so its dependencies can be
 * injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface NewBookingDetailsSelectionFragment_GeneratedInjector {
  void injectNewBookingDetailsSelectionFragment(
      NewBookingDetailsSelectionFragment newBookingDetailsSelectionFragment);
}
