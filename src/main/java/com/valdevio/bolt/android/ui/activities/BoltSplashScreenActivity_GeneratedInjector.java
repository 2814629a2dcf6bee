/*
 * Declares the single method that injects dependencies into a given BoltSplashScreenActivity.
 */
package com.valdevio.bolt.android.ui.activities;

public interface BoltSplashScreenActivity_GeneratedInjector {
  void injectBoltSplashScreenActivity(BoltSplashScreenActivity boltSplashScreenActivity);
}
