package com.valdevio.bolt.android;

import android.app.Application;

import com.valdevio.bolt.android.di.BoltSingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base that Hilt's processor generates for the {@code @HiltAndroidApp} {@link BoltApplication}:
 * it holds the process's singleton component, made on first use.
 */
public abstract class Hilt_BoltApplication extends Application implements GeneratedComponentManager<Object> {
  private volatile BoltSingletonComponent component;

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          component = new BoltSingletonComponent(this);
        }
      }
    }
    return component;
  }
}
