/*
 * Declares the hook through which a language picker fragment receives its injected fields.
 */
package com.valdevio.bolt.android.language.ui;

public interface LanguagePickerFragment_GeneratedInjector {
  void injectLanguagePickerFragment(LanguagePickerFragment languagePickerFragment);
}
