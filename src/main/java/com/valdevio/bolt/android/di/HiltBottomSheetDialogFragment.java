package com.valdevio.bolt.android.di;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * What Hilt generates into every {@code Hilt_X} base of a bottom sheet, shared: the fields are
 * injected from the application's component when the fragment attaches, and ViewModels come from
 * {@link HiltViewModelFactory}. Each {@code Hilt_X} says which injector serves it.
 */
public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment {
  private boolean injected = false;

  protected abstract void inject(Object component);

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      inject(HiltComponents.of(context));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltComponents.viewModelFactory(requireContext(), super.getDefaultViewModelProviderFactory());
  }
}
