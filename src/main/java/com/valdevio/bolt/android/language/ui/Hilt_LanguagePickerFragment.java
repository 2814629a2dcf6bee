package com.valdevio.bolt.android.language.ui;

import com.valdevio.bolt.android.di.HiltFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's processor generates for the {@code @AndroidEntryPoint} {@link LanguagePickerFragment}.
 */
public abstract class Hilt_LanguagePickerFragment extends HiltFragment {
  @Override
  protected void inject(Object component) {
    ((LanguagePickerFragment_GeneratedInjector) component).injectLanguagePickerFragment(UnsafeCasts.<LanguagePickerFragment>unsafeCast(this));
  }
}
