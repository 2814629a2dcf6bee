package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link BottomSheetLogoutConfirmationFragment}.
 */
public abstract class Hilt_BottomSheetLogoutConfirmationFragment extends HiltBottomSheetDialogFragment {
  @Override
  protected void inject(Object component) {
    ((BottomSheetLogoutConfirmationFragment_GeneratedInjector) component).injectBottomSheetLogoutConfirmationFragment(UnsafeCasts.<BottomSheetLogoutConfirmationFragment>unsafeCast(this));
  }
}
