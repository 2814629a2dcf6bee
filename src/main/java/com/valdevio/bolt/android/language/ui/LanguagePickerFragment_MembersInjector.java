/*
 * Fills a language picker fragment's data store manager field after the fragment exists, rather
 * than passing it through a constructor. injectMembers() resolves the provider and delegates to
 * the static setter, which writes the field directly. For that write to compile, the field must
 * stay non-private and visible within this package.
 */
package com.valdevio.bolt.android.language.ui;

import com.valdevio.bolt.android.managers.DataStoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagePickerFragment_MembersInjector implements MembersInjector<LanguagePickerFragment> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LanguagePickerFragment_MembersInjector(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static MembersInjector<LanguagePickerFragment> create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LanguagePickerFragment_MembersInjector(dataStoreManagerProvider);
  }

  @Override
  public void injectMembers(LanguagePickerFragment instance) {
    injectDataStoreManager(instance, dataStoreManagerProvider.get());
  }

  public static void injectDataStoreManager(LanguagePickerFragment instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }
}
