/*
 * Gives typed access to the views of the fragment_language_picker layout: a radio group with its
 * language options, an app bar with toolbar and title, and a save button. inflate builds the view
 * tree and delegates to bind, which resolves all twelve views by id in a fixed order and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the first missing id. References are final and fixed for the life of the binding.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public final class FragmentLanguagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the seven radio buttons is found by id under the root, not through languageRadioGroup,
   * so bind does not check that a button actually sits inside the group.
   */
  @NonNull
  public final RadioButton englishRadioButton;

  @NonNull
  public final RadioButton hindiRadioButton;

  @NonNull
  public final RadioButton kannadaRadioButton;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final AppBarLayout languageSelectorAppbarLayout;

  @NonNull
  public final MaterialToolbar languageSelectorToolbar;

  @NonNull
  public final RadioButton marathiRadioButton;

  @NonNull
  public final AppCompatButton saveLanguageButton;

  @NonNull
  public final RadioButton tamilRadioButton;

  @NonNull
  public final RadioButton teluguRadioButton;

  @NonNull
  public final RadioButton thaiRadioButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private FragmentLanguagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton englishRadioButton, @NonNull RadioButton hindiRadioButton,
      @NonNull RadioButton kannadaRadioButton, @NonNull RadioGroup languageRadioGroup,
      @NonNull AppBarLayout languageSelectorAppbarLayout,
      @NonNull MaterialToolbar languageSelectorToolbar, @NonNull RadioButton marathiRadioButton,
      @NonNull AppCompatButton saveLanguageButton, @NonNull RadioButton tamilRadioButton,
      @NonNull RadioButton teluguRadioButton, @NonNull RadioButton thaiRadioButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.englishRadioButton = englishRadioButton;
    this.hindiRadioButton = hindiRadioButton;
    this.kannadaRadioButton = kannadaRadioButton;
    this.languageRadioGroup = languageRadioGroup;
    this.languageSelectorAppbarLayout = languageSelectorAppbarLayout;
    this.languageSelectorToolbar = languageSelectorToolbar;
    this.marathiRadioButton = marathiRadioButton;
    this.saveLanguageButton = saveLanguageButton;
    this.tamilRadioButton = tamilRadioButton;
    this.teluguRadioButton = teluguRadioButton;
    this.thaiRadioButton = thaiRadioButton;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root handed to bind; for the inflate methods that is the layout's own top view,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root carries no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root while still
    // using parent for layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_language_picker, parent, false);
    // A true flag with a null parent would fail on addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids; the view classes must match the declared
   * field types or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentLanguagePickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // Example: with both hindi_radio_button and toolbar_title absent, the hindi check comes first
    // and only that id appears in the message.
    missingId: {
      id = R.id.english_radio_button;
      RadioButton englishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (englishRadioButton == null) {
        break missingId;
      }

      id = R.id.hindi_radio_button;
      RadioButton hindiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (hindiRadioButton == null) {
        break missingId;
      }

      id = R.id.kannada_radio_button;
      RadioButton kannadaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (kannadaRadioButton == null) {
        break missingId;
      }

      id = R.id.language_radio_group;
      // The group is looked up after three of its buttons; the order only decides which id is
      // reported when several are missing.
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.language_selector_appbar_layout;
      AppBarLayout languageSelectorAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorAppbarLayout == null) {
        break missingId;
      }

      id = R.id.language_selector_toolbar;
      MaterialToolbar languageSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorToolbar == null) {
        break missingId;
      }

      id = R.id.marathi_radio_button;
      RadioButton marathiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (marathiRadioButton == null) {
        break missingId;
      }

      id = R.id.save_language_button;
      AppCompatButton saveLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLanguageButton == null) {
        break missingId;
      }

      id = R.id.tamil_radio_button;
      RadioButton tamilRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (tamilRadioButton == null) {
        break missingId;
      }

      id = R.id.telugu_radio_button;
      RadioButton teluguRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (teluguRadioButton == null) {
        break missingId;
      }

      id = R.id.thai_radio_button;
      RadioButton thaiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thaiRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must also be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentLanguagePickerBinding((ConstraintLayout) rootView, englishRadioButton,
          hindiRadioButton, kannadaRadioButton, languageRadioGroup, languageSelectorAppbarLayout,
          languageSelectorToolbar, marathiRadioButton, saveLanguageButton, tamilRadioButton,
          teluguRadioButton, thaiRadioButton, toolbarTitle);
    }
    // The id is converted to its resource name so the exception message identifies the view by
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
