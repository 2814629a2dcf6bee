/*
 * Wraps the views of the username-entry layout so callers reach them as typed fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or hands an existing root to bind; both routes end in bind, which resolves seven child views by
 * id and passes them to the private constructor. The object only holds references, so setting
 * text, images and listeners is left to whoever owns the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentUpdateUsernameDuringOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogoOnboarding;

  @NonNull
  public final ImageView campaignImgReg1;

  @NonNull
  public final ImageView campaignImgReg2;

  @NonNull
  public final TextView onboardingSubHeading;

  @NonNull
  public final TextView onboardingUserNameHint;

  @NonNull
  public final EditText onboardingUsername;

  @NonNull
  public final MaterialButton submitUsername;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentUpdateUsernameDuringOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogoOnboarding, @NonNull ImageView campaignImgReg1,
      @NonNull ImageView campaignImgReg2, @NonNull TextView onboardingSubHeading,
      @NonNull TextView onboardingUserNameHint, @NonNull EditText onboardingUsername,
      @NonNull MaterialButton submitUsername) {
    this.rootView = rootView;
    this.appLogoOnboarding = appLogoOnboarding;
    this.campaignImgReg1 = campaignImgReg1;
    this.campaignImgReg2 = campaignImgReg2;
    this.onboardingSubHeading = onboardingSubHeading;
    this.onboardingUserNameHint = onboardingUserNameHint;
    this.onboardingUsername = onboardingUsername;
    this.submitUsername = submitUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentUpdateUsernameDuringOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateUsernameDuringOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while attaching is done
    // by the explicit addView below; calling with attachToParent true and a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_update_username_during_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateUsernameDuringOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the exception with id still holding the id that failed; for example, if only submit_username
    // is absent, the first six lookups succeed and the message names submit_username.
    missingId: {
      id = R.id.app_logo_onboarding;
      ImageView appLogoOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (appLogoOnboarding == null) {
        break missingId;
      }

      id = R.id.campaign_img_reg_1;
      ImageView campaignImgReg1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgReg1 == null) {
        break missingId;
      }

      id = R.id.campaign_img_reg_2;
      ImageView campaignImgReg2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImgReg2 == null) {
        break missingId;
      }

      id = R.id.onboarding_sub_heading;
      TextView onboardingSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubHeading == null) {
        break missingId;
      }

      id = R.id.onboarding_user_name_hint;
      TextView onboardingUserNameHint = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUserNameHint == null) {
        break missingId;
      }

      id = R.id.onboarding_username;
      EditText onboardingUsername = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUsername == null) {
        break missingId;
      }

      id = R.id.submit_username;
      MaterialButton submitUsername = ViewBindings.findChildViewById(rootView, id);
      if (submitUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentUpdateUsernameDuringOnboardingBinding((ConstraintLayout) rootView,
          appLogoOnboarding, campaignImgReg1, campaignImgReg2, onboardingSubHeading,
          onboardingUserNameHint, onboardingUsername, submitUsername);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
