/*
 * Gives typed access to the splash screen layout: inflate builds the view tree and hands it to
 * bind, which finds the one required GIF view and wraps it together with the root, throwing if
 * that view is missing.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviLix.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityBoltSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView splashScreenBoltGif;

  private ActivityBoltSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView splashScreenBoltGif) {
    this.rootView = rootView;
    this.splashScreenBoltGif = splashScreenBoltGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoltSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoltSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind receives the layout's own
    // root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bolt_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoltSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error below,
    // which names the id that was not found.
    missingId: {
      id = R.id.splash_screen_bolt_gif;
      GifImageView splashScreenBoltGif = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenBoltGif == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBoltSplashScreenBinding((ConstraintLayout) rootView, splashScreenBoltGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
