/*
 * Wraps the username_error_during_onboarding layout in a view binding that exposes its icon,
 * message text and title text. The inflate path inflates without attaching, adds the view to
 * parent on request, and calls bind. bind requires all three children and a ConstraintLayout root,
 * and fails with a NullPointerException that names the first missing id.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviLix.android.R;

public final class UsernameErrorDuringOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icUsernameUpdateError;

  @NonNull
  public final TextView usernameUpdateErrorMessage;

  @NonNull
  public final TextView usernameUpdateErrorTitle;

  private UsernameErrorDuringOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icUsernameUpdateError, @NonNull TextView usernameUpdateErrorMessage,
      @NonNull TextView usernameUpdateErrorTitle) {
    // References are stored as given; callers reach this private constructor only through bind,
    // which has already checked each one for null.
    this.rootView = rootView;
    this.icUsernameUpdateError = icUsernameUpdateError;
    this.usernameUpdateErrorMessage = usernameUpdateErrorMessage;
    this.usernameUpdateErrorTitle = usernameUpdateErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameErrorDuringOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameErrorDuringOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.username_error_during_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameErrorDuringOnboardingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The order of the lookups decides which id is reported when several are missing. With both
    // message and title absent, the exception names the message id, since the checks stop there.
    missingId: {
      id = R.id.ic_username_update_error;
      ImageView icUsernameUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (icUsernameUpdateError == null) {
        break missingId;
      }

      id = R.id.username_update_error_message;
      TextView usernameUpdateErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (usernameUpdateErrorMessage == null) {
        break missingId;
      }

      id = R.id.username_update_error_title;
      TextView usernameUpdateErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (usernameUpdateErrorTitle == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException, even when
      // all three children exist.
      return new UsernameErrorDuringOnboardingBinding((ConstraintLayout) rootView,
          icUsernameUpdateError, usernameUpdateErrorMessage, usernameUpdateErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
