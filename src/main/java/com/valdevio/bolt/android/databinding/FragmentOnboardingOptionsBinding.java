/*
 * Holds the onboarding options layout's views without data binding. Under a ConstraintLayout root
 * it finds seven child views by id and keeps them as final fields. No data or listeners are
 * attached. Both inflate overloads build the view tree and then call bind, which is also the entry
 * point for a view inflated elsewhere. bind either returns an instance with every field set or
 * throws, so no caller receives a binding with a null field.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class FragmentOnboardingOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout howItWorksIntroLayout;

  @NonNull
  public final ImageView introImg;

  @NonNull
  public final TextView onboardingHowItWorks;

  @NonNull
  public final TextView onboardingOptionsCharge;

  @NonNull
  public final TextView onboardingOptionsPay;

  @NonNull
  public final TextView onboardingOptionsScan;

  @NonNull
  public final FrameLayout onboardingSkipButton;

  private FragmentOnboardingOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout howItWorksIntroLayout, @NonNull ImageView introImg,
      @NonNull TextView onboardingHowItWorks, @NonNull TextView onboardingOptionsCharge,
      @NonNull TextView onboardingOptionsPay, @NonNull TextView onboardingOptionsScan,
      @NonNull FrameLayout onboardingSkipButton) {
    this.rootView = rootView;
    this.howItWorksIntroLayout = howItWorksIntroLayout;
    this.introImg = introImg;
    this.onboardingHowItWorks = onboardingHowItWorks;
    this.onboardingOptionsCharge = onboardingOptionsCharge;
    this.onboardingOptionsPay = onboardingOptionsPay;
    this.onboardingOptionsScan = onboardingOptionsScan;
    this.onboardingSkipButton = onboardingSkipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout parameters, while
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_onboarding_options, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break it therefore still holds the id of the first view
    // not found, and no later lookups run.
    missingId: {
      id = R.id.how_it_works_intro_layout;
      FrameLayout howItWorksIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksIntroLayout == null) {
        break missingId;
      }

      id = R.id.intro_img;
      ImageView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.onboarding_how_it_works;
      TextView onboardingHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHowItWorks == null) {
        break missingId;
      }

      id = R.id.onboarding_options_charge;
      TextView onboardingOptionsCharge = ViewBindings.findChildViewById(rootView, id);
      if (onboardingOptionsCharge == null) {
        break missingId;
      }

      id = R.id.onboarding_options_pay;
      TextView onboardingOptionsPay = ViewBindings.findChildViewById(rootView, id);
      if (onboardingOptionsPay == null) {
        break missingId;
      }

      id = R.id.onboarding_options_scan;
      TextView onboardingOptionsScan = ViewBindings.findChildViewById(rootView, id);
      if (onboardingOptionsScan == null) {
        break missingId;
      }

      id = R.id.onboarding_skip_button;
      FrameLayout onboardingSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkipButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOnboardingOptionsBinding((ConstraintLayout) rootView,
          howItWorksIntroLayout, introImg, onboardingHowItWorks, onboardingOptionsCharge,
          onboardingOptionsPay, onboardingOptionsScan, onboardingSkipButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing intro image reports a name ending in id/intro_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
