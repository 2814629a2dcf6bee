/*
 * Binds the enterprise phone-number layout to ten typed fields plus its root ConstraintLayout.
 * inflate builds the tree, attaches it by hand when asked and passes it to bind. bind resolves
 * each id once, in the same order as the fields, and stops at the first absent one, reporting it
 * by resource name. If every id is found, it hands all the views to the private constructor. Two
 * fields are typed as plain View and accept any widget under their ids; the rest throw
 * ClassCastException if the layout holds an unrelated class.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.valdevio.bolt.android.R;

public final class FragmentSaveEnterpriseUserPhoneNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this lookup accepts whatever widget the layout places under this id.
   */
  @NonNull
  public final View enterpriseCountryCodeDivider;

  @NonNull
  public final AppBarLayout enterprisePhoneAppBarLayout;

  @NonNull
  public final MaterialToolbar enterprisePhoneHeadingToolbar;

  @NonNull
  public final TextView enterprisePhoneNoAsterisk;

  @NonNull
  public final TextView enterprisePhoneNoTextBoxTitle;

  /**
   * Widget class from the com.hbb20 library. The lookup casts to it, so the layout must use this
   * class or a subclass under this id.
   */
  @NonNull
  public final CountryCodePicker enterpriseSavePhoneCcp;

  /**
   * Also typed as plain View, so this id is checked only for presence, not for a particular widget
   * class.
   */
  @NonNull
  public final View enterpriseSavePhoneNoView;

  @NonNull
  public final EditText enterpriseSavePhoneNumberEditText;

  @NonNull
  public final TextView infoTextWeDoNotStoreNumberOnServer;

  @NonNull
  public final MaterialButton savePhonePayNowButton;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private FragmentSaveEnterpriseUserPhoneNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View enterpriseCountryCodeDivider,
      @NonNull AppBarLayout enterprisePhoneAppBarLayout,
      @NonNull MaterialToolbar enterprisePhoneHeadingToolbar,
      @NonNull TextView enterprisePhoneNoAsterisk,
      @NonNull TextView enterprisePhoneNoTextBoxTitle,
      @NonNull CountryCodePicker enterpriseSavePhoneCcp, @NonNull View enterpriseSavePhoneNoView,
      @NonNull EditText enterpriseSavePhoneNumberEditText,
      @NonNull TextView infoTextWeDoNotStoreNumberOnServer,
      @NonNull MaterialButton savePhonePayNowButton) {
    this.rootView = rootView;
    this.enterpriseCountryCodeDivider = enterpriseCountryCodeDivider;
    this.enterprisePhoneAppBarLayout = enterprisePhoneAppBarLayout;
    this.enterprisePhoneHeadingToolbar = enterprisePhoneHeadingToolbar;
    this.enterprisePhoneNoAsterisk = enterprisePhoneNoAsterisk;
    this.enterprisePhoneNoTextBoxTitle = enterprisePhoneNoTextBoxTitle;
    this.enterpriseSavePhoneCcp = enterpriseSavePhoneCcp;
    this.enterpriseSavePhoneNoView = enterpriseSavePhoneNoView;
    this.enterpriseSavePhoneNumberEditText = enterpriseSavePhoneNumberEditText;
    this.infoTextWeDoNotStoreNumberOnServer = infoTextWeDoNotStoreNumberOnServer;
    this.savePhonePayNowButton = savePhonePayNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveEnterpriseUserPhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; nothing is attached, and the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveEnterpriseUserPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root itself. A given parent
    // serves only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_save_enterprise_user_phone_no, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails on this
      // call.
      parent.addView(root);
    }
    // Binding follows the attach, so a missing-view error leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSaveEnterpriseUserPhoneNoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // Each failed lookup leaves id at the value just tried. A layout without
    // enterprise_save_phone_ccp therefore reports that id, even if later ids are also missing.
    missingId: {
      id = R.id.enterprise_country_code_divider;
      View enterpriseCountryCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseCountryCodeDivider == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_app_bar_layout;
      // The generic return is cast to the declared type, so a view of an unrelated class under
      // this id throws ClassCastException instead of breaking out.
      AppBarLayout enterprisePhoneAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneAppBarLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_heading_toolbar;
      MaterialToolbar enterprisePhoneHeadingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneHeadingToolbar == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_no_asterisk;
      TextView enterprisePhoneNoAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneNoAsterisk == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_no_text_box_title;
      TextView enterprisePhoneNoTextBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneNoTextBoxTitle == null) {
        break missingId;
      }

      id = R.id.enterprise_save_phone_ccp;
      CountryCodePicker enterpriseSavePhoneCcp = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseSavePhoneCcp == null) {
        break missingId;
      }

      id = R.id.enterprise_save_phone_no_view;
      View enterpriseSavePhoneNoView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseSavePhoneNoView == null) {
        break missingId;
      }

      id = R.id.enterprise_save_phone_number_edit_text;
      EditText enterpriseSavePhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseSavePhoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.info_text_we_do_not_store_number_on_server;
      TextView infoTextWeDoNotStoreNumberOnServer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextWeDoNotStoreNumberOnServer == null) {
        break missingId;
      }

      id = R.id.save_phone_pay_now_button;
      MaterialButton savePhonePayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (savePhonePayNowButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type. Argument order must match the constructor; the four TextViews and two
      // plain Views could be swapped without a compile error.
      return new FragmentSaveEnterpriseUserPhoneNoBinding((ConstraintLayout) rootView,
          enterpriseCountryCodeDivider, enterprisePhoneAppBarLayout, enterprisePhoneHeadingToolbar,
          enterprisePhoneNoAsterisk, enterprisePhoneNoTextBoxTitle, enterpriseSavePhoneCcp,
          enterpriseSavePhoneNoView, enterpriseSavePhoneNumberEditText,
          infoTextWeDoNotStoreNumberOnServer, savePhonePayNowButton);
    }
    // Turns the numeric id into its package:type/entry name so the exception text shows which
    // entry is absent, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
