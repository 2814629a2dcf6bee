package com.valdevio.bolt.android.di;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * What Hilt generates into every {@code Hilt_X} activity base, shared: the fields are injected
 * from the application's component before {@code super.onCreate}, and ViewModels come from
 * {@link HiltViewModelFactory}. Each {@code Hilt_X} says which injector serves it.
 */
public abstract class HiltActivity extends AppCompatActivity {
  private boolean injected = false;

  protected abstract void inject(Object component);

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    if (!injected) {
      injected = true;
      inject(HiltComponents.of(this));
    }
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltComponents.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
