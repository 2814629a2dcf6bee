/*
 * Binds the login_verify_otp screen, a ConstraintLayout with thirteen required children. These
 * include an OtpView for code entry, a verify MaterialButton, a ContentLoadingProgressBar, the
 * LinearLayout otpRendLayout, back and logo images, and several TextViews for headings, resend and
 * errors. inflate builds the view tree and passes it to bind, which resolves each child in a fixed
 * order. bind either returns the holder or throws a NullPointerException naming the first absent
 * id. Fields are final and set only by the private constructor.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.valdevio.bolt.android.R;

public final class LoginVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoVerifyOtp;

  @NonNull
  public final ImageView campaignImgOtpVerify1;

  @NonNull
  public final ImageView campaignImgOtpVerify2;

  /**
   * ContentLoadingProgressBar defers its show and hide calls by a minimum delay and a minimum
   * display time, so its visibility can lag behind a call.
   */
  @NonNull
  public final ContentLoadingProgressBar otpProgressBar;

  @NonNull
  public final LinearLayout otpRendLayout;

  @NonNull
  public final TextView otpSubheadingTextView;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView resendTimeTv;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final OtpView verifyLoginOtpView;

  @NonNull
  public final MaterialButton verifyOtp;

  @NonNull
  public final ImageView verifyOtpBackButton;

  @NonNull
  public final TextView verifyOtpError;

  private LoginVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogoVerifyOtp, @NonNull ImageView campaignImgOtpVerify1,
      @NonNull ImageView campaignImgOtpVerify2, @NonNull ContentLoadingProgressBar otpProgressBar,
      @NonNull LinearLayout otpRendLayout, @NonNull TextView otpSubheadingTextView,
      @NonNull TextView resend, @NonNull TextView resendTimeTv, @NonNull TextView titleDesc,
      @NonNull OtpView verifyLoginOtpView, @NonNull MaterialButton verifyOtp,
      @NonNull ImageView verifyOtpBackButton, @NonNull TextView verifyOtpError) {
    this.rootView = rootView;
    this.appLogoVerifyOtp = appLogoVerifyOtp;
    this.campaignImgOtpVerify1 = campaignImgOtpVerify1;
    this.campaignImgOtpVerify2 = campaignImgOtpVerify2;
    this.otpProgressBar = otpProgressBar;
    this.otpRendLayout = otpRendLayout;
    this.otpSubheadingTextView = otpSubheadingTextView;
    this.resend = resend;
    this.resendTimeTv = resendTimeTv;
    this.titleDesc = titleDesc;
    this.verifyLoginOtpView = verifyLoginOtpView;
    this.verifyOtp = verifyOtp;
    this.verifyOtpBackButton = verifyOtpBackButton;
    this.verifyOtpError = verifyOtpError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached; the caller adds
    // it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root rather than the
    // parent. That root is what bind casts and searches, and addView runs afterwards only on
    // request.
    View root = inflater.inflate(R.layout.login_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVerifyOtpBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves the failing id behind. For example, if resend
    // is missing, the first six lookups succeed, id becomes R.id.resend and the null check breaks
    // out. resendTimeTv and the five lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.app_logo_verify_otp;
      ImageView appLogoVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (appLogoVerifyOtp == null) {
        break missingId;
      }

      id = R.id.campaign_img_otp_verify_1;
      ImageView campaignImgOtpVerify1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgOtpVerify1 == null) {
        break missingId;
      }

      id = R.id.campaign_img_otp_verify_2;
      ImageView campaignImgOtpVerify2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgOtpVerify2 == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase forms such as otp_progressBar and otpRendLayout.
      // Each R.id reference must match the layout's spelling exactly, or compilation fails.
      id = R.id.otp_progressBar;
      ContentLoadingProgressBar otpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otpProgressBar == null) {
        break missingId;
      }

      id = R.id.otpRendLayout;
      LinearLayout otpRendLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpRendLayout == null) {
        break missingId;
      }

      id = R.id.otp_subheading_text_view;
      TextView otpSubheadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSubheadingTextView == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resendTimeTv;
      TextView resendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTimeTv == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.verify_login_otp_view;
      // verifyLoginOtpView must be an OtpView; a different view class under this id fails with
      // ClassCastException at this lookup.
      OtpView verifyLoginOtpView = ViewBindings.findChildViewById(rootView, id);
      if (verifyLoginOtpView == null) {
        break missingId;
      }

      id = R.id.verify_otp;
      MaterialButton verifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      id = R.id.verify_otp_back_button;
      ImageView verifyOtpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpBackButton == null) {
        break missingId;
      }

      id = R.id.verify_otp_error;
      TextView verifyOtpError = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it runs only after all
      // thirteen children were found.
      return new LoginVerifyOtpBinding((ConstraintLayout) rootView, appLogoVerifyOtp,
          campaignImgOtpVerify1, campaignImgOtpVerify2, otpProgressBar, otpRendLayout,
          otpSubheadingTextView, resend, resendTimeTv, titleDesc, verifyLoginOtpView, verifyOtp,
          verifyOtpBackButton, verifyOtpError);
    }
    // Only a break reaches here. The remembered id is turned into its resource name so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
