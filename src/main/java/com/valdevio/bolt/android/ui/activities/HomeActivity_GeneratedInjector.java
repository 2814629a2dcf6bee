/*
 * Declares the single method that injects dependencies into a given HomeActivity.
 */
package com.valdevio.bolt.android.ui.activities;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
