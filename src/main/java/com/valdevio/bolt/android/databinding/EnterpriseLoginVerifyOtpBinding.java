/*
 * Binds the screen where the user enters a one-time code sent by email: the layout holds an
 * OtpView for the code, a verify button, a progress bar, error and subheading texts, and a resend
 * row with its own texts. inflate creates the view tree and passes its root to bind, which finds
 * all eleven views in a fixed order. The first id that is not found stops the search and throws a
 * NullPointerException with that resource name; otherwise the views and the ConstraintLayout root
 * are stored in final fields for the caller to read and update.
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

public final class EnterpriseLoginVerifyOtpBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; all fields below were found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as androidx ContentLoadingProgressBar, so the found view must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ContentLoadingProgressBar enterpriseOtpProgressBar;

  /**
   * Container for the resend texts; it is typed as LinearLayout, so a different container class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout enterpriseOtpResendLayout;

  @NonNull
  public final TextView enterpriseResendOtpIn;

  @NonNull
  public final TextView enterpriseResendOtpTimeTv;

  @NonNull
  public final ImageView enterpriseVerifyOtpAppLogo;

  @NonNull
  public final ImageView enterpriseVerifyOtpBackButton;

  @NonNull
  public final MaterialButton enterpriseVerifyOtpButton;

  @NonNull
  public final TextView enterpriseVerifyOtpErrorText;

  @NonNull
  public final TextView enterpriseVerifyOtpSentToEmail;

  @NonNull
  public final TextView enterpriseVerifyOtpSubheading;

  /**
   * Typed as OtpView from the com.mukesh library, so the view under this id must be of that class.
   */
  @NonNull
  public final OtpView enterpriseVerifyOtpView;

  /**
   * Private; instances are built only by bind once every lookup has returned a view.
   */
  private EnterpriseLoginVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar enterpriseOtpProgressBar,
      @NonNull LinearLayout enterpriseOtpResendLayout, @NonNull TextView enterpriseResendOtpIn,
      @NonNull TextView enterpriseResendOtpTimeTv, @NonNull ImageView enterpriseVerifyOtpAppLogo,
      @NonNull ImageView enterpriseVerifyOtpBackButton,
      @NonNull MaterialButton enterpriseVerifyOtpButton,
      @NonNull TextView enterpriseVerifyOtpErrorText,
      @NonNull TextView enterpriseVerifyOtpSentToEmail,
      @NonNull TextView enterpriseVerifyOtpSubheading, @NonNull OtpView enterpriseVerifyOtpView) {
    this.rootView = rootView;
    this.enterpriseOtpProgressBar = enterpriseOtpProgressBar;
    this.enterpriseOtpResendLayout = enterpriseOtpResendLayout;
    this.enterpriseResendOtpIn = enterpriseResendOtpIn;
    this.enterpriseResendOtpTimeTv = enterpriseResendOtpTimeTv;
    this.enterpriseVerifyOtpAppLogo = enterpriseVerifyOtpAppLogo;
    this.enterpriseVerifyOtpBackButton = enterpriseVerifyOtpBackButton;
    this.enterpriseVerifyOtpButton = enterpriseVerifyOtpButton;
    this.enterpriseVerifyOtpErrorText = enterpriseVerifyOtpErrorText;
    this.enterpriseVerifyOtpSentToEmail = enterpriseVerifyOtpSentToEmail;
    this.enterpriseVerifyOtpSubheading = enterpriseVerifyOtpSubheading;
    this.enterpriseVerifyOtpView = enterpriseVerifyOtpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers attach or display this root; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static EnterpriseLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root, not the parent, and bind
    // can search under it; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.enterprise_login_verify_otp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseLoginVerifyOtpBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, starting with the progress bar; if it and the OTP view were
      // both missing, only the progress bar would appear in the message.
      id = R.id.enterprise_otp_progress_bar;
      ContentLoadingProgressBar enterpriseOtpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseOtpProgressBar == null) {
        break missingId;
      }

      id = R.id.enterprise_otp_resend_layout;
      LinearLayout enterpriseOtpResendLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseOtpResendLayout == null) {
        break missingId;
      }

      id = R.id.enterprise_resend_otp_in;
      TextView enterpriseResendOtpIn = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseResendOtpIn == null) {
        break missingId;
      }

      id = R.id.enterprise_resend_otp_time_tv;
      TextView enterpriseResendOtpTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseResendOtpTimeTv == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_app_logo;
      ImageView enterpriseVerifyOtpAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpAppLogo == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_back_button;
      ImageView enterpriseVerifyOtpBackButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpBackButton == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_button;
      MaterialButton enterpriseVerifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpButton == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_error_text;
      TextView enterpriseVerifyOtpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpErrorText == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_sent_to_email;
      TextView enterpriseVerifyOtpSentToEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpSentToEmail == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_subheading;
      TextView enterpriseVerifyOtpSubheading = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpSubheading == null) {
        break missingId;
      }

      id = R.id.enterprise_verify_otp_view;
      // A view under this id of another class fails the assignment with ClassCastException, not
      // the missing-view error.
      OtpView enterpriseVerifyOtpView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseVerifyOtpView == null) {
        break missingId;
      }

      // Every lookup has passed; the root still has to be a ConstraintLayout for this cast to
      // succeed.
      return new EnterpriseLoginVerifyOtpBinding((ConstraintLayout) rootView,
          enterpriseOtpProgressBar, enterpriseOtpResendLayout, enterpriseResendOtpIn,
          enterpriseResendOtpTimeTv, enterpriseVerifyOtpAppLogo, enterpriseVerifyOtpBackButton,
          enterpriseVerifyOtpButton, enterpriseVerifyOtpErrorText, enterpriseVerifyOtpSentToEmail,
          enterpriseVerifyOtpSubheading, enterpriseVerifyOtpView);
    }
    // Only a break reaches this line, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
