package com.valdevio.bolt.android.ui.fragments;

import com.valdevio.bolt.android.di.HiltBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link BottomSheetChargerDetailsFragment}.
 */
public abstract class Hilt_BottomSheetChargerDetailsFragment extends HiltBottomSheetDialogFragment {
  @Override
  protected void inject(Object component) {
    ((BottomSheetChargerDetailsFragment_GeneratedInjector) component).injectBottomSheetChargerDetailsFragment(UnsafeCasts.<BottomSheetChargerDetailsFragment>unsafeCast(this));
  }
}
