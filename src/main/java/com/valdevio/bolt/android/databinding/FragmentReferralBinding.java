/*
 * Wraps the inflated referral layout and gives typed access to its ten named child views and its
 * root ConstraintLayout. Both inflate overloads end in bind, which looks each id up once in a
 * fixed order. It then either builds the holder through the private constructor or throws, naming
 * the first id it could not find. The holder keeps no other state, and each field is set once in
 * the constructor.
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

public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoReferral;

  @NonNull
  public final ImageView campaignImgReferral1;

  @NonNull
  public final ImageView campaignImgReferral2;

  @NonNull
  public final AppCompatImageButton clearReferralIcon;

  @NonNull
  public final MaterialButton referralButton;

  @NonNull
  public final EditText referralEditText;

  @NonNull
  public final TextView referralSkip;

  @NonNull
  public final TextView referralSubheadingTextView;

  @NonNull
  public final TextView responseStatusTv;

  @NonNull
  public final TextView titleDesc;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null and rootView has already been cast to ConstraintLayout.
   */
  private FragmentReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogoReferral, @NonNull ImageView campaignImgReferral1,
      @NonNull ImageView campaignImgReferral2, @NonNull AppCompatImageButton clearReferralIcon,
      @NonNull MaterialButton referralButton, @NonNull EditText referralEditText,
      @NonNull TextView referralSkip, @NonNull TextView referralSubheadingTextView,
      @NonNull TextView responseStatusTv, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.appLogoReferral = appLogoReferral;
    this.campaignImgReferral1 = campaignImgReferral1;
    this.campaignImgReferral2 = campaignImgReferral2;
    this.clearReferralIcon = clearReferralIcon;
    this.referralButton = referralButton;
    this.referralEditText = referralEditText;
    this.referralSkip = referralSkip;
    this.referralSubheadingTextView = referralSubheadingTextView;
    this.responseStatusTv = responseStatusTv;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater has no parent from which to
    // build LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. The
    // parent, if given, only lets the inflater build LayoutParams from the root's layout_
    // attributes. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // id is declared outside this labeled block so that after a break it still holds the id that
    // failed. The lookup order decides which id is reported: with both referral_skip and
    // title_desc absent, the message names referral_skip.
    missingId: {
      id = R.id.app_logo_referral;
      // findChildViewById is generic and its type is inferred from the variable, so a view of
      // another class under this id throws ClassCastException here instead of breaking out.
      ImageView appLogoReferral = ViewBindings.findChildViewById(rootView, id);
      if (appLogoReferral == null) {
        break missingId;
      }

      id = R.id.campaign_img_referral_1;
      ImageView campaignImgReferral1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgReferral1 == null) {
        break missingId;
      }

      id = R.id.campaign_img_referral_2;
      ImageView campaignImgReferral2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgReferral2 == null) {
        break missingId;
      }

      id = R.id.clear_referral_icon;
      AppCompatImageButton clearReferralIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearReferralIcon == null) {
        break missingId;
      }

      id = R.id.referral_button;
      MaterialButton referralButton = ViewBindings.findChildViewById(rootView, id);
      if (referralButton == null) {
        break missingId;
      }

      id = R.id.referral_edit_text;
      EditText referralEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralEditText == null) {
        break missingId;
      }

      id = R.id.referral_skip;
      TextView referralSkip = ViewBindings.findChildViewById(rootView, id);
      if (referralSkip == null) {
        break missingId;
      }

      id = R.id.referral_subheading_text_view;
      TextView referralSubheadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralSubheadingTextView == null) {
        break missingId;
      }

      id = R.id.response_status_tv;
      TextView responseStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (responseStatusTv == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A root that is not a ConstraintLayout
      // throws ClassCastException, but only when no child is missing. Arguments must follow the
      // constructor's order; several share the TextView type, so a swap would still compile.
      return new FragmentReferralBinding((ConstraintLayout) rootView, appLogoReferral,
          campaignImgReferral1, campaignImgReferral2, clearReferralIcon, referralButton,
          referralEditText, referralSkip, referralSubheadingTextView, responseStatusTv, titleDesc);
    }
    // getResourceName gives the package:type/entry form, so a missing title_desc shows up as a
    // name ending in id/title_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
