/*
 * Binds the login_enter_phone_number screen, rooted in a ConstraintLayout, and gives callers typed
 * access to sixteen required child views. Among them are a CountryCodePicker, a phone number
 * EditText with its clear button and error text, a language field inside a TextInputLayout, and a
 * MaterialButton for requesting an OTP. inflate creates the view tree and hands it to bind, which
 * resolves every child by id in declaration order. bind either constructs the holder or throws
 * naming the first id it could not find. The holder keeps only final references, set once in the
 * private constructor.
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
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public final class LoginEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoLogin;

  @NonNull
  public final ImageView campaignImgLogin1;

  @NonNull
  public final ImageView campaignImgLogin2;

  /**
   * countryCodeDivider and enterPhoneNumberLayout are typed only as View, so bind accepts any view
   * class under those ids and callers get no narrower type.
   */
  @NonNull
  public final View countryCodeDivider;

  @NonNull
  public final View enterPhoneNumberLayout;

  @NonNull
  public final TextView enterpriseUsersLink;

  /**
   * languageBox uses the app's InstantAutoComplete class. A view of another class under
   * language_box fails with ClassCastException at its lookup, not with the missing-view error.
   */
  @NonNull
  public final InstantAutoComplete languageBox;

  @NonNull
  public final TextInputLayout languageOutlineBox;

  @NonNull
  public final CountryCodePicker loginCcp;

  @NonNull
  public final AppCompatImageButton loginClearPhoneNumberButton;

  @NonNull
  public final EditText loginPhoneNumberEditText;

  @NonNull
  public final TextView loginPhoneNumberError;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final MaterialButton requestOtpButton;

  @NonNull
  public final TextView termsPrivacyTv;

  @NonNull
  public final TextView troubleSigningIn;

  private LoginEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogoLogin, @NonNull ImageView campaignImgLogin1,
      @NonNull ImageView campaignImgLogin2, @NonNull View countryCodeDivider,
      @NonNull View enterPhoneNumberLayout, @NonNull TextView enterpriseUsersLink,
      @NonNull InstantAutoComplete languageBox, @NonNull TextInputLayout languageOutlineBox,
      @NonNull CountryCodePicker loginCcp, @NonNull AppCompatImageButton loginClearPhoneNumberButton,
      @NonNull EditText loginPhoneNumberEditText, @NonNull TextView loginPhoneNumberError,
      @NonNull TextView loginTitle, @NonNull MaterialButton requestOtpButton,
      @NonNull TextView termsPrivacyTv, @NonNull TextView troubleSigningIn) {
    this.rootView = rootView;
    this.appLogoLogin = appLogoLogin;
    this.campaignImgLogin1 = campaignImgLogin1;
    this.campaignImgLogin2 = campaignImgLogin2;
    this.countryCodeDivider = countryCodeDivider;
    this.enterPhoneNumberLayout = enterPhoneNumberLayout;
    this.enterpriseUsersLink = enterpriseUsersLink;
    this.languageBox = languageBox;
    this.languageOutlineBox = languageOutlineBox;
    this.loginCcp = loginCcp;
    this.loginClearPhoneNumberButton = loginClearPhoneNumberButton;
    this.loginPhoneNumberEditText = loginPhoneNumberEditText;
    this.loginPhoneNumberError = loginPhoneNumberError;
    this.loginTitle = loginTitle;
    this.requestOtpButton = requestOtpButton;
    this.termsPrivacyTv = termsPrivacyTv;
    this.troubleSigningIn = troubleSigningIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the root view, which is the same object
    // passed to bind or created by inflate.
    return rootView;
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the returned view is always the layout root,
    // and parent only contributes layout params. A true attachToParent needs a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.login_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break leaves the failing id in place. For
    // example, if login_ccp is absent, the eight earlier views are found and the lookup at
    // login_ccp returns null. The block then exits, and the seven later lookups never run.
    int id;
    missingId: {
      id = R.id.app_logo_login;
      ImageView appLogoLogin = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLogin == null) {
        break missingId;
      }

      id = R.id.campaign_img_login_1;
      ImageView campaignImgLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgLogin1 == null) {
        break missingId;
      }

      id = R.id.campaign_img_login_2;
      ImageView campaignImgLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgLogin2 == null) {
        break missingId;
      }

      id = R.id.country_code_divider;
      View countryCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeDivider == null) {
        break missingId;
      }

      id = R.id.enter_phone_number_layout;
      View enterPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_users_link;
      TextView enterpriseUsersLink = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseUsersLink == null) {
        break missingId;
      }

      id = R.id.language_box;
      InstantAutoComplete languageBox = ViewBindings.findChildViewById(rootView, id);
      if (languageBox == null) {
        break missingId;
      }

      id = R.id.language_outline_box;
      TextInputLayout languageOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (languageOutlineBox == null) {
        break missingId;
      }

      id = R.id.login_ccp;
      // The CountryCodePicker is as mandatory as the plain views; the layout must declare it under
      // login_ccp or binding stops here.
      CountryCodePicker loginCcp = ViewBindings.findChildViewById(rootView, id);
      if (loginCcp == null) {
        break missingId;
      }

      id = R.id.login_clear_phone_number_button;
      AppCompatImageButton loginClearPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (loginClearPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.login_phone_number_edit_text;
      EditText loginPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.login_phone_number_error;
      TextView loginPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberError == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.request_otp_button;
      MaterialButton requestOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (requestOtpButton == null) {
        break missingId;
      }

      id = R.id.terms_privacy_tv;
      TextView termsPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyTv == null) {
        break missingId;
      }

      id = R.id.trouble_signing_in;
      TextView troubleSigningIn = ViewBindings.findChildViewById(rootView, id);
      if (troubleSigningIn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all sixteen lookups succeeded.
      return new LoginEnterPhoneNumberBinding((ConstraintLayout) rootView, appLogoLogin,
          campaignImgLogin1, campaignImgLogin2, countryCodeDivider, enterPhoneNumberLayout,
          enterpriseUsersLink, languageBox, languageOutlineBox, loginCcp, loginClearPhoneNumberButton,
          loginPhoneNumberEditText, loginPhoneNumberError, loginTitle, requestOtpButton,
          termsPrivacyTv, troubleSigningIn);
    }
    // Reached only through a break. getResourceName converts the remembered id to its full
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
