package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link BottomSheetSearchingBookChargerFragment}.
 */
public abstract class Hilt_BottomSheetSearchingBookChargerFragment extends HiltBottomSheetDialogFragment {
  @Override
  protected void inject(Object component) {
    ((BottomSheetSearchingBookChargerFragment_GeneratedInjector) component).injectBottomSheetSearchingBookChargerFragment(UnsafeCasts.<BottomSheetSearchingBookChargerFragment>unsafeCast(this));
  }
}
