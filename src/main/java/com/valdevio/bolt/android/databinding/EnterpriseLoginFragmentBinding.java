/*
 * Binds the email step of an enterprise sign-in screen: it inflates or receives a layout and
 * collects eleven required views, including the back and clear buttons, the email field, a
 * language box, error and title texts, and the button that requests a one-time code. inflate only
 * creates the view tree and passes it to bind, and bind looks each id up in a fixed order. The
 * first view that is not found ends the search with a NullPointerException naming its resource;
 * otherwise all views go to the private constructor together with the ConstraintLayout root.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public final class EnterpriseLoginFragmentBinding implements ViewBinding {
  /**
   * Root of the fragment layout, returned by getRoot; every field below points to one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView enterEnterpriseEmailBackButton;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View enterEnterpriseEmailLayout;

  @NonNull
  public final AppCompatImageButton enterpriseClearEmailButton;

  @NonNull
  public final EditText enterpriseEmailEditText;

  /**
   * Typed as the app's InstantAutoComplete; the lookup result is cast to this type when it is
   * assigned in bind.
   */
  @NonNull
  public final InstantAutoComplete enterpriseLanguageBox;

  @NonNull
  public final ImageView enterpriseLoginAppLogo;

  @NonNull
  public final TextView enterpriseLoginError;

  @NonNull
  public final TextView enterpriseLoginTitle;

  @NonNull
  public final MaterialButton enterpriseRequestOtpButton;

  @NonNull
  public final TextView enterpriseTermsPrivacyTv;

  @NonNull
  public final TextView enterpriseTroubleSigningIn;

  /**
   * Private; bind is the only caller and passes every view only after checking it is non-null.
   */
  private EnterpriseLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView enterEnterpriseEmailBackButton, @NonNull View enterEnterpriseEmailLayout,
      @NonNull AppCompatImageButton enterpriseClearEmailButton,
      @NonNull EditText enterpriseEmailEditText, @NonNull InstantAutoComplete enterpriseLanguageBox,
      @NonNull ImageView enterpriseLoginAppLogo, @NonNull TextView enterpriseLoginError,
      @NonNull TextView enterpriseLoginTitle, @NonNull MaterialButton enterpriseRequestOtpButton,
      @NonNull TextView enterpriseTermsPrivacyTv, @NonNull TextView enterpriseTroubleSigningIn) {
    this.rootView = rootView;
    this.enterEnterpriseEmailBackButton = enterEnterpriseEmailBackButton;
    this.enterEnterpriseEmailLayout = enterEnterpriseEmailLayout;
    this.enterpriseClearEmailButton = enterpriseClearEmailButton;
    this.enterpriseEmailEditText = enterpriseEmailEditText;
    this.enterpriseLanguageBox = enterpriseLanguageBox;
    this.enterpriseLoginAppLogo = enterpriseLoginAppLogo;
    this.enterpriseLoginError = enterpriseLoginError;
    this.enterpriseLoginTitle = enterpriseLoginTitle;
    this.enterpriseRequestOtpButton = enterpriseRequestOtpButton;
    this.enterpriseTermsPrivacyTv = enterpriseTermsPrivacyTv;
    this.enterpriseTroubleSigningIn = enterpriseTroubleSigningIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the root to place in a fragment or parent view.
    return rootView;
  }

  @NonNull
  public static EnterpriseLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without a parent's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which is
    // what bind needs; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.enterprise_login_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseLoginFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Eleven lookups in field order; with the back button present but the email layout absent,
      // the loop stops at the second lookup and the message names enter_enterprise_email_layout.
      id = R.id.enter_enterprise_email_back_button;
      ImageView enterEnterpriseEmailBackButton = ViewBindings.findChildViewById(rootView, id);
      if (enterEnterpriseEmailBackButton == null) {
        break missingId;
      }

      id = R.id.enter_enterprise_email_layout;
      View enterEnterpriseEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterEnterpriseEmailLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_clear_email_button;
      AppCompatImageButton enterpriseClearEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseClearEmailButton == null) {
        break missingId;
      }

      id = R.id.enterprise_email_edit_text;
      EditText enterpriseEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseEmailEditText == null) {
        break missingId;
      }

      id = R.id.enterprise_language_box;
      // If the view under this id exists but is not an InstantAutoComplete, the assignment throws
      // ClassCastException instead of the missing-view error below.
      InstantAutoComplete enterpriseLanguageBox = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLanguageBox == null) {
        break missingId;
      }

      id = R.id.enterprise_login_app_logo;
      ImageView enterpriseLoginAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLoginAppLogo == null) {
        break missingId;
      }

      id = R.id.enterprise_login_error;
      TextView enterpriseLoginError = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLoginError == null) {
        break missingId;
      }

      id = R.id.enterprise_login_title;
      TextView enterpriseLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLoginTitle == null) {
        break missingId;
      }

      id = R.id.enterprise_request_otp_button;
      // The request button must be a MaterialButton, because the found view is cast to the
      // declared type on assignment.
      MaterialButton enterpriseRequestOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseRequestOtpButton == null) {
        break missingId;
      }

      id = R.id.enterprise_terms_privacy_tv;
      TextView enterpriseTermsPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTermsPrivacyTv == null) {
        break missingId;
      }

      id = R.id.enterprise_trouble_signing_in;
      TextView enterpriseTroubleSigningIn = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTroubleSigningIn == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws after every lookup has
      // succeeded.
      return new EnterpriseLoginFragmentBinding((ConstraintLayout) rootView,
          enterEnterpriseEmailBackButton, enterEnterpriseEmailLayout, enterpriseClearEmailButton,
          enterpriseEmailEditText, enterpriseLanguageBox, enterpriseLoginAppLogo, enterpriseLoginError,
          enterpriseLoginTitle, enterpriseRequestOtpButton, enterpriseTermsPrivacyTv,
          enterpriseTroubleSigningIn);
    }
    // Reached only by a break, so id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
