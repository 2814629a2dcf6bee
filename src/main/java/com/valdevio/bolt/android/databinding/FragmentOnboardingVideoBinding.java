/*
 * Holds the onboarding video layout's views without data binding. Under a ConstraintLayout root it
 * finds a Lottie animation view and two FrameLayouts by id and keeps them as final fields. Both
 * inflate overloads end in bind. bind returns an instance with all three fields set, or throws
 * with the resource name of the first id it could not find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

public final class FragmentOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView chargerOnboardingLottie;

  @NonNull
  public final FrameLayout onboardingGetStarted;

  @NonNull
  public final FrameLayout onboardingSkipVideo;

  private FragmentOnboardingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView chargerOnboardingLottie,
      @NonNull FrameLayout onboardingGetStarted, @NonNull FrameLayout onboardingSkipVideo) {
    this.rootView = rootView;
    this.chargerOnboardingLottie = chargerOnboardingLottie;
    this.onboardingGetStarted = onboardingGetStarted;
    this.onboardingSkipVideo = onboardingSkipVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens in the next step, so both
    // attach choices share one path.
    View root = inflater.inflate(R.layout.fragment_onboarding_video, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error after the block names the missing view.
    // The first missing view ends the search.
    missingId: {
      id = R.id.charger_onboarding_lottie;
      LottieAnimationView chargerOnboardingLottie = ViewBindings.findChildViewById(rootView, id);
      if (chargerOnboardingLottie == null) {
        break missingId;
      }

      id = R.id.onboarding_get_started;
      FrameLayout onboardingGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGetStarted == null) {
        break missingId;
      }

      id = R.id.onboarding_skip_video;
      FrameLayout onboardingSkipVideo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkipVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentOnboardingVideoBinding((ConstraintLayout) rootView, chargerOnboardingLottie,
          onboardingGetStarted, onboardingSkipVideo);
    }
    // The numeric id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
