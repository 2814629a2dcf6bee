/*
 * Binds a sheet whose CoordinatorLayout root holds cancel and confirm buttons and a message text
 * view. inflate builds the tree from the layout resource and hands the root to bind. bind resolves
 * the three children by id in order. It returns a binding holding them, or throws naming the first
 * id not found.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class BottomSheetLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton logoutCancelButton;

  @NonNull
  public final MaterialButton logoutConfirmButton;

  @NonNull
  public final TextView logoutConfirmationTextView;

  private BottomSheetLogoutConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton logoutCancelButton, @NonNull MaterialButton logoutConfirmButton,
      @NonNull TextView logoutConfirmationTextView) {
    this.rootView = rootView;
    this.logoutCancelButton = logoutCancelButton;
    this.logoutConfirmButton = logoutConfirmButton;
    this.logoutConfirmationTextView = logoutConfirmationTextView;
  }

  /**
   * Typed as CoordinatorLayout, matching the cast in bind, so callers get the layout's actual root
   * type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the inflated root; attaching is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_logout_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing button or text view
    // and skips the constructor.
    missingId: {
      id = R.id.logout_cancel_button;
      MaterialButton logoutCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutCancelButton == null) {
        break missingId;
      }

      id = R.id.logout_confirm_button;
      MaterialButton logoutConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.logout_confirmation_text_view;
      TextView logoutConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmationTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      return new BottomSheetLogoutConfirmationBinding((CoordinatorLayout) rootView,
          logoutCancelButton, logoutConfirmButton, logoutConfirmationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
